package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.models.DocumentModel;

import java.util.Objects;

/**
 * Attaches the frame's images to the read document model and makes it the phase's result.
 */
public final class DocumentResultCallback implements BaseDocumentProcessor.ImageCallback {
    public final DetectionPipeline phase;

    public DocumentResultCallback(DetectionPipeline phase) {
        this.phase = phase;
    }

    @Override
    public final void onResult(Object obj, Bitmap bitmap, Rect rect) {
        DetectionPipeline pipeline = this.phase;
        DocumentModel model = (DocumentModel) obj;
        Objects.requireNonNull(pipeline);
        model.setDocumentImages(bitmap, rect);
        pipeline.setResult(model);
    }
}
