/*
 * Handles each frame's face-detection result during an active/passive liveness check. process
 * branches on the face count: none or several show a localized error through showError. Exactly
 * one shows the instruction and hands that face and the frame bitmap to the face analyzer, which
 * it reads back from the superclass's detector. pause shows the starting-verification text on the
 * overlay.
 */
package unnamed;

import android.graphics.Bitmap;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.livenessdetection.localization.LocalizationText;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActivePassiveLivenessDetectionModel;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.List;

public class LivenessProcessor extends LivenessFlowHandler {

    public LocalizedTextProvider2 messages;

    public LivenessProcessor(VisionImageProcessor<List<FrameData>> faceProcessor, ActivePassiveEventListenerSet listener, LocalizedTextProvider2 messages) {
        // The analyzer passed to the superclass must remain an ActivePassiveFaceAnalyzer, because
        // process casts the detector back to that type.
        super(faceProcessor, listener, new ActivePassiveFaceAnalyzer());
        this.messages = messages;
    }

    @Override
    public void process(Object model, Object data, Bitmap Bitmap) throws ScanningException {
        ActivePassiveLivenessDetectionModel activePassiveLivenessDetectionModel = (ActivePassiveLivenessDetectionModel) model;
        List<FrameData> face = (List<FrameData>) data;

        String line = "";
        if (face.isEmpty()) {
            try {
                line = this.messages.getMessage(LocalizationText.NO_FACES_DETECTED_ERROR_TEXT);
                // If the text lookup throws, showError is skipped and the exception is only
                // printed, so the frame passes with no message shown.
                showError(line);
            } catch (LivenessException e) {
                e.printStackTrace();
            }
        } else if (face.size() > 1) {
            try {
                line = this.messages.getMessage(LocalizationText.MULTIPLE_FACE_DETECTED_ERROR_TEXT);
                showError(line);
            } catch (LivenessException e) {
                e.printStackTrace();
            }
        } else {
            showInstruction();

            FrameData f = face.get(0);
            FaceAnalyzer analyzer = (ActivePassiveFaceAnalyzer) detector;
            // The callbacks are replaced on every single-face frame before analyze runs, which
            // ties the results to this frame's bitmap and model.
            analyzer.resultCallback = new FaceResultCallback(this, Bitmap, activePassiveLivenessDetectionModel);
            analyzer.errorCallback = new FaceErrorCallback(this);
            analyzer.analyze(f, Bitmap);
        }
    }

    @Override
    public void pause() {
        try {
            // Display initial message
            ((OverlayWrapper) overlay).showMessage(messages.getMessage(LocalizationText.ACTIVE_PASSIVE_STARTING_VERIFICATION_TEXT));
        } catch (LivenessException e) {
            // A failed lookup is only printed, and no starting message is shown.
            e.printStackTrace();
        }
    }
}
