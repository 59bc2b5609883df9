/*
 * Callback for the back side of a document. It takes the model that a BaseDocumentProcessor hands
 * back, merges the earlier CountDownModel into it, attaches the back-side bitmap and the second
 * rectangle, and submits the result to the IdentityOverlayProcessor's pipeline.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.Objects;

public final class DocumentImageCallback2 implements BaseDocumentProcessor.TwoImageListener {
    public final IdentityOverlayProcessor processor;
    public final CountDownModel previousModel;

    @Override // unnamed.BaseDocumentProcessor.TwoImageListener
    public final void onDocumentImages(Object obj, Bitmap bitmap, Rect rect, Rect rect2) {
        DetectionPipeline pipeline = this.processor;
        CountDownModel previous = this.previousModel;
        // Throws ClassCastException if the processor passes anything other than a CountDownModel.
        CountDownModel model = (CountDownModel) obj;
        // Checks the processor before merging, so a null processor fails before the model is
        // changed.
        Objects.requireNonNull(pipeline);
        model.merge(previous, 3);
        model.setDocumentBackImages(bitmap, rect2);
        pipeline.submit(model);
    }

    public DocumentImageCallback2(IdentityOverlayProcessor identityOverlayProcessor, CountDownModel countDownModel) {
        this.processor = identityOverlayProcessor;
        this.previousModel = countDownModel;
    }
}
