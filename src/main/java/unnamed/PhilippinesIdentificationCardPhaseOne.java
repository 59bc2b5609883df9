package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.countries.Philippines.IdentificationCard.PhilippinesIdentificationCardModel;

import java.util.List;

/**
 * First phase of the Philippine identification card: reads the front's fields into the model,
 * keeping what earlier frames found, with the portrait's region where a face is found, and makes
 * the model the phase's result once the reader finds it complete.
 */
public class PhilippinesIdentificationCardPhaseOne extends DetectionPipeline {
    public final CameraVisionProcessor cameraProcessor;
    public final PhilippinesIdentificationCardModel model = new PhilippinesIdentificationCardModel();

    public PhilippinesIdentificationCardPhaseOne(VisionImageProcessor visionImageProcessor) {
        super(visionImageProcessor);
        this.cameraProcessor = (CameraVisionProcessor) visionImageProcessor;
    }

    @Override
    public void process(Object obj, Object obj2, Bitmap bitmap) {
        Pair pair = (Pair) obj2;
        if (((ImageFrame) pair.first).textBlocks.isEmpty()) {
            this.cameraProcessor.onComplete();
            return;
        }
        PhilippinesIdCardProcessor processor = new PhilippinesIdCardProcessor(model);
        processor.manualCapture = this.cameraProcessor.manualCaptureListener.onManualCapture();
        processor.frameBitmap = bitmap;
        if (((List) pair.second).size() != 0) {
            processor.frameRect = ((FrameData) ((List) pair.second).get(0)).bounds;
        }
        processor.callback = new DocumentResultCallback(this);
        processor.scanFields(BitmapCropper.toTextLines((ImageFrame) pair.first));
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
