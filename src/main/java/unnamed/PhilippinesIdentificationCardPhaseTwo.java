package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.countries.Philippines.IdentificationCard.PhilippinesIdentificationCardModel;

/**
 * Second phase of the Philippine identification card: once the camera shows the back's text (or
 * the user captures by hand) the frame becomes the back image of the front's model, which is the
 * phase's result.
 */
public class PhilippinesIdentificationCardPhaseTwo extends DetectionPipeline {
    public final CameraVisionProcessor cameraProcessor;

    public PhilippinesIdentificationCardPhaseTwo(VisionImageProcessor visionImageProcessor) {
        super(visionImageProcessor);
        this.cameraProcessor = (CameraVisionProcessor) visionImageProcessor;
    }

    @Override
    public void process(Object obj, Object obj2, Bitmap bitmap) {
        PhilippinesIdentificationCardModel model = (PhilippinesIdentificationCardModel) obj;
        Pair pair = (Pair) obj2;
        boolean manualCapture = this.cameraProcessor.manualCaptureListener.onManualCapture();
        if (((ImageFrame) pair.first).textBlocks.isEmpty() && !manualCapture) {
            this.cameraProcessor.onComplete();
            return;
        }
        model.setDocumentBackImages(bitmap);
        setResult(model);
    }

    @Override
    public void onResult() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void reset() {
    }
}
