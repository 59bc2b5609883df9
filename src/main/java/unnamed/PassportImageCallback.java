/*
 * Receives captured document images and hands them on: the object is cast to KenyaPassportModel,
 * given the bitmap and rectangle, then passed to the pipeline's setResult.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.countries.Kenya.Passport.KenyaPassportModel;

import java.util.Objects;

public final class PassportImageCallback implements BaseDocumentProcessor.ImageCallback {
    public final PassportDetectionPipeline listener;

    @Override
    public final void onImagesCaptured(Object obj, Bitmap bitmap, Rect rect) {
        DetectionPipeline pipeline = this.listener;
        // An argument of any other type fails here with ClassCastException, before anything is
        // stored.
        KenyaPassportModel kenyaPassportModel = (KenyaPassportModel) obj;
        // A null listener throws here, before the model is changed.
        Objects.requireNonNull(pipeline);
        kenyaPassportModel.setDocumentImages(bitmap, rect);
        pipeline.setResult(kenyaPassportModel);
    }

    public PassportImageCallback(PassportDetectionPipeline passportDetectionPipeline) {
        this.listener = passportDetectionPipeline;
    }
}
