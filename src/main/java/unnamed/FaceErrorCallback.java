package unnamed;

import com.evnefen.livenessdetection.enums.ActivePassiveLivenessDetectionAction;

/**
 * Once the LookUp action has started, the overlay asks for its second half (the focus text).
 */
public final class FaceErrorCallback implements FaceAnalyzer.StateCallback {
    public final LivenessProcessor phase;

    public FaceErrorCallback(LivenessProcessor phase) {
        this.phase = phase;
    }

    @Override
    public void onStateChanged(boolean started) {
        phase.showOnOverlay(started ? ActivePassiveLivenessDetectionAction.LookUp.getFocusText() : "");
    }
}
