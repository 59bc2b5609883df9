/*
 * Runs when the back of a Uganda ID card is captured. It merges the scanned model into the stored
 * model with the value 3, attaches the back-side bitmap and rectangle, and passes the stored model
 * to the pipeline as its result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.countries.Uganda.IDCard.UgandaIDCardModel;

import java.util.Objects;

public final class UgandaBackCaptureCallback implements BaseDocumentProcessor.ImageCallback {
    public final UgandaIdCardBackProcessor callback;
    public final UgandaIDCardModel model;

    public UgandaBackCaptureCallback(UgandaIdCardBackProcessor detectionPipeline, UgandaIDCardModel ugandaIDCardModel) {
        this.callback = detectionPipeline;
        this.model = ugandaIDCardModel;
    }

    @Override
    public final void onBackCaptured(Object o, Bitmap bitmap, Rect rect) {
        DetectionPipeline pipeline = this.callback;
        UgandaIDCardModel scanned = (UgandaIDCardModel) o;
        // A null pipeline throws here, before the stored model is changed.
        Objects.requireNonNull(pipeline);
        // Merging and attaching the images both come before setResult, so the result carries the
        // back data.
        this.model.merge(scanned, 3);
        this.model.setDocumentBackImages(bitmap, rect);
        pipeline.setResult(this.model);
    }
}
