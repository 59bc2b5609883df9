package unnamed;

import android.hardware.Camera;

import com.evnefen.camera.camera.CameraSource;

/**
 * The newest preview frame, held until StillCaptureController passes it on or skips it.
 */
public final class PendingFrame implements StillCaptureController.FrameCallback {
    public final CameraSource.CameraPreviewCallback callback;
    public final byte[] data;
    public final Camera camera;

    public PendingFrame(CameraSource.CameraPreviewCallback callback, byte[] data, Camera camera) {
        this.callback = callback;
        this.data = data;
        this.camera = camera;
    }
}
