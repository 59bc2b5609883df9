/*
 * Completes the seafarer document's second-side scan. It attaches the frame and region to the
 * newly read model, merges in the model the first phase read, and hands the result to the phase.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.countries.Philippines.SeafarerIdentificationDocument.PhilippinesSeafarerIdentificationDocumentModel;

import java.util.Objects;

/**
 * Merges the seafarer document's second side into what the first phase read, attaches the frame's
 * images and makes it the phase's result.
 */
public final class SeafarerRegionCallback implements BaseDocumentProcessor.ImageCallback {
    public final DetectionPipeline phase;
    public final PhilippinesSeafarerIdentificationDocumentModel previousModel;

    public SeafarerRegionCallback(PhilippinesSeafarerPhaseTwo phase, PhilippinesSeafarerIdentificationDocumentModel previousModel) {
        this.phase = phase;
        this.previousModel = previousModel;
    }

    @Override
    public final void onResult(Object obj, Bitmap bitmap, Rect rect) {
        DetectionPipeline pipeline = this.phase;
        PhilippinesSeafarerIdentificationDocumentModel model = (PhilippinesSeafarerIdentificationDocumentModel) obj;
        // If the phase is null, this throws before the model is changed.
        Objects.requireNonNull(pipeline);
        model.setDocumentImages(bitmap, rect);
        model.merge(previousModel, 3);
        // The result is set last, so the phase only ever receives the model with its images and
        // merged fields.
        pipeline.setResult(model);
    }
}
