/*
 * Runs one step of active-passive liveness checking on each batch of detected faces: no face or
 * several faces produce a localized error, while exactly one face is handed to the inherited
 * detector with callbacks bound to this processor, the cropped bitmap and the detection model.
 * Pausing shows the starting-verification text on the overlay.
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

public class LivenessDetectionProcessor extends LivenessFlowHandler {
    public LocalizedTextProvider2 localizer;

    public LivenessDetectionProcessor(VisionImageProcessor<List<FrameData>> livenessDetector,
                                      ActivePassiveEventListenerSet listeners,
                                      LocalizedTextProvider2 textProvider){
        super(livenessDetector, listeners, new LivenessState());
        this.localizer = textProvider;
    }

    @Override
    public void process(Object detectionModel, Object result, Bitmap croppedBitmap) throws ScanningException {
        ActivePassiveLivenessDetectionModel model = (ActivePassiveLivenessDetectionModel) detectionModel;

        List<FrameData> frames = (List<FrameData>) result;
        // The result list must not be null; an empty list takes the no-faces branch below.
        if (!frames.isEmpty()) {
            if (frames.size() == 1) {
                // Exactly one face detected
                showInstruction();
                FrameData frame = frames.get(0);
                FaceAnalyzer livenessProcessor = detector;
                // The callbacks are set before detect is called, so the outcome for this frame
                // reaches this processor along with the current model and bitmap.
                livenessProcessor.errorDispatcher = new OnSuccessCallback(this, croppedBitmap, model);
                livenessProcessor.failureCallback = new OnFailureCallback(this);
                livenessProcessor.detect(frame,croppedBitmap);
            }else {
                // More than one face detected
                String errorMessage = null;
                // If the localized text cannot be loaded, the exception is printed and showError
                // is skipped, so no message is shown.
                try {
                    errorMessage = localizer.getMessage(LocalizationText.MULTIPLE_FACE_DETECTED_ERROR_TEXT);
                    showError(errorMessage);
                } catch (LivenessException e) {
                    e.printStackTrace();
                }
            }
        } else {
            String errorMessage = null;
            try {
                errorMessage = localizer.getMessage(LocalizationText.NO_FACES_DETECTED_ERROR_TEXT);
                showError(errorMessage);
            } catch (LivenessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void pause() {
        // The overlay is cast to OverlayWrapper, so an overlay of any other type raises
        // ClassCastException.
        try {
            ((OverlayWrapper)overlay).showText(localizer.getMessage(LocalizationText.ACTIVE_PASSIVE_STARTING_VERIFICATION_TEXT));
        } catch (LivenessException e) {
            e.printStackTrace();
        }
    }
}
