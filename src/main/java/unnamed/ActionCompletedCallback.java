/*
 * Reacts to a completed liveness action reported through FaceAnalyzer.ActionCallback. It resets
 * the processor's current action and shows the localized completion text on the processor's
 * overlay. It then builds a follow-up question and wraps it in a one-question
 * ActiveLivenessDetectionModel that carries the frame result. That model is merged into the model
 * captured at construction, or into a fresh empty one, and the result goes to processModel.
 */
package unnamed;

import com.evnefen.livenessdetection.enums.ActiveLivenessDetectionAction;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActiveLivenessDetectionModel;
import com.evnefen.livenessdetection.models.livenessDetectionModels.LivenessDetectionQuestion;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;

public final class ActionCompletedCallback implements FaceAnalyzer.ActionCallback {
    public final ActiveLivenessFaceProcessor presenter;
    public final ActiveLivenessDetectionModel model;

    public ActionCompletedCallback(ActiveLivenessFaceProcessor presenterImpl, ActiveLivenessDetectionModel livenessModel) {
        this.presenter = presenterImpl;
        this.model = livenessModel;
    }

    @Override
    public final void onActionCompleted(LivenessFrameResult faceData) throws com.evnefen.livenessdetection.LivenessException {
        ActiveLivenessFaceProcessor presenter = this.presenter;
        ActiveLivenessDetectionModel model = this.model;

        presenter.resetAction();

        // Show completion text
        OverlayWrapper overlay = (OverlayWrapper)presenter.overlay;
        String completedText = presenter.localizer.getMessage(
                com.evnefen.livenessdetection.localization.LocalizationText.LIVENESS_ACTION_COMPLETED_TEXT);
        overlay.g(completedText);

        // Build the follow-up question model
        ActiveLivenessDetectionAction nextAction = ActiveLivenessDetectionAction.TiltHeadRight;
        String question = nextAction.getInstructionText();
        String focusText = nextAction.getFocusText();

        // The question pairs the instruction and focus texts with the frame result of the action
        // that just completed.
        LivenessDetectionQuestion questionModel = new LivenessDetectionQuestion(question, focusText, faceData);
        LivenessDetectionQuestion[] questions = new LivenessDetectionQuestion[]{questionModel};

        ActiveLivenessDetectionModel nextModel = new ActiveLivenessDetectionModel(questions);

        // A null captured model is replaced by an empty one, so mergeModels always receives two
        // non-null models.
        if (model == null) {
            model = new ActiveLivenessDetectionModel();
        }
        ActiveLivenessDetectionModel merged = presenter.mergeModels(model, nextModel);
        presenter.processModel(merged);
    }
}
