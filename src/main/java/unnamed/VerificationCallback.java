package unnamed;

import com.evnefen.livenessdetection.models.livenessDetectionModels.ActivePassiveLivenessDetectionModel;
import com.evnefen.livenessdetection.models.networkingModels.OzLivenessResponseModel;

/**
 * The verdict on the active-passive selfie ends the phase with the live result, its confidence,
 * the selfie and the answered actions.
 */
public final class VerificationCallback implements PassiveLivenessRequest.Listener {
    public final LivenessDetectionProcessor2 phase;
    public final ActivePassiveLivenessDetectionModel model;

    public VerificationCallback(LivenessDetectionProcessor2 phase, ActivePassiveLivenessDetectionModel model) {
        this.phase = phase;
        this.model = model;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onVerdict(OzLivenessResponseModel verdict) {
        phase.setResult(new ActivePassiveLivenessDetectionModel(verdict.getResult(), verdict.getConfidence(), phase.lastBitmap,
                phase.faceBounds == null ? null : BitmapCropper.crop(phase.lastBitmap, phase.faceBounds),
                model == null ? null : model.getLivenessDetectionQuestions()));
    }
}
