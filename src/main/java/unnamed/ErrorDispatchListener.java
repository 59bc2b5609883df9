/*
 * Set into one of FaceAnalyzer's action callback fields. When the analyzer reports a finished
 * action, this forwards the frame result to the phase's completeAction, tagged as Smile, with the
 * model given at construction.
 */
package unnamed;

import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.livenessdetection.enums.ActiveLivenessDetectionAction;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActiveLivenessDetectionModel;

/**
 * The Smile action is done: its question joins the scan's result.
 */
public final class ErrorDispatchListener implements FaceAnalyzer.ActionCallback {
    public final ActiveLivenessProcessor phase;
    public final ActiveLivenessDetectionModel model;

    public ErrorDispatchListener(ActiveLivenessProcessor phase, ActiveLivenessDetectionModel model) {
        this.phase = phase;
        this.model = model;
    }

    /**
     * A LivenessException from completeAction propagates, and FaceAnalyzer.onCompleted rewraps it
     * as a ScanningException.
     */
    @Override
    public void onActionCompleted(LivenessFrameResult result) throws LivenessException {
        phase.completeAction(ActiveLivenessDetectionAction.Smile, model, result);
    }
}
