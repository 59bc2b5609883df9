/*
 * Reads a passport's machine-readable zone from OCR text lines. Each line is stripped of spaces
 * and normalized by shape, then fed to the name-line or data-line parser, which fill the inherited
 * cardData. Once isScanComplete holds, the collected data is copied into the passport model and
 * published through resultCallback.
 */
package unnamed;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.countries.UnitedKingdom.Passport.UnitedKingdomPassportModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import lombok.SneakyThrows;

public class UnitedKingdomPassportScanner extends MrzCardScanner<UnitedKingdomPassportModel> {

    /**
     * The same instance is passed to publishResult on every complete scan.
     */
    public UnitedKingdomPassportModel passport = new UnitedKingdomPassportModel();

    @Override
    public String[] getAllowedCountryCodes() {
        // Only the country of the document currently selected in EvnefenIdentity is accepted.
        return new String[]{EvnefenIdentity.getBuiltInstance().getSelectedDocument().country.iso3Code};
    }

    @SneakyThrows
    public void processMrzLines(ImageFrame.TextLine[] lines) {
        try {
            for (ImageFrame.TextLine textLine : lines) {
                String textLineValue = textLine.getText();
                textLineValue = textLineValue.replace(" ", "");
                // A line that starts with P and ends in '<' is treated as a name line. Only lines
                // exactly mrzLength long are normalized.
                if (textLineValue.length() == mrzLength && textLineValue.matches("^((P).*<+)$"))
                    textLineValue = BitmapCropper.normalizeNameLine(textLineValue);

                // A line ending in two digits is treated as a data line. A line ending in '<'
                // cannot match both patterns.
                if (textLineValue.length() == mrzLength && textLineValue.matches("^([A-Z0-9<].*[0-9]{2})$"))
                    textLineValue = BitmapCropper.normalizeDataLine(textLineValue);

                // nameParsed stops a later frame from parsing the name line again once it has been
                // read.
                if (!nameParsed && (textLineValue.length() == mrzLength && isValidNameLine(textLineValue)))
                    parseNameLine(textLineValue);

                // A line equal to the already-stored second line is skipped. If the first parse
                // leaves mrzValid false, the alternate normalization gets one more attempt.
                if (!mrzValid && (textLineValue.length() == mrzLength && isValidDataLine(textLineValue) && !cardData.secondLine.equals(textLineValue))) {
                    parseDataLine(textLineValue);
                    if (!mrzValid)
                        parseDataLine(BitmapCropper.normalizeDataLineAlternate(textLineValue));
                }

                if (isScanComplete()) {
                    break;
                }
            }

            if (isScanComplete()) {
                // Without a resultCallback a complete scan is not published.
                if (resultCallback != null) {
                    passport.fromTD3Model(cardData);
                    publishResult(passport, resultCallback, faceBounds);
                }
            }

        } catch (Exception ex) {
            ScanningException scanningException = new ScanningException(ex.getLocalizedMessage());
            scanningException.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw scanningException;
        }
    }
}
