/*
 * Checks the faces found in each camera frame for an active liveness check and passes a single
 * face on to the scanner. When no face or several faces are found, processFrame shows a localized
 * error text. With exactly one face it calls prepareFrame, attaches an ErrorDispatchListener and
 * an OverdueListener to the scanner, then calls processFace with the frame bitmap. The constructor
 * hands a new ActiveLivenessScanner to the base class, and processFrame casts this.scanner to that
 * type.
 */
package unnamed;

import android.graphics.Bitmap;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.livenessdetection.localization.LocalizationText;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActiveLivenessDetectionModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.List;

public class ActiveLivenessProcessor extends BaseLivenessProcessor {
    public LocalizedTextProvider2 localizer;

    public ActiveLivenessProcessor(VisionImageProcessor<List<FrameData>> visionImageProcessor, EventListenerSet avecTelemetryBuilderImpl, LocalizedTextProvider2 localizer) {
        super(visionImageProcessor, avecTelemetryBuilderImpl, new ActiveLivenessScanner());
        this.localizer = localizer;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void processFrame(Object livenessDetectionModelObject, Object detectedFaceObject, Bitmap bitmap) throws ScanningException {
        // Both casts run before the try block, so a model of the wrong type throws
        // ClassCastException straight to the caller, not a ScanningException. The list cast is
        // unchecked and fails only later, inside the try, when an element is read as FrameData.
        ActiveLivenessDetectionModel livenessDetectionModel = (ActiveLivenessDetectionModel) livenessDetectionModelObject;
        List<FrameData> detectedFaces = (List<FrameData>) detectedFaceObject;

        try {
            if (detectedFaces.isEmpty()) {
                try {
                    // A LivenessException from the text lookup is printed and dropped, so the
                    // frame ends with no message shown.
                    String detectedText = localizer.getMessage(LocalizationText.NO_FACES_DETECTED_ERROR_TEXT);
                    showMessage(detectedText);
                } catch (LivenessException ex) {
                    ex.printStackTrace();
                }
            } else if (detectedFaces.size() != 1) {
                try {
                    // This branch covers two or more faces. After showing the message it returns.
                    // If the lookup fails it falls through and ends the same way.
                    String detectedMultipleText = localizer.getMessage(LocalizationText.MULTIPLE_FACE_DETECTED_ERROR_TEXT);
                    showMessage(detectedMultipleText);
                    return;
                } catch (LivenessException ex) {
                    ex.printStackTrace();
                }
            } else {
                prepareFrame();
                FrameData detectedFace = detectedFaces.get(0);

                // The listeners are set before processFace so that any callback raised while this
                // face is processed reaches this processor and the current model.
                FaceAnalyzer scan = (ActiveLivenessScanner) this.scanner;

                scan.errorDispatcher = new ErrorDispatchListener(this, livenessDetectionModel);
                scan.hasOverdueInstallments = new OverdueListener(this);

                scan.processFace(detectedFace, bitmap);
            }

        } catch (Exception ex) {
            // Any exception from the branches, such as a ClassCastException or a failure inside
            // the scanner, is rethrown as a ScanningException that carries only its localized
            // message.
            throw new ScanningException(ex.getLocalizedMessage());
        }
    }
}
