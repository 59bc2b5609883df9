/*
 * A face-analyzer action callback tied to one active-passive phase and detection model; when the
 * TurnHeadLeft action completes, it hands that action, the model and the analyzer's frame result
 * to the phase's completeAction.
 */
package unnamed;

import android.graphics.Bitmap;

import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.livenessdetection.enums.ActivePassiveLivenessDetectionAction;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActivePassiveLivenessDetectionModel;

/**
 * The TurnHeadLeft action is done: its question joins the scan's result.
 */
public final class ActiveResultCallback implements FaceAnalyzer.ActionCallback {
    public final ActivePassiveLivenessHandler phase;
    public final Bitmap frame;
    public final ActivePassiveLivenessDetectionModel model;

    public ActiveResultCallback(ActivePassiveLivenessHandler phase, Bitmap frame, ActivePassiveLivenessDetectionModel model) {
        this.phase = phase;
        this.frame = frame;
        this.model = model;
    }

    /**
     * A LivenessException from completeAction is not caught here; it propagates to the analyzer
     * that called onActionCompleted.
     */
    @Override
    public void onActionCompleted(LivenessFrameResult result) throws LivenessException {
        phase.completeAction(ActivePassiveLivenessDetectionAction.TurnHeadLeft, model, result);
    }
}
