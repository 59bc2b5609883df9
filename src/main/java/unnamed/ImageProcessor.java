/*
 * Reads a frame's text lines as the card's back side. Each frame gets a new PhilippinesQcIdScanner
 * with the camera image and the manual-capture flag. PhilippinesBackImageCallback receives the
 * scanner's result, with this phase and the card from the first phase.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.DocumentSide;
import com.evnefen.identity.countries.Philippines.PhilippinesQCIdentificationCard.PhilippinesQCIdentificationCardModel;

/**
 * Second phase of the Quezon City ID card: captures the back side and merges it into the card
 * that the first phase read.
 */
public class ImageProcessor extends DetectionPipeline {

    public final CameraVisionProcessor cameraProcessor;

    public ImageProcessor(VisionImageProcessor visionImageProcessor) {
        super(visionImageProcessor);
        // The cast requires a CameraVisionProcessor, whose manual capture listener process asks on
        // each frame.
        cameraProcessor = (CameraVisionProcessor) visionImageProcessor;
    }

    @Override
    public void process(Object model, Object result, Bitmap originalCameraImage) {
        PhilippinesQcIdScanner scanner = new PhilippinesQcIdScanner();
        scanner.cardSide = DocumentSide.Back;
        scanner.image = originalCameraImage;
        scanner.isManualCapture = cameraProcessor.manualCaptureListener.onManualCapture();
        // The model must be the first phase's QC card; a null model passes the cast as null.
        scanner.callback = new PhilippinesBackImageCallback(this, (PhilippinesQCIdentificationCardModel) model);
        scanner.processFrame(ScanUtils.toLines((ImageFrame) ((Pair) result).first));
    }

    @Override
    public void onResult() {
    }

    @Override
    public void reset() {
    }
}
