/*
 * Reads passport MRZ lines from OCR text and publishes a filled SouthAfricaPassportModel.
 * parseMrzLines cleans and corrects each line, parses name and data lines, and stops once
 * isComplete is true. Only then are the document code, serial number and identity number checked
 * in applyTD3Fields, before the model is filled from cardData and published with the stored
 * images. Any exception becomes a Negligible ScanningException that is rethrown unchecked.
 */
package unnamed;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.countries.SouthAfrica.Passport.SouthAfricaPassportModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

public class PassportParser extends MrzCardScanner<SouthAfricaPassportModel> {
    public SouthAfricaPassportModel passportModel = new SouthAfricaPassportModel();

    @Override
    public String[] getAllowedCountryCodes() {
        return new String[]{EvnefenIdentity.getBuiltInstance().getSelectedDocument().country.isoCode};
    }

    /**
     * Returns false as soon as any check fails. On success the parsed identity number has already
     * been stored in passportModel.
     */
    public final boolean applyTD3Fields() {
        // cardData.nationality holds the document code, which must fit P followed by one letter
        // from A, D, M, E or T.
        if (!StringUtils.matches("(P[ADMET]{1})$", cardData.nationality)) {
            return false;
        }

        // cardData.rsaCode is treated as the serial number, and the pattern it must match depends
        // on the document code.
        String serialNumber = cardData.rsaCode;
        String documentCode = cardData.nationality;

        // Each document code has its own serial number pattern
        int codeIndex = -1;
        // Switching on hashCode and then confirming with equals maps the code to an index.
        // codeIndex stays -1 when no case matches.
        switch (documentCode.hashCode()) {
            case 2545:
                if (documentCode.equals(""))
                    codeIndex = 0;
                break;
            case 2548:
                if (documentCode.equals(""))
                    codeIndex = 1;
                break;
            case 2549:
                if (documentCode.equals(""))
                    codeIndex = 2;
                break;
            case 2557:
                if (documentCode.equals(""))
                    codeIndex = 3;
                break;
            case 2564:
                if (documentCode.equals(""))
                    codeIndex = 4;
                break;
        }

        //Check Serial Number
        switch (codeIndex) {
            case 0:
                if (!StringUtils.matches("", serialNumber))
                    return false;
                break;
            case 1:
                if (!StringUtils.matches("", serialNumber))
                    return false;
                break;
            case 2:
                if (!StringUtils.matches("", serialNumber))
                    return false;
                break;
            case 3:
                if (!StringUtils.matches("", serialNumber))
                    return false;
                break;
            case 4:
                if (!StringUtils.matches("", serialNumber))
                    return false;
                break;
            // An unrecognised document code fails the whole check.
            default:
                return false;
        }

        // The identity number comes from cardData.issuingOffice. A null result from parse2 fails
        // the check and leaves passportModel unchanged.
        IdNumberParser parser3 = new IdNumberParser();
        PassportData parsedIdentity = parser3.parse2(cardData.issuingOffice);
        if (parsedIdentity == null) {
            return false;
        } else {
            passportModel.setIdentityNumber(parsedIdentity);
        }

        return true;
    }

    /**
     * Lines are handled in the order given, and each may serve as a name line, a data line or
     * neither.
     */
    public void parseMrzLines(ImageFrame.TextLine[] blocks) {

        try {

            String sample;

            for (ImageFrame.TextLine block : blocks) {

                // Spaces are removed before the length is compared with mrzLength.
                sample = block.getText().replace(" ", "");

                // The digit correction tests the text that the character correction has already
                // changed.
                if (sample.length() == mrzLength && sample.matches("")) {
                    sample = BitmapCropper.correctCharacters(sample);
                }

                if (sample.length() == mrzLength && sample.matches("")) {
                    sample = BitmapCropper.correctDigits(sample);
                }

                // Once nameParsed is set, later lines are no longer tried as name lines.
                if (!nameParsed && sample.length() == mrzLength && isValidNameLine(sample)) {

                    parseNameLine(sample);
                }

                // A candidate equal to cardData.firstLine is skipped.
                if (!mrzValid && sample.length() == mrzLength && isValidDataLine(sample) && !cardData.firstLine.equals(sample)) {

                    parseDataLine(sample);

                    // If the first parse does not make the MRZ valid, the line gets one
                    // fixDataLine pass and one more parse. There is no further retry.
                    if (!mrzValid) {

                        sample = BitmapCropper.fixDataLine(sample);

                        parseDataLine(sample);
                    }
                }

                // Later lines are not read once isComplete reports true.
                if (isComplete())
                    break;
            }

            // applyTD3Fields runs only when the scan is complete and an image exists, and it runs
            // before fromTD3Model copies cardData into the model.
            if (isComplete() && image != null && applyTD3Fields()) {
                passportModel.fromTD3Model(cardData);
                publishResult(passportModel, image, auxImage);
            }
        } catch (Exception ex) {
            // The cause is reduced to its localized message, so the original stack trace is not
            // kept.
            ScanningException scanningException = new ScanningException(ex.getLocalizedMessage());
            scanningException.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw sneakyThrow(scanningException);
        }
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause. The
        // RuntimeException return type only allows callers to write throw sneakyThrow(...).
        throw (T) throwable;
    }
}
