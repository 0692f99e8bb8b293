/*
 * Checks the torch tile. A tap on the tools home starts FlashlightIntentService. Running that
 * intent turns the torch of the first camera with a flash on, and a second tap turns it off. The
 * static isOn flag carries the state between runs.
 */
package flashh;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import ixtadex.MainActivity;
import ixtadex.ToolsHome;

@RunWith(RobolectricTestRunner.class)
public class FlashlightIntentServiceTest {
    /**
     * Builds camera characteristics whose only set key is whether a flash exists.
     */
    private static CameraCharacteristics camera(boolean flash) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        return characteristics;
    }

    /** Taps the torch tile and lets the service the tools home started do its work. */
    private static void tapTorch(MainActivity home) {
        ToolsHome.tap(home, "20002");
        // The started service intent is handed to a real service instance, and handleIntent runs
        // its work on this thread.
        Robolectric.buildIntentService(FlashlightIntentService.class, shadowOf(home).getNextStartedService())
                .create().handleIntent();
    }

    @Test
    public void theTorchTileTurnsTheFlashOnAndOff() {
        CameraManager cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        // Camera "0" has no flash, so the service must skip it and use camera "1".
        shadowOf(cameras).addCamera("0", camera(false));
        shadowOf(cameras).addCamera("1", camera(true));
        // Camera permission is granted up front so the tile starts the service instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity home = ToolsHome.start();

        tapTorch(home);
        assertTrue(shadowOf(cameras).getTorchMode("1"));
        assertTrue(FlashlightIntentService.isOn);
        // The same tile, tapped again, switches the torch back off and clears isOn.
        tapTorch(home);
        assertFalse(shadowOf(cameras).getTorchMode("1"));
        assertFalse(FlashlightIntentService.isOn);
    }
}
