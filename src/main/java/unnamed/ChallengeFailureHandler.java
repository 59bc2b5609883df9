package unnamed;

import com.evnefen.livenessdetection.enums.ActiveLivenessDetectionAction;

/**
 * Once the TurnHeadLeft action has started, the overlay asks for its second half (the focus text).
 */
public final class ChallengeFailureHandler implements FaceAnalyzer.StateCallback {
    public final LivenessFaceValidator phase;

    public ChallengeFailureHandler(LivenessFaceValidator phase) {
        this.phase = phase;
    }

    @Override
    public void onStateChanged(boolean started) {
        phase.showOnOverlay(started ? ActiveLivenessDetectionAction.TurnHeadLeft.getFocusText() : "");
    }
}
