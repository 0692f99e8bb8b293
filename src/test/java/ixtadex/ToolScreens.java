package ixtadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** More of what a person does in the tools section (see ToolsHome). */
public final class ToolScreens {
    private ToolScreens() {}

    /** Taps the tile on a new tools home and starts what it asked for; the controller pauses and resumes it. */
    public static <T extends Activity> ActivityController<T> open(Class<T> screen, String tag) {
        Intent intent = ToolsHome.tap(ToolsHome.start(), tag);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The banner is shown; back with the interstitial loaded: "no" stays, "yes" shows it and its close ends the screen. */
    public static void leaveThroughAd(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.ad_view, ((LinearLayout) screen.findViewById(R.id.ads_lay)).getChildAt(0));
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    /** Lets worker threads run and the main looper handle what they post, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
