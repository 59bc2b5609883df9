/*
 * Passes the face tracker's completion to the phase: when the tracker reports the action done, the
 * frames it collected go, with the stored model, to the phase's completeAction under the LookUp
 * action.
 */
package unnamed;

import android.graphics.Bitmap;

import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.livenessdetection.enums.ActivePassiveLivenessDetectionAction;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActivePassiveLivenessDetectionModel;

/**
 * The LookUp action is done: its question joins the scan's result.
 */
public final class FaceResultCallback implements FaceAnalyzer.ActionCallback {
    public final LivenessProcessor phase;
    public final Bitmap frame;
    public final ActivePassiveLivenessDetectionModel model;

    public FaceResultCallback(LivenessProcessor phase, Bitmap frame, ActivePassiveLivenessDetectionModel model) {
        this.phase = phase;
        this.frame = frame;
        this.model = model;
    }

    @Override
    public void onActionCompleted(LivenessFrameResult result) throws LivenessException {
        // The action is fixed to LookUp, so this callback serves only that phase; a
        // LivenessException from completeAction passes out to the caller unchanged.
        phase.completeAction(ActivePassiveLivenessDetectionAction.LookUp, model, result);
    }
}
