package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.DocumentSide;

import java.util.List;

/**
 * First phase of the Philippine seafarer's identity document: reads the front's text, with the
 * portrait's region where a face is found, and makes the read model the phase's result; the second
 * phase adds the back.
 */
public class PhilippinesSeafarerPhaseOne extends DetectionPipeline {
    public final CameraVisionProcessor processor1;

    public PhilippinesSeafarerPhaseOne(VisionImageProcessor visionImageProcessor) {
        super(visionImageProcessor);
        BitmapCropper.resetScanState();
        this.processor1 = (CameraVisionProcessor) visionImageProcessor;
    }

    @Override
    public void process(Object obj, Object obj2, Bitmap bitmap) {
        Pair pair = (Pair) obj2;
        if (((List) pair.second).size() == 0 && ((ImageFrame) pair.first).textBlocks.isEmpty()) {
            this.processor1.onComplete();
            return;
        }
        IdentityScanner2 scanner = new IdentityScanner2();
        scanner.captureSide = DocumentSide.Front;
        scanner.manualCapture = this.processor1.manualCaptureListener.onManualCapture();
        scanner.frameBitmap = bitmap;
        if (((List) pair.second).size() != 0) {
            scanner.frameRect = ((FrameData) ((List) pair.second).get(0)).bounds;
        }
        scanner.callback = new DocumentResultCallback(this);
        scanner.scanFrames(BitmapCropper.toTextLines((ImageFrame) pair.first));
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
