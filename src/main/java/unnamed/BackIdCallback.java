package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.countries.Mozambique.IDCard.MozambiqueIDCardModel;

import java.util.Objects;

/**
 * Attaches the back side's images to the Mozambique ID card read from it, merges in what the front phase read, and makes it the phase's result.
 */
public final class BackIdCallback implements BaseDocumentProcessor.ImageCallback {
    public final DetectionPipeline phase;
    public final MozambiqueIDCardModel previousModel;

    public BackIdCallback(MozambiqueIDCardPhaseTwo phase, MozambiqueIDCardModel previousModel) {
        this.phase = phase;
        this.previousModel = previousModel;
    }

    @Override
    public final void onResult(Object obj, Bitmap bitmap, Rect rect) {
        DetectionPipeline pipeline = this.phase;
        MozambiqueIDCardModel model = (MozambiqueIDCardModel) obj;
        Objects.requireNonNull(pipeline);
        model.setDocumentBackImages(bitmap, rect);
        model.merge(previousModel, 3);
        pipeline.setResult(model);
    }
}
