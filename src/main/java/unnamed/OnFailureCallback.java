package unnamed;

import com.evnefen.livenessdetection.enums.ActivePassiveLivenessDetectionAction;

/**
 * Once the TiltHeadRight action has started, the overlay asks for its second half (the focus text).
 */
public final class OnFailureCallback implements FaceAnalyzer.StateCallback {
    public final LivenessDetectionProcessor phase;

    public OnFailureCallback(LivenessDetectionProcessor phase) {
        this.phase = phase;
    }

    @Override
    public void onStateChanged(boolean started) {
        phase.showOnOverlay(started ? ActivePassiveLivenessDetectionAction.TiltHeadRight.getFocusText() : "");
    }
}
