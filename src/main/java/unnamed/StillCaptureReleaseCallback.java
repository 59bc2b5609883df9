package unnamed;

import com.evnefen.camera.camera.CameraSource;

/**
 * When the still-capture controller is released, stops the camera source and its processor, as
 * CameraSource.release does without a controller.
 */
public final class StillCaptureReleaseCallback implements StillCaptureController.CaptureCallback {
    public final CameraSource source;

    public StillCaptureReleaseCallback(CameraSource source) {
        this.source = source;
    }

    @Override
    public void onRelease() {
        source.stop();
        if (source.frameProcessor != null) {
            source.frameProcessor.stop();
            source.frameProcessor = null;
        }
    }
}
