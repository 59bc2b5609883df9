/*
 * A detection-pipeline stage for Mozambique passports. Its onResult, pause and reset do nothing.
 * process receives a pair of an image frame and a list of frame detections. For each frame that
 * has at least one detection, it builds a new MozambiquePassportScanner, sets it up with the
 * bitmap, the detection bounds and a result callback, and feeds it the frame's text lines for MRZ
 * scanning.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.countries.Mozambique.Passport.MozambiquePassportModel;

import java.util.List;

public class MozambiquePassportProcessor extends DetectionPipeline {

    public MozambiquePassportProcessor(VisionImageProcessor visionImageProcessor) {
        super(visionImageProcessor);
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
        MozambiquePassportModel mozambiquePassportModel = (MozambiquePassportModel) obj;
        Pair pair = (Pair) obj2;
        // A frame whose detection list is empty is skipped, and no scanner is created.
        if (((List) pair.second).size() != 0) {
            // A new scanner is created for each frame, so no scanner state carries over between
            // frames.
            MozambiquePassportScanner mozambiquePassportScanner = new MozambiquePassportScanner();
            mozambiquePassportScanner.frameBitmap = bitmap;
            // Only the first detection's bounds are used, even when the list holds several.
            mozambiquePassportScanner.frameRect = ((FrameData) ((List) pair.second).get(0)).bounds;
            mozambiquePassportScanner.callback = new DocumentResultCallback(this);
            mozambiquePassportScanner.scanMrzLines(BitmapCropper.toTextLines((ImageFrame) pair.first));
        }
    }
}
