/*
 * Handles completion of a turn-head-right liveness action. It ends the session's current action
 * and shows the localized completed text on the overlay. It then wraps the frame result in a new
 * model and restarts detection with that model merged into the stored one.
 */
package unnamed;

import com.evnefen.livenessdetection.enums.ActiveLivenessDetectionAction;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActiveLivenessDetectionModel;
import com.evnefen.livenessdetection.models.livenessDetectionModels.LivenessDetectionQuestion;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;

public final class TurnHeadRightCompletionListener implements LivenessProcessor.ActionCallback {
    public final LivenessSession session;
    public final ActiveLivenessDetectionModel model;

    public TurnHeadRightCompletionListener(LivenessSession livenessSession, ActiveLivenessDetectionModel activeLivenessDetectionModel) {
        this.session = livenessSession;
        this.model = activeLivenessDetectionModel;
    }

    @Override // unnamed.LivenessProcessor.ActionCallback
    public final void onActionCompleted(LivenessFrameResult livenessFrameResult) throws com.evnefen.livenessdetection.u {
        LivenessSession livenessSession = this.session;
        ActiveLivenessDetectionModel baseModel = this.model;
        // Ends the current action before the overlay text is shown and the next detection starts.
        livenessSession.finishCurrentAction();
        ((OverlayWrapper) livenessSession.overlay)
                .g(livenessSession.localizer.getText(com.evnefen.livenessdetection.localization.a.LIVENESS_ACTION_COMPLETED_TEXT));
        ActiveLivenessDetectionAction action = ActiveLivenessDetectionAction.TurnHeadRight;
        // The completed turn-right action becomes a single-question model that is merged into the current one
        ActiveLivenessDetectionModel turnHeadRightModel = new ActiveLivenessDetectionModel(new LivenessDetectionQuestion[]{new LivenessDetectionQuestion(action.b(), action.a(), livenessFrameResult)});
        // A null stored model is replaced by an empty ActiveLivenessDetectionModel, so mergeModels
        // always receives two models.
        livenessSession.startDetection(livenessSession.mergeModels(baseModel == null ? new ActiveLivenessDetectionModel() : baseModel, turnHeadRightModel));
    }
}
