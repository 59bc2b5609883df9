package unnamed;

import com.evnefen.livenessdetection.models.livenessDetectionModels.ActiveLivenessDetectionModel;

/**
 * The selfie countdown is over: the last frame, and the face in it, end the phase with the
 * answered actions.
 */
public final class CountdownFinishedTask implements Runnable {
    public final LivenessStateHandler phase;
    public final ActiveLivenessDetectionModel model;

    public CountdownFinishedTask(LivenessStateHandler phase, ActiveLivenessDetectionModel model) {
        this.phase = phase;
        this.model = model;
    }

    @Override
    public void run() {
        phase.setResult(new ActiveLivenessDetectionModel(true, phase.frame,
                phase.faceBounds == null ? null : BitmapCropper.crop(phase.frame, phase.faceBounds),
                model == null ? null : model.getLivenessDetectionQuestions()));
    }
}
