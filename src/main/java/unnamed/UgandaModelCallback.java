package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.countries.Uganda.IDCard.UgandaIDCardModel;

import java.util.Objects;

/**
 * Attaches the frame's images to the Ugandan ID card's front side read from it and makes it the phase's result.
 */
public final class UgandaModelCallback implements BaseDocumentProcessor.ImageCallback {
    public final DetectionPipeline phase;

    public UgandaModelCallback(UgandaIdCardProcessor phase) {
        this.phase = phase;
    }

    @Override
    public final void onResult(Object obj, Bitmap bitmap, Rect rect) {
        DetectionPipeline pipeline = this.phase;
        UgandaIDCardModel model = (UgandaIDCardModel) obj;
        Objects.requireNonNull(pipeline);
        model.setDocumentImages(bitmap, rect);
        pipeline.setResult(model);
    }
}
