package unnamed;

import com.evnefen.livenessdetection.enums.ActiveLivenessDetectionAction;

/**
 * Once the Smile action has started, the overlay asks for its second half (the focus text).
 */
public final class OverdueListener implements FaceAnalyzer.StateCallback {
    public final ActiveLivenessProcessor phase;

    public OverdueListener(ActiveLivenessProcessor phase) {
        this.phase = phase;
    }

    @Override
    public void onStateChanged(boolean started) {
        phase.showOnOverlay(started ? ActiveLivenessDetectionAction.Smile.getFocusText() : "");
    }
}
