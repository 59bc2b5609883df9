/*
 * Reads the back of the Philippine seafarer's identity document, one camera frame at a time, into
 * the model the scan has gathered so far. Each frame is routed by what the detector found: a
 * document region, text only, or nothing. The first two cases both scan the frame's text lines,
 * but each hands the read to a different callback. An empty frame only completes the processor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.DocumentSide;
import com.evnefen.identity.countries.Philippines.SeafarerIdentificationDocument.PhilippinesSeafarerIdentificationDocumentModel;

import java.util.List;

public class PhilippinesSeafarerPhaseTwo extends DetectionPipeline {
    public final CameraVisionProcessor processor2;

    public PhilippinesSeafarerPhaseTwo(VisionImageProcessor visionImageProcessor) {
        super(visionImageProcessor);
        // Clears the cropper's scan state before this phase sees a frame, as phase one's
        // constructor also does.
        BitmapCropper.resetScanState();
        this.processor2 = (CameraVisionProcessor) visionImageProcessor;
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

    @Override
    public void process(Object obj, Object obj2, Bitmap bitmap) {
        // obj is the scan's result so far, which PipelineSuccessListener passes in as
        // pipeline.result.
        PhilippinesSeafarerIdentificationDocumentModel philippinesSeafarerIdentificationDocumentModel = (PhilippinesSeafarerIdentificationDocumentModel) obj;
        Pair pair = (Pair) obj2;
        // Asked once per frame, so whichever branch runs gets the same manual-capture answer.
        boolean onManualCapture = this.processor2.manualCaptureListener.onManualCapture();
        if (((List) pair.second).size() != 0) {
            // Only the first detected region bounds the scan; any later regions in the list are
            // ignored.
            Rect bounds = ((FrameData) ((List) pair.second).get(0)).bounds;
            IdentityScanner2 identityScanner2 = new IdentityScanner2();
            identityScanner2.captureSide = DocumentSide.Back;
            identityScanner2.manualCapture = onManualCapture;
            identityScanner2.frameBitmap = bitmap;
            identityScanner2.frameRect = bounds;
            identityScanner2.callback = new SeafarerRegionCallback(this, philippinesSeafarerIdentificationDocumentModel);
            identityScanner2.scanFrames(BitmapCropper.toTextLines((ImageFrame) pair.first));
        } else if (!((ImageFrame) pair.first).textBlocks.isEmpty()) {
            // No region but some text: the back is still read, with no frameRect set and a
            // different callback.
            IdentityScanner2 identityScanner22 = new IdentityScanner2();
            identityScanner22.captureSide = DocumentSide.Back;
            identityScanner22.manualCapture = onManualCapture;
            identityScanner22.frameBitmap = bitmap;
            identityScanner22.callback = new SeafarerTextCallback(this, philippinesSeafarerIdentificationDocumentModel);
            identityScanner22.scanFrames(BitmapCropper.toTextLines((ImageFrame) pair.first));
        } else {
            // Neither a region nor text, the same case in which phase one also just completes.
            this.processor2.onComplete();
        }
    }
}
