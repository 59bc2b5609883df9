/*
 * Image callback that stores a captured bitmap and face rectangle on an EgyptPassportModel. It
 * then hands the model to the PassportCallback given at construction, which serves as its
 * ModelResultHandler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.countries.Egypt.Passport.EgyptPassportModel;

import java.util.Objects;

/** Stores the captured images on the passport model and forwards it to the result handler. */
public final class PassportImageListener
    implements BaseDocumentProcessor.ImageCallback {

  public final PassportCallback delegate;

  public PassportImageListener(PassportCallback delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onImagesReady(Object model, Bitmap image1, Rect face) {
    ModelResultHandler handler = delegate;
    EgyptPassportModel passportModel = (EgyptPassportModel) model;
    // The delegate is checked before setDocumentImages, so a null delegate throws
    // NullPointerException while the model is still unchanged.
    Objects.requireNonNull(handler);
    passportModel.setDocumentImages(image1, face);
    handler.onResult(passportModel);
  }
}
