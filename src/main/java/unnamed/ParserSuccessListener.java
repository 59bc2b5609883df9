package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.models.IDCardModel;

/**
 * Makes the South African ID card read by a phase its result: a side read from its text takes the
 * frame as that side's image (the front's, or the back's after an earlier phase); the back read
 * from its code takes the frame with its portrait and code regions. The earlier phase's card fills
 * what this side didn't read.
 */
public final class ParserSuccessListener implements SouthAfricaIdCardParser.SuccessListener {
    public final ProcessingCallback sideCallback;
    public final DetectionPipeline phase;
    public final IDCardModel previousModel;

    public ParserSuccessListener(DetectionPipeline phase) {
        this(phase, null);
    }

    public ParserSuccessListener(DetectionPipeline phase, IDCardModel previousModel) {
        this.phase = phase;
        this.previousModel = previousModel;
        this.sideCallback = new ProcessingCallback(phase, previousModel);
    }

    @Override
    public void onResult(Object model, Bitmap bitmap, Rect rect) {
        sideCallback.onResult(model, bitmap, rect);
    }

    @Override
    public void onDocumentImages(Object model, Bitmap bitmap, Rect rect, Rect rect2) {
        IDCardModel card = (IDCardModel) model;
        card.setDocumentBackImages(bitmap, rect, rect2);
        if (previousModel != null) {
            card.merge(previousModel, 3);
        }
        phase.setResult(card);
    }
}
