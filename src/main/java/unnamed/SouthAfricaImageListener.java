/*
 * Two-image listener that stores the captured bitmap, face rectangle and data-fill rectangle on a
 * SouthAfricaGeneralWorkVisaModel. It then passes the model to the GeneralWorkVisaProcessor, which
 * serves as its ModelResultHandler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.countries.SouthAfrica.GeneralWorkVisa.SouthAfricaGeneralWorkVisaModel;

import java.util.Objects;

/** Stores the captured images on the work visa model and forwards it to the result handler. */
public final class SouthAfricaImageListener
    implements BaseDocumentProcessor.TwoImageListener {

  public final GeneralWorkVisaProcessor callback;

  public SouthAfricaImageListener(GeneralWorkVisaProcessor callback) {
    this.callback = callback;
  }

  @Override
  public final void onImagesReady(
      Object model, Bitmap image1, Rect face, Rect dataFill) {
    ModelResultHandler handler = this.callback;
    SouthAfricaGeneralWorkVisaModel visaModel = (SouthAfricaGeneralWorkVisaModel) model;
    // The processor is checked before the model is changed, so a null processor throws while the
    // visa model is still untouched.
    Objects.requireNonNull(handler);
    visaModel.setDocumentImages(image1, face, dataFill);
    handler.onResult(visaModel);
  }
}
