package unnamed;

import com.evnefen.camera.processors.VisionImageProcessor;

/**
 * The manual-capture listener that CameraSource.captureStillImage adds: the capture is taken.
 */
public final class ManualCaptureListenerHolder implements VisionImageProcessor.OnManualCaptureListener {
    public static final ManualCaptureListenerHolder INSTANCE = new ManualCaptureListenerHolder();

    private ManualCaptureListenerHolder() {
    }

    @Override
    public boolean onManualCapture() {
        return true;
    }
}
