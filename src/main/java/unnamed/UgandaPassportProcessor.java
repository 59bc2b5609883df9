/*
 * Parses text lines into a passport model. Each line has its spaces stripped, may be normalized,
 * and is then tried as the name line and as the data line, with the loop stopping once the scan is
 * complete. A complete scan fills the model from the card data and delivers it with the bitmap and
 * face box. Allowed country codes come from the document selected in the identity instance. Any
 * exception is rethrown as a ScanningException of negligible severity.
 */
package unnamed;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.countries.Uganda.Passport.UgandaPassportModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import lombok.SneakyThrows;

public class UgandaPassportProcessor extends MrzCardScanner<UgandaPassportModel> {

    public UgandaPassportModel passportModel;

    {
        passportModel = new UgandaPassportModel();
    }

    @Override
    public String[] getAllowedCountryCodes() {

        return new String[]{EvnefenIdentity.getBuiltInstance().getSelectedDocument().country.code};
    }

    @SneakyThrows
    public void processLines(ImageFrame.TextLine[] textLines) {

        try {

            for (ImageFrame.TextLine value : textLines) {
                String line = value.getText().replace(" ", "");

                if (line.length() == mrzLength && line.matches(""))
                    line = ScanUtils.normalizeLine(line);
                if (line.length() == mrzLength && line.matches(""))
                    line = ScanUtils.normalizeLineFallback(line);

                // Lines of any length other than mrzLength are never parsed, and once nameParsed
                // is set, later name lines are skipped.
                if (!nameParsed && line.length() == mrzLength && isValidNameLine(line)) {
                    parseNameLine(line);
                }

                // A line equal to the stored second line is not parsed again. If the first parse
                // leaves the result invalid, a corrected copy of the line is tried once.
                if (!mrzValid && line.length() == mrzLength && isValidDataLine(line) && !cardData.secondLine.equals(line)) {
                    parseDataLine(line);

                    if (!mrzValid) {
                        parseDataLine(ScanUtils.correctDataLine(line));
                    }
                }

                if (isScanComplete())
                    break;

            }

            if (isScanComplete()) {
                // Without a full bitmap, even a complete scan delivers nothing.
                if (fullBitmap != null) {
                    passportModel.fromTD3Model(cardData);
                    deliverResult(passportModel, fullBitmap, faceRect);
                }
            }
        } catch (Exception ex) {
            ScanningException scannerException = new ScanningException(ex.getLocalizedMessage());
            scannerException.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw scannerException;
        }
    }
}
