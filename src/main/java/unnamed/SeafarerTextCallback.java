package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.countries.Philippines.SeafarerIdentificationDocument.PhilippinesSeafarerIdentificationDocumentModel;

import java.util.Objects;

/**
 * Merges the seafarer document's second side into what the first phase read, attaches the frame's
 * images (read from text alone, without a detected region) and makes it the phase's result.
 */
public final class SeafarerTextCallback implements BaseDocumentProcessor.ImageCallback {
    public final DetectionPipeline phase;
    public final PhilippinesSeafarerIdentificationDocumentModel previousModel;

    public SeafarerTextCallback(PhilippinesSeafarerPhaseTwo phase, PhilippinesSeafarerIdentificationDocumentModel previousModel) {
        this.phase = phase;
        this.previousModel = previousModel;
    }

    @Override
    public final void onResult(Object obj, Bitmap bitmap, Rect rect) {
        DetectionPipeline pipeline = this.phase;
        PhilippinesSeafarerIdentificationDocumentModel model = (PhilippinesSeafarerIdentificationDocumentModel) obj;
        Objects.requireNonNull(pipeline);
        model.setDocumentImages(bitmap, rect);
        model.merge(previousModel, 3);
        pipeline.setResult(model);
    }
}
