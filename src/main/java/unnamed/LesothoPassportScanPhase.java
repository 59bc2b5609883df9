package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.countries.Lesotho.Passport.LesothoPassportModel;

import java.util.List;

/**
 * Scan phase of the Lesotho passport: LesothoPassportScanner reads the frame's text and hands the complete model, with the
 * frame and the document's region, to DocumentResultCallback, which makes it this phase's result.
 */
public class LesothoPassportScanPhase extends DetectionPipeline {

    public LesothoPassportScanPhase(VisionImageProcessor processor) {
        super(processor);
    }

    @Override
    public void process(Object model, Object data, Bitmap bitmap) {
        Pair pair = (Pair) data;
        List frames = (List) pair.second;
        if (frames.size() == 0) {
            return;
        }
        LesothoPassportScanner parser = new LesothoPassportScanner();
        parser.frameBitmap = bitmap;
        parser.frameRect = ((FrameData) frames.get(0)).bounds;
        parser.callback = new DocumentResultCallback(this);
        parser.scanLines(BitmapCropper.toTextLines((ImageFrame) pair.first));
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
