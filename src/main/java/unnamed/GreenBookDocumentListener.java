package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.countries.SouthAfrica.GreenBook.SouthAfricaGreenBookModel;

import java.util.Objects;

/**
 * Attaches the captured document images to a green book result and passes it on
 */
public final class GreenBookDocumentListener implements BaseDocumentProcessor.ImageCallback {

    /**
     * The presenter that this class delegates calls to
     */
    public final SouthAfricaGreenBookProcessor presenter;

    /**
     * Initializes the listener
     *
     * @param presenter the presenter that this listener calls
     */
    public GreenBookDocumentListener(SouthAfricaGreenBookProcessor presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void apply(Object result, Bitmap image, Rect bounds) {
        SouthAfricaGreenBookModel identityResult =
                (SouthAfricaGreenBookModel) result;
        Objects.requireNonNull(presenter);
        identityResult.setDocumentImages(image, bounds);
        presenter.setResult(identityResult);
    }
}
