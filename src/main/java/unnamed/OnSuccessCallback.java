/*
 * Passes the face analyzer's action completion to the liveness phase, which completes
 * TiltHeadRight with the stored model and the frame result.
 */
package unnamed;

import android.graphics.Bitmap;

import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.livenessdetection.enums.ActivePassiveLivenessDetectionAction;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActivePassiveLivenessDetectionModel;

/**
 * The TiltHeadRight action is done: its question joins the scan's result.
 */
public final class OnSuccessCallback implements FaceAnalyzer.ActionCallback {
    public final LivenessDetectionProcessor phase;
    public final Bitmap frame;
    public final ActivePassiveLivenessDetectionModel model;

    public OnSuccessCallback(LivenessDetectionProcessor phase, Bitmap frame, ActivePassiveLivenessDetectionModel model) {
        this.phase = phase;
        this.frame = frame;
        this.model = model;
    }

    @Override
    public void onActionCompleted(LivenessFrameResult result) throws LivenessException {
        // A LivenessException from completeAction propagates to the analyzer that invoked this
        // callback.
        phase.completeAction(ActivePassiveLivenessDetectionAction.TiltHeadRight, model, result);
    }
}
