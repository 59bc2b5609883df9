package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.countries.Philippines.IntegratedBarID.PhilippinesIntegratedBarIDModel;

import java.util.Objects;

/**
 * Attaches the frame's images to the integrated bar ID read from it and makes it the phase's result.
 */
public final class BarIdResultCallback implements BaseDocumentProcessor.ImageCallback {
    public final DetectionPipeline phase;

    public BarIdResultCallback(PhilippinesBarIdParser phase) {
        this.phase = phase;
    }

    @Override
    public final void onResult(Object obj, Bitmap bitmap, Rect rect) {
        DetectionPipeline pipeline = this.phase;
        PhilippinesIntegratedBarIDModel model = (PhilippinesIntegratedBarIDModel) obj;
        Objects.requireNonNull(pipeline);
        model.setDocumentImages(bitmap, rect);
        pipeline.setResult(model);
    }
}
