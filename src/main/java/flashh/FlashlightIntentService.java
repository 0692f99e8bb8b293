/*
 * IntentService handles each intent off the main thread. Any action other than TURN_ON, including
 * no action, turns the torch off. Only the first camera reporting a flash is switched, and isOn
 * changes only after setTorchMode returns. With no flash camera, or on CameraAccessException, isOn
 * keeps its previous value.
 */
package flashh;

import android.app.IntentService;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * Turns the torch of the first camera that has a flash on ("flashlight_app.TURN_ON") or off
 * ("flashlight_app.TURN_OFF"). isOn is the state it last set; the tools home reads it to pick the action.
 */
public class FlashlightIntentService extends IntentService {
    public static boolean isOn = false;

    public FlashlightIntentService() {
        super("FlashlightIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        boolean on = "flashlight_app.TURN_ON".equals(intent.getAction());
        CameraManager cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        try {
            for (String id : cameraManager.getCameraIdList()) {
                // Boolean.TRUE.equals also treats a missing characteristic as no flash.
                if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    cameraManager.setTorchMode(id, on);
                    isOn = on;
                    return;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
}
