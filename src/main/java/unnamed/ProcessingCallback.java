package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.countries.Kenya.IDCard.KenyaIDCardModel;

import java.util.Objects;

/**
 * Attaches the back side's images to the Kenyan ID card read from it, merges in what the front
 * phase read, and makes it the phase's result.
 */
public final class ProcessingCallback implements BaseDocumentProcessor.ImageCallback {
    public final DetectionPipeline phase;
    public final KenyaIDCardModel previousModel;

    public ProcessingCallback(KenyaBackProcessor phase, KenyaIDCardModel previousModel) {
        this.phase = phase;
        this.previousModel = previousModel;
    }

    @Override
    public final void onResult(Object obj, Bitmap bitmap, Rect rect) {
        DetectionPipeline pipeline = this.phase;
        KenyaIDCardModel model = (KenyaIDCardModel) obj;
        Objects.requireNonNull(pipeline);
        model.setDocumentBackImages(bitmap, rect);
        model.merge(previousModel, 3);
        pipeline.setResult(model);
    }
}
