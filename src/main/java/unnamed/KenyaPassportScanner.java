/*
 * Reads a TD3 passport MRZ from OCR text lines for the Kenya passport model. Each line has its
 * spaces removed, gets character and then digit corrections when it matches the patterns at full
 * MRZ length, and is then tried as the name line and as the data line. The parsing flags and
 * cardData are inherited fields, so progress persists across calls. Once the scan is complete and
 * a frame bitmap exists, cardData is copied into passportModel and reported through
 * onModelScanned.
 */
package unnamed;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.countries.Kenya.Passport.KenyaPassportModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import lombok.SneakyThrows;

public class KenyaPassportScanner extends MrzCardScanner<KenyaPassportModel> {
    public KenyaPassportModel passportModel;

    public KenyaPassportScanner() {
        super();
        this.passportModel = new KenyaPassportModel();
    }

    @Override
    public String[] getAllowedCountryCodes() {
        return new String[]{EvnefenIdentity.getBuiltInstance().getSelectedDocument().country.code};
    }

    @SneakyThrows
    public void scanPassportBarcodes(ImageFrame.TextLine[] textLines) {
        try {
            for (ImageFrame.TextLine textLine : textLines) {
                final String strippedText = textLine.getText().replace(" ", "");

                // Character correction runs only on full-length lines matching the pattern. Digit
                // correction then runs on the result if it still matches at full length.
                String textLineCorrectedText = strippedText.length() == mrzLength && strippedText.matches("")
                        ? BitmapCropper.correctLineCharacters(strippedText)
                        : strippedText;

                if (textLineCorrectedText.length() == mrzLength && textLineCorrectedText.matches("")) {
                    textLineCorrectedText = BitmapCropper.correctLineDigits(textLineCorrectedText);
                }

                if (!nameParsed && textLineCorrectedText.length() == mrzLength && isValidNameLine(textLineCorrectedText)) {
                    parseNameLine(textLineCorrectedText);
                }

                // A line equal to the stored second line is skipped. A line that leaves mrzValid
                // false is parsed once more with TD3 data-line corrections applied.
                if (!mrzValid && textLineCorrectedText.length() == mrzLength && isValidDataLine(textLineCorrectedText) && !cardData.secondLine.equals(textLineCorrectedText)) {
                    parseDataLine(textLineCorrectedText);
                    if (!mrzValid)
                        parseDataLine(BitmapCropper.correctTd3DataLine(textLineCorrectedText));
                }
                if (isScanComplete()) {
                    break;
                }
            }
            // Without a frame bitmap, a complete scan is not reported here, but the parsed state
            // stays for later calls.
            if (isScanComplete() && this.frameBitmap != null) {
                this.passportModel.fromTD3Model(this.cardData);
                onModelScanned(this.passportModel, this.frameBitmap, this.frameMetadata);
            }
        } catch (Exception e) {
            ScanningException ScanningException = new ScanningException(e.getLocalizedMessage());
            ScanningException.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw ScanningException;
        }
    }
}
