/*
 * Receives a captured image for a generic document, stores the bitmap and its rectangle on the
 * model, and hands the model to the owning phase. It then shows the translated capture-finished
 * message on that phase's overlay.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.ScanMessageKey;
import com.evnefen.identity.UnsupportedLanguageException;
import com.evnefen.identity.countries.Generic.Document.GenericDocumentModel;
import com.evnefen.identity.overlays.OverlayWrapper;

import java.util.Objects;

public final class DocumentCaptureCallback implements BaseDocumentProcessor.ImageCallback {
    public final GenericDocumentPhase owner;

    public DocumentCaptureCallback(GenericDocumentPhase owner) {
        this.owner = owner;
    }

    @Override
    public final void onImageCaptured(Object o, Bitmap bitmap, Rect rect) {
        GenericDocumentPhase phase = this.owner;
        GenericDocumentModel model = (GenericDocumentModel) o;
        // A null owner fails here, before the model is changed or submitted.
        Objects.requireNonNull(phase);
        model.setDocumentImages(bitmap, rect);
        phase.submitModel(model);
        try {
            ((OverlayWrapper) phase.overlay).showMessage(phase.languageProvider.translator.translate(ScanMessageKey.GENERIC_CAPTURE_FINISHED_TEXT));
        } catch (UnsupportedLanguageException e) {
            // A missing translation only skips the message; the model has already been submitted.
            e.printStackTrace();
        }
    }
}
