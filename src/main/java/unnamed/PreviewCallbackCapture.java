package unnamed;

import android.hardware.Camera;

import com.evnefen.camera.camera.CameraSource;

/**
 * The preview callback and camera that delivered the newest frame.
 */
public final class PreviewCallbackCapture {
    public final CameraSource.CameraPreviewCallback callback;
    public final Camera camera;

    public PreviewCallbackCapture(CameraSource.CameraPreviewCallback callback, Camera camera) {
        this.callback = callback;
        this.camera = camera;
    }
}
