/*
 * Takes a read Ethiopian passport model with its frame and crop rectangle. It attaches both to the
 * model, then sets the model as the result of the presenter, which is used here as a
 * DetectionPipeline.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.countries.Ethiopia.Passport.EthiopiaPassportModel;

import java.util.Objects;

public final class EthiopiaPassportImageCallback implements BaseDocumentProcessor.ImageCallback {
    public final PassportPresenter presenter;

    public EthiopiaPassportImageCallback(PassportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onImage(Object obj, Bitmap bitmap, Rect rect) {
        DetectionPipeline detectionPipeline = this.presenter;
        // Any object other than an EthiopiaPassportModel throws ClassCastException here.
        EthiopiaPassportModel ethiopiaPassportModel = (EthiopiaPassportModel) obj;
        // A null presenter fails here, before the model is changed.
        Objects.requireNonNull(detectionPipeline);
        ethiopiaPassportModel.setDocumentImages(bitmap, rect);
        detectionPipeline.setResult(ethiopiaPassportModel);
    }
}
