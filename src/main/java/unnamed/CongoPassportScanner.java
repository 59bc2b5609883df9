/*
 * Reads OCR text lines looking for a passport machine-readable zone. Each line has its spaces
 * stripped, is tried as the name line until a name is parsed, and is tried as a data line until
 * the MRZ is valid. A data line that fails gets one retry with an alternate reading. When
 * isScanComplete holds and a bitmap is present, cardData is copied into passportModel and reported
 * through onScanResult.
 */
package unnamed;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.countries.DemocraticRepublicOfTheCongo.Passport.DemocraticRepublicOfTheCongoPassportModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import lombok.SneakyThrows;

public class CongoPassportScanner
        extends MrzCardScanner<DemocraticRepublicOfTheCongoPassportModel> {

    public DemocraticRepublicOfTheCongoPassportModel passportModel;

    public CongoPassportScanner() {
        passportModel = new DemocraticRepublicOfTheCongoPassportModel();
    }

    /**
     * Accepts only the country of the document currently selected on the built identity instance,
     * read fresh on each call.
     */
    @Override
    public String[] getAllowedCountryCodes() {
        return new String[]
                {
                        EvnefenIdentity.getBuiltInstance().getSelectedDocument().country.code
                };
    }

    @SneakyThrows
    public void processLines(ImageFrame.TextLine[] textLineArray) {
        try {
            for (ImageFrame.TextLine textLine : textLineArray) {
                // Spaces are removed before the length tests, so a line of mrzLength characters
                // that OCR split with spaces still qualifies.
                String line = textLine.getText().replace(" ", "");
                if (line.length() == mrzLength) {
                    if (line.matches("")) {
                        line = BitmapCropper.correctMrzLine(line);
                    }
                }
                if (line.length() == mrzLength) {
                    if (line.matches("")) {
                        line = BitmapCropper.normalizeMrzLine(line);
                    }
                }
                if (nameParsed == false) {
                    if (line.length() == mrzLength && isValidNameLine(line)) {
                        parseNameLine(line);
                    }
                }
                if (mrzValid == false) {
                    if (line.length() == mrzLength && isValidDataLine(line)) {
                        // A line equal to cardData.firstLine is not parsed again as a data line.
                        if (!cardData.firstLine.equals(line)) {
                            parseDataLine(line);
                            if (!mrzValid) {
                                // Only one alternate reading is tried per line, and its outcome is
                                // not checked here; mrzValid decides on the next line or pass.
                                String alternateLine = BitmapCropper.alternateMrzLine(line);
                                parseDataLine(alternateLine);
                            }
                        }
                    }
                }
                // Stops reading further lines once the scan is complete, so later lines cannot
                // overwrite parsed fields.
                if (isScanComplete()) {
                    break;
                }
            }

            if (isScanComplete()) {
                // Without a bitmap nothing is reported, even when the scan is complete.
                if (bitmap != null) {
                    passportModel.fromTD3Model(cardData);
                    onScanResult(passportModel, bitmap, frameData);
                }
            }
        } catch (Exception e) {
            ScanningException ex = new ScanningException(e.getLocalizedMessage());
            ex.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw ex;
        }
    }
}
