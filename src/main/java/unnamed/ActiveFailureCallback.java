package unnamed;

import com.evnefen.livenessdetection.enums.ActivePassiveLivenessDetectionAction;

/**
 * Once the TurnHeadLeft action has started, the overlay asks for its second half (the focus text).
 */
public final class ActiveFailureCallback implements FaceAnalyzer.StateCallback {
    public final ActivePassiveLivenessHandler phase;

    public ActiveFailureCallback(ActivePassiveLivenessHandler phase) {
        this.phase = phase;
    }

    @Override
    public void onStateChanged(boolean started) {
        phase.showOnOverlay(started ? ActivePassiveLivenessDetectionAction.TurnHeadLeft.getFocusText() : "");
    }
}
