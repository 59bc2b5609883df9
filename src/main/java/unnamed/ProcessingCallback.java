package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.models.IDCardModel;

/**
 * Makes an ID card side's read model its phase's result: the first side's frame becomes the
 * document image; a later side's frame becomes the back image, and the earlier side's model fills
 * what this side didn't read.
 */
public final class ProcessingCallback implements BaseDocumentProcessor.ImageCallback {
    public final DetectionPipeline phase;
    public final IDCardModel previousModel;

    public ProcessingCallback(DetectionPipeline phase, IDCardModel previousModel) {
        this.phase = phase;
        this.previousModel = previousModel;
    }

    @Override
    public void onResult(Object obj, Bitmap bitmap, Rect rect) {
        IDCardModel model = (IDCardModel) obj;
        if (previousModel == null) {
            model.setDocumentImages(bitmap, rect);
        } else {
            model.setDocumentBackImages(bitmap, rect);
            model.merge(previousModel, 3);
        }
        phase.setResult(model);
    }
}
