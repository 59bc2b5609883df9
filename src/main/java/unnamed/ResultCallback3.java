package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.models.DocumentModel;

/**
 * Makes a visa label's read model its phase's result, with the frame and the regions found in it.
 */
public final class ResultCallback3 implements BaseDocumentProcessor.ImageCallback, BaseDocumentProcessor.TwoImageListener {
    public final DetectionPipeline phase;

    public ResultCallback3(DetectionPipeline phase) {
        this.phase = phase;
    }

    @Override
    public void onResult(Object model, Bitmap bitmap, Rect rect) {
        onDocumentImages(model, bitmap, rect, null);
    }

    @Override
    public void onDocumentImages(Object model, Bitmap bitmap, Rect rect, Rect rect2) {
        ((DocumentModel) model).setDocumentImages(bitmap, rect, rect2);
        phase.setResult(model);
    }
}
