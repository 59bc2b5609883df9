/*
 * Lets face frames reach the active liveness challenge only when exactly one face is detected.
 * With one face it hides the message, attaches success and failure handlers for the current model
 * to the challenge processor and forwards the frame and bitmap; with none or several it shows a
 * localized error instead.
 */
package unnamed;

import android.graphics.Bitmap;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActiveLivenessDetectionModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.List;

public class LivenessFaceValidator extends FaceScanProcessor {
    public LocalizedTextProvider2 localizer;

    public LivenessFaceValidator(VisionImageProcessor<List<FrameData>> processor, EventListenerSet listeners, LocalizedTextProvider2 localizer) {
        super(processor, listeners, new ActiveChallengeProcessor());
        this.localizer = localizer;
    }

    @Override  // unnamed.FaceScanProcessor
    public void onDetected(Object result, Object detections, Bitmap bitmap) throws ScanningException {
        ActiveLivenessDetectionModel model = (ActiveLivenessDetectionModel) result;
        List faces = (List) detections;
        if (!faces.isEmpty() && faces.size() == 1) {
            this.hideMessage();
            FrameData frame = (FrameData) faces.get(0);
            // The cast expects livenessProcessor to hold an ActiveChallengeProcessor, the type
            // this constructor passes to super; handlers are replaced on every frame so they carry
            // the current model.
            FaceAnalyzer processor = (ActiveChallengeProcessor) this.livenessProcessor;
            processor.successListener = new ChallengeSuccessHandler(this, model);
            processor.failureListener = new ChallengeFailureHandler(this);
            processor.processFrame(frame, bitmap);
            return;
        }
        String message;
        try {
            // A non-empty list here means two or more faces.
            if (!faces.isEmpty()) {
                message = this.localizer.getMessage(com.evnefen.livenessdetection.localization.LocalizationText.MULTIPLE_FACE_DETECTED_ERROR_TEXT);
            }
            else {
                message = this.localizer.getMessage(com.evnefen.livenessdetection.localization.LocalizationText.NO_FACES_DETECTED_ERROR_TEXT);
            }
            this.showMessage(message);
        }
        catch (com.evnefen.livenessdetection.LivenessException exception) {
            exception.printStackTrace();
        }
    }

    @Override  // unnamed.FaceScanProcessor
    public void onFinished() {
    }
}
