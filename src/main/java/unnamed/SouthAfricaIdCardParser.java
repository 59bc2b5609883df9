/*
 * Parses recognised text from a South African identity card and reports the card model with a
 * bitmap and regions to a SuccessListener. processFrontResults parses the first OCR block into the
 * card until the card is complete, then reports the frame bitmap with the frame and region
 * rectangles. parseIdentityCardText accepts only text mentioning national, identity and card,
 * looks for a 13-character element that passes validation and parsing, then reports the bitmap
 * with the face location. Both turn any exception into a negligible-severity ScanningException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.enums.Country;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.List;

public class SouthAfricaIdCardParser extends IdCardParser {

    /**
     * Takes the card with the front's frame and portrait region, or with the back's frame, its
     * portrait region and its code's region.
     */
    public interface SuccessListener extends ImageCallback, TwoImageListener {
    }

    /**
     * Must be set before either parse method reports; if it is null, the NullPointerException is
     * caught and rethrown as a ScanningException.
     */
    public SuccessListener successListener;
    /** The region of the back side's code. */
    public Rect region;

    public void attachFrame(Object model, Bitmap bitmap, Rect rect) {
        successListener.onResult(model, bitmap, rect);
    }

    public void attachFrameRegion(Object model, Bitmap bitmap, Rect rect, Rect rect2) {
        successListener.onDocumentImages(model, bitmap, rect, rect2);
    }

    public void processFrontResults(List<OcrBlock> blocks) {
        try {
            // Without a card model nothing is parsed and an error is logged, but cardComplete is
            // still checked below.
            if (this.idCard != null) {
                if (!this.cardComplete) {
                    // Only the first block is parsed; an empty list throws
                    // IndexOutOfBoundsException, which the catch turns into a ScanningException.
                    this.parseCardData(blocks.get(0).getContent());
                }
            } else {
                Log.e("SouthAfricaIDCardParser", "SouthAfricaIDModel == null. Set SouthAfricaIDCardModel using setModel().");
            }

            // Reporting repeats on every call while the card is complete and a frame bitmap
            // exists, not only the first time.
            if (this.cardComplete) {
                Bitmap bitmap = this.frameBitmap;
                if (bitmap != null) {
                    this.attachFrameRegion(this.idCard, bitmap, this.frameData, this.region);
                }
            }

        } catch (Exception exception) {
            ScanningException scanningException = new ScanningException(exception.getLocalizedMessage());
            scanningException.setExceptionSeverity(ExceptionSeverity.Negligible);
            // sneakyThrow lets the ScanningException escape without a throws clause whether or not
            // it is checked; the throw keyword only satisfies the compiler.
            throw sneakyThrow(scanningException);
        }
    }

    public void parseIdentityCardText(ImageFrame.TextLine[] lines) {
        try {
            int length = lines.length;
            // Lines are joined without separators, lowercased and stripped of spaces, so
            // "NATIONAL" and "IDENTITY CARD" on separate lines still give "nationalidentitycard"
            // and match.
            String text = "";

            int index;
            for(index = 0; index < length; ++index) {
                text = text + lines[index].getText();
            }

            text = text.toLowerCase().replace(" ", "");
            if (text.contains("national") && text.contains("identity") && text.contains("card")) {
                length = lines.length;

                for(int lineIndex = 0; lineIndex < length; ++lineIndex) {

                    for (ImageFrame.TextElement textElement : lines[lineIndex].getElements()) {
                        // Only elements of exactly 13 characters are tried, and only while no
                        // number has been accepted; the flag is a field, so once set, later calls
                        // skip this search unless it is cleared elsewhere.
                        if (!this.identityNumberValid && textElement.getText().length() == 13) {
                            CountryValidator validator = new CountryValidator();
                            validator.country = Country.SouthAfrica;
                            // The && means parseIdentityNumber runs only after the South Africa
                            // validator accepts the text, and both must succeed.
                            if (validator.isValid(textElement.getText()) && this.parseIdentityNumber(textElement.getText())) {
                                this.identityNumberValid = true;
                            }
                        }
                        if (this.identityNumberValid) break;

                    }
                    // Ends the outer loop too, so the first accepted number wins.
                    if (this.identityNumberValid) break;
                }
            }

            // As on the front, reporting repeats on every call once the flag is set and a bitmap
            // exists.
            if (this.identityNumberValid) {
                Bitmap bitmap = this.bitmap;
                if (bitmap != null) {
                    this.attachFrame(this.idCard, bitmap, this.faceLocation);
                }
            }

        } catch (Exception exception) {
            ScanningException scanningException = new ScanningException(exception.getLocalizedMessage());
            scanningException.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw sneakyThrow(scanningException);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is rethrown as it is and the
        // method never returns normally.
        throw (T) thrown;
    }
}
