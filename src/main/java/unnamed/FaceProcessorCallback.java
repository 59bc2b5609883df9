package unnamed;

import com.evnefen.livenessdetection.enums.ActiveLivenessDetectionAction;

/**
 * Once the TiltHeadRight action has started, the overlay asks for its second half (the focus text).
 */
public final class FaceProcessorCallback implements FaceAnalyzer.StateCallback {
    public final ActiveLivenessFaceProcessor phase;

    public FaceProcessorCallback(ActiveLivenessFaceProcessor phase) {
        this.phase = phase;
    }

    @Override
    public void onStateChanged(boolean started) {
        phase.showOnOverlay(started ? ActiveLivenessDetectionAction.TiltHeadRight.getFocusText() : "");
    }
}
