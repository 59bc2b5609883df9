/*
 * Receives the back-side capture of a Philippines QC identification card. It attaches the back
 * image and its bounding rectangle to the model, merges in the model captured from the front, and
 * hands the combined model to the pipeline as its result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.countries.Philippines.PhilippinesQCIdentificationCard.PhilippinesQCIdentificationCardModel;

import java.util.Objects;

public final class PhilippinesBackImageCallback implements BaseDocumentProcessor.ImageCallback {
    public final ImageProcessor pipeline;
    public final PhilippinesQCIdentificationCardModel frontModel;

    public PhilippinesBackImageCallback(final ImageProcessor pipeline, final PhilippinesQCIdentificationCardModel frontModel) {
        this.pipeline = pipeline;
        this.frontModel = frontModel;
    }

    @Override
    public final void onImagesReady(final Object model, final Bitmap image, final Rect boundingRect) {
        final DetectionPipeline pipeline = this.pipeline;
        final PhilippinesQCIdentificationCardModel frontModel = this.frontModel;
        // Throws ClassCastException if the processor delivers any other model type.
        final PhilippinesQCIdentificationCardModel processedModel = (PhilippinesQCIdentificationCardModel) model;
        Objects.requireNonNull(pipeline);
        processedModel.setDocumentBackImages(image, boundingRect);
        // Runs after the back images are set, so the result handed on carries data from both
        // sides.
        processedModel.merge(frontModel, 3);
        pipeline.setResult(processedModel);
    }
}
