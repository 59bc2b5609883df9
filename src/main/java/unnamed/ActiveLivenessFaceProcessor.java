/*
 * Routes each camera frame's face detections into liveness checking. A single face goes to the
 * shared LivenessState along with fresh callbacks, and zero or several faces show a localized
 * error instead. The state is created once in the constructor and reused for every frame.
 */
package unnamed;

import android.graphics.Bitmap;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.livenessdetection.localization.LocalizationText;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActiveLivenessDetectionModel;
import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.List;

public class ActiveLivenessFaceProcessor extends DetectionProcessor {

    public LocalizedTextProvider2 localizer;

    public ActiveLivenessFaceProcessor(VisionImageProcessor<List<FrameData>> detector, EventListenerSet listeners, LocalizedTextProvider2 localizer) {
        super(detector, listeners, new LivenessState());
        this.localizer = localizer;
    }

    @Override
    public void processFrame(Object model, Object detections, Bitmap bitmap) throws ScanningException {
        ActiveLivenessDetectionModel activeLivenessDetectionModel = (ActiveLivenessDetectionModel) model;
        List list = (List) detections;
        String message;
        try {
            // Exactly one face is required. The other counts get different localizer texts, so an
            // empty list and a two-face list show different messages.
            if (!list.isEmpty()) {
                if (list.size() == 1) {
                    clearMessage();
                    FrameData barcode = (FrameData) list.get(0);
                    LivenessState livenessState = (LivenessState) this.state;
                    // Callbacks are rebuilt every frame, so the completion callback always carries
                    // the current frame's model.
                    livenessState.completedCallback = new ActionCompletedCallback(this, activeLivenessDetectionModel);
                    livenessState.processorCallback = new FaceProcessorCallback(this);
                    livenessState.process(barcode, bitmap);
                    return;
                }
                message = localizer.getMessage(LocalizationText.MULTIPLE_FACE_DETECTED_ERROR_TEXT);
            } else {
                message = localizer.getMessage(LocalizationText.NO_FACES_DETECTED_ERROR_TEXT);
            }
            showMessage(message);
        } catch (LivenessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reset() {
    }
}
