package unnamed;

import com.evnefen.livenessdetection.enums.ActiveLivenessDetectionAction;

/**
 * Once the LookDown action has started, the overlay asks for its second half (the focus text).
 */
public final class ResultHandler implements FaceAnalyzer.StateCallback {
    public final LivenessFaceCountHandler phase;

    public ResultHandler(LivenessFaceCountHandler phase) {
        this.phase = phase;
    }

    @Override
    public void onStateChanged(boolean started) {
        phase.showOnOverlay(started ? ActiveLivenessDetectionAction.LookDown.getFocusText() : "");
    }
}
