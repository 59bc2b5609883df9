/*
 * Routes the camera lookups of CameraManagerWrapper to the platform camera manager held in
 * cameraManager. Each platform CameraAccessException is caught and rethrown as the androidx
 * CameraAccessExceptionCompat, so callers only handle the compat exception type.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.Set;
import java.util.concurrent.Executor;

public class Camera2Wrapper extends CameraManagerWrapper {

    public Camera2Wrapper(Context context) {
        super(context);
    }

    @Override
    public CameraCharacteristics getCameraCharacteristics(String cameraId)
            throws CameraAccessExceptionCompat {
        try {
            // The result is returned exactly as the platform manager gives it.
            return this.cameraManager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            Set<Integer> errorCodes = CameraAccessExceptionCompat.a;
            // The platform exception is wrapped rather than dropped, so the compat exception is
            // built from it.
            throw new CameraAccessExceptionCompat(e);
        }
    }

    @Override
    public void openCamera(String cameraId, Executor executor, CameraDevice.StateCallback callback)
            throws CameraAccessExceptionCompat {
        try {
            // Calls on callback are delivered through executor, following the Camera2 openCamera
            // overload that takes an Executor.
            this.cameraManager.openCamera(cameraId, executor, callback);
        } catch (CameraAccessException e) {
            Set<Integer> errorCodes = CameraAccessExceptionCompat.a;
            // Same wrapping as in getCameraCharacteristics.
            throw new CameraAccessExceptionCompat(e);
        }
    }
}
