/*
 * When images are captured, attaches the bitmap and crop rectangle to the passed
 * UnitedKingdomPassportModel and hands that model to the held processor's setResult.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.countries.UnitedKingdom.Passport.UnitedKingdomPassportModel;

import java.util.Objects;

public final class PassportImageCallback2 implements BaseDocumentProcessor.ImageCallback {
    public final UnitedKingdomPassportProcessor delegate;

    public PassportImageCallback2(UnitedKingdomPassportProcessor unitedKingdomPassportProcessor) {
        this.delegate = unitedKingdomPassportProcessor;
    }

    @Override
    public final void onImagesCaptured(Object obj, Bitmap bitmap, Rect rect) {
        DetectionPipeline detectionPipeline = this.delegate;
        // obj must be a UnitedKingdomPassportModel; anything else throws ClassCastException.
        UnitedKingdomPassportModel unitedKingdomPassportModel = (UnitedKingdomPassportModel) obj;
        // A null processor fails here, before the model is modified.
        Objects.requireNonNull(detectionPipeline);
        unitedKingdomPassportModel.setDocumentImages(bitmap, rect);
        detectionPipeline.setResult(unitedKingdomPassportModel);
    }
}
