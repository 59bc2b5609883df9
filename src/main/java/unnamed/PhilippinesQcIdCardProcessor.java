/*
 * Detection pipeline stage for the front of a Philippines QC identification card. Each result is a
 * Pair of an ImageFrame and a FrameData list; when the frame has text blocks, a new scanner
 * processes its text lines, and it also gets the first FrameData's bounding box when the list is
 * non-empty. A frame without text only calls the camera processor's onComplete. Scanner results
 * come back through a DocumentResultCallback bound to this processor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.DocumentSide;
import com.evnefen.identity.countries.Philippines.PhilippinesQCIdentificationCard.PhilippinesQCIdentificationCardModel;

import java.util.List;

public class PhilippinesQcIdCardProcessor extends DetectionPipeline {

    public final CameraVisionProcessor callback;

    public PhilippinesQcIdCardProcessor(VisionImageProcessor visionImageProcessor) {
        super(visionImageProcessor);

        new PhilippinesQCIdentificationCardModel();
        ScanUtils.initialize();

        // The cast requires the given VisionImageProcessor to be a CameraVisionProcessor, whose
        // manual capture listener is queried for every frame.
        callback = (CameraVisionProcessor) visionImageProcessor;
    }

    @Override
    public void onResult() {
    }

    @Override
    public void process(Object model, Object result, Bitmap originalCameraImage) {
        Pair imageResult = (Pair) result;

        // The flag is read once per frame, before the branch, so both scanner paths get the same
        // value.
        boolean isManualScan = callback.manualCaptureListener.onManualCapture();

        // Example: two FrameData entries plus text take this branch and use only the first box;
        // entries with no text blocks fall through to onComplete.
        if (((List<?>) imageResult.second).size() != 0 && !((ImageFrame) imageResult.first).textBlocks.isEmpty()) {
            PhilippinesQcIdScanner philippinesQcIdScanner = new PhilippinesQcIdScanner();
            philippinesQcIdScanner.cardSide = DocumentSide.Front;
            philippinesQcIdScanner.image = originalCameraImage;
            philippinesQcIdScanner.isManualCapture = isManualScan;
            philippinesQcIdScanner.faceBounds = ((FrameData) ((List<?>) imageResult.second).get(0)).boundingBox;
            philippinesQcIdScanner.resultCallback = new DocumentResultCallback(this);
            philippinesQcIdScanner.processFrame(ScanUtils.toLines((ImageFrame) imageResult.first));
        } else if (!((ImageFrame) imageResult.first).textBlocks.isEmpty()) {
            PhilippinesQcIdScanner philippinesQcIdScanner = new PhilippinesQcIdScanner();
            philippinesQcIdScanner.cardSide = DocumentSide.Front;
            philippinesQcIdScanner.image = originalCameraImage;
            philippinesQcIdScanner.isManualCapture = isManualScan;
            philippinesQcIdScanner.resultCallback = new DocumentResultCallback(this);
            philippinesQcIdScanner.processFrame(ScanUtils.toLines((ImageFrame) imageResult.first));
        } else {
            callback.onComplete();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void reset() {

    }
}
