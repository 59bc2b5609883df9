/*
 * A detection pipeline for Ghana passports. For each processed frame whose face list is non-empty,
 * it starts a PassportRequest on a fresh GhanaPassportModel, using the bitmap and the first face's
 * bounds, with results going to a DocumentResultCallback that wraps this pipeline. onResult, pause
 * and reset do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.countries.Ghana.Passport.GhanaPassportModel;

import java.util.List;

public class PassportVisionCallback extends DetectionPipeline {
    @Override
    public void process(Object model, Object result, Bitmap bitmap) {
        GhanaPassportModel passportModel = (GhanaPassportModel) model;
        Pair data = (Pair) result;

        // Frames with no detected face are skipped entirely, and no request is started.
        if (((List) data.second).size() != 0) {
            PassportRequest imageHandler = new PassportRequest(new GhanaPassportModel());
            imageHandler.bitmap = bitmap;
            imageHandler.frame = ((FrameData) ((List) data.second).get(0)).bounds;
            imageHandler.callback = new DocumentResultCallback(this);
            // The pair's first element is cast to ImageFrame and converted before processing.
            imageHandler.process(ScanUtils.convertFrame((ImageFrame) data.first));
        }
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

    public PassportVisionCallback(VisionImageProcessor imageProcessor) {
        super(imageProcessor);
    }
}
