/*
 * Detection pipeline stage for United Kingdom passports that acts only on frames whose FrameData
 * list is non-empty: it gives the frame's text lines, the original image and the first entry's
 * bounding box to a new passport scanner, whose result comes back through PassportImageCallback2.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;

import java.util.List;

public class UnitedKingdomPassportProcessor extends DetectionPipeline {
    public UnitedKingdomPassportProcessor(VisionImageProcessor visionImageProcessor) {
        super(visionImageProcessor);
    }

    @Override
    public void onResult() {

    }

    @Override
    public void process(Object model, Object result, Bitmap originalCameraImage) {
        Pair imageResult = (Pair) result;

        // Frames with an empty list are dropped without creating a scanner or making any
        // completion call.
        if (((List<?>) imageResult.second).size() != 0) {

            UnitedKingdomPassportScanner passportScanner = new UnitedKingdomPassportScanner();
            passportScanner.image = originalCameraImage;
            passportScanner.faceBounds = ((FrameData) ((List<?>) imageResult.second).get(0)).boundingBox;
            passportScanner.resultCallback = new PassportImageCallback2(this);
            passportScanner.processMrzLines(ScanUtils.toLines((ImageFrame) imageResult.first));
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void pause() {

    }
}
