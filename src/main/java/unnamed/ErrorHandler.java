/*
 * Set into one of FaceAnalyzer's action callback fields. When the analyzer reports a finished
 * action, this passes the frame result to the phase's completeAction, tagged as LookDown, with the
 * stored model.
 */
package unnamed;

import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.livenessdetection.enums.ActiveLivenessDetectionAction;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActiveLivenessDetectionModel;

/**
 * The LookDown action is done: its question joins the scan's result.
 */
public final class ErrorHandler implements FaceAnalyzer.ActionCallback {
    public final LivenessFaceCountHandler phase;
    public final ActiveLivenessDetectionModel model;

    public ErrorHandler(LivenessFaceCountHandler phase, ActiveLivenessDetectionModel model) {
        this.phase = phase;
        this.model = model;
    }

    /**
     * FaceAnalyzer builds the result from the completing frame and its cropped face, plus the
     * frame and face it saved when the action started.
     */
    @Override
    public void onActionCompleted(LivenessFrameResult result) throws LivenessException {
        phase.completeAction(ActiveLivenessDetectionAction.LookDown, model, result);
    }
}
