/*
 * Checks how the tools home gets to the camera tools. The calendar home's "tools" tile opens it.
 * Camera tiles show a permission dialog first. The request result is stored in the "C_permission"
 * pref: 1 after a grant, 2 after a denial without rationale, 0 after one with rationale. That
 * value decides whether the next dialog requests the permission again or sends the user to the
 * app's settings.
 */
package ixtadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.helpers.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    @Test
    public void theCalendarHomeOpensTheTools() {
        com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity calendar =
                Robolectric.buildActivity(com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity.class).setup().get();
        calendar.findViewById(R.id.tiles).findViewWithTag("tools").performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(calendar).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The tap itself returns null, and a dialog titled "Permission" with the given message must be
     * showing.
     */
    private static Dialog askedFor(MainActivity home, String tag, String message) {
        assertNull(ToolsHome.tap(home, tag));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Permission", ((TextView) dialog.findViewById(R.id.txtfd)).getText().toString());
        assertEquals(message, ((TextView) dialog.findViewById(R.id.txt)).getText().toString());
        return dialog;
    }

    @Test
    public void theScannerAsksForTheCameraAndOpensOnceGranted() {
        MainActivity home = ToolsHome.start();
        askedFor(home, "20001", "To use QR / Bar code scanner, Please grant the camera permission").findViewById(R.id.permission_ok).performClick();
        // The dialog's OK fires a runtime request with code 153.
        assertEquals(153, shadowOf(home).getLastRequestedPermission().requestCode);
        shadowOf(home.getApplication()).grantPermissions(CAMERA);
        // A grant stores 1 and goes straight to the scanner the user asked for.
        home.onRequestPermissionsResult(153, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, new PrefsHelper().getIntPref(home, "C_permission"));
        assertEquals(QRScannerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Once granted, the torch tile no longer asks and starts the service with the TURN_ON
        // action.
        ToolsHome.tap(home, "20002");
        assertEquals("flashlight_app.TURN_ON", shadowOf(home).getNextStartedService().getAction());
    }

    @Test
    public void aRefusalForGoodSendsToTheSettingsAndOneWithRationaleAsksAgain() {
        MainActivity home = ToolsHome.start();
        home.action_name = 0;
        // A denial with no rationale to show is taken as final and stored as 2.
        home.onRequestPermissionsResult(153, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(2, new PrefsHelper().getIntPref(home, "C_permission"));
        // With 2 stored, the dialog points to the settings page. OK opens the app's details screen
        // with its "package:" URI and does not request again.
        askedFor(home, "20002", "To use Torch Light, Please grant the camera permission in settings page").findViewById(R.id.permission_ok).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
        assertNull(shadowOf(home).getLastRequestedPermission());

        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // When a rationale may be shown, the denial is stored as 0.
        home.onRequestPermissionsResult(153, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, new PrefsHelper().getIntPref(home, "C_permission"));
        // With 0 stored, the dialog asks again normally, and nothing is started until it is
        // answered.
        askedFor(home, "20002", "To use Torch Light, Please grant the camera permission");
        assertNull(shadowOf(home).getNextStartedService());
    }
}
