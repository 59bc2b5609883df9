/*
 * An action callback bound to one fixed action, TurnHeadLeft, and to the validator and model it
 * was built with, so each completed frame reaches completeAction as that action's completion.
 */
package unnamed;

import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.livenessdetection.enums.ActiveLivenessDetectionAction;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActiveLivenessDetectionModel;

/**
 * The TurnHeadLeft action is done: its question joins the scan's result.
 */
public final class ChallengeSuccessHandler implements FaceAnalyzer.ActionCallback {
    public final LivenessFaceValidator phase;
    public final ActiveLivenessDetectionModel model;

    public ChallengeSuccessHandler(LivenessFaceValidator phase, ActiveLivenessDetectionModel model) {
        this.phase = phase;
        this.model = model;
    }

    @Override
    public void onActionCompleted(LivenessFrameResult result) throws LivenessException {
        // Any LivenessException from completeAction is not caught here and goes on to whoever
        // called onActionCompleted.
        phase.completeAction(ActiveLivenessDetectionAction.TurnHeadLeft, model, result);
    }
}
