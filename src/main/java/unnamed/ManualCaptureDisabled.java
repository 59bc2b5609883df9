/*
 * Stateless manual-capture listener shared through INSTANCE. onManualCapture always answers false.
 */
package unnamed;

import com.evnefen.camera.processors.VisionImageProcessor;

public final class ManualCaptureDisabled implements VisionImageProcessor.OnManualCaptureListener {

    @Override
    public final boolean onManualCapture() {
        return false;
    }

    public static final ManualCaptureDisabled INSTANCE = new ManualCaptureDisabled();
}
