package unnamed;

import android.graphics.Bitmap;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.livenessdetection.localization.LocalizationText;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActiveLivenessDetectionModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.List;

public class ActiveLivenessFaceProcessor extends VisionProcessor {

    public LocalizedTextProvider2 localizedTextProvider;

    @Override // unnamed.VisionProcessor
    public void process(
            Object ActiveLivenessDetectionModel,
            Object Options,
            Bitmap bitmap) throws ScanningException {
        ActiveLivenessDetectionModel model = ((ActiveLivenessDetectionModel) ActiveLivenessDetectionModel);
        List<FrameData> face = (List) Options;

        if (!face.isEmpty()) {
            if (face.size() == 1) {
                resetState();

                FaceTrackingProcessor trackingProcessor = (FaceTrackingProcessor) processor;
                trackingProcessor.completionCallback = new ModelCompletionCallback(this, model);
                trackingProcessor.stateCallback = new ProcessorStateCallback(this);
                trackingProcessor.process(face.get(0), bitmap);
            } else {
                try {
                    String error = localizedTextProvider.getText(LocalizationText.MULTIPLE_FACE_DETECTED_ERROR_TEXT);
                    showError(error);
                } catch (LivenessException p) {
                    p.printStackTrace();
                }
            }
        } else {
            try {
                String error = localizedTextProvider.getText(LocalizationText.NO_FACES_DETECTED_ERROR_TEXT);
                showError(error);
            } catch (LivenessException p) {
                p.printStackTrace();
            }
        }
    }

    @Override // unnamed.VisionProcessor
    public void release() {
    }

    public ActiveLivenessFaceProcessor(VisionImageProcessor<List<FrameData>> visionImageProcessor,
            EventListenerSet eventListenerSet,
            LocalizedTextProvider2 localizedTextProvider) {
        super(visionImageProcessor, eventListenerSet, new FaceTrackingProcessor());
        this.localizedTextProvider = localizedTextProvider;
    }
}
