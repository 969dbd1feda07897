package camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/**
 * Turns the torch off when a screen goes.
 */
public final class TorchControl {

    private TorchControl() {
    }

    /** A null camera id (no camera) does nothing. */
    public static void turnOff(CameraManager cameraManager, String cameraId) throws CameraAccessException {
        if (cameraId != null) {
            cameraManager.setTorchMode(cameraId, false);
        }
    }
}
