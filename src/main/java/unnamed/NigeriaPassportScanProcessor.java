/*
 * Reads a Nigerian passport's machine-readable zone from recognized text lines and delivers a
 * filled NigeriaPassportModel once the scan is complete. processScanLines walks the lines in
 * order, strips spaces, and feeds lines of length mrzLength to the name-line and data-line parsers
 * inherited from MrzCardScanner until isScanComplete reports done. The parser state in nameParsed,
 * mrzValid and cardData is not reset here, so results from earlier calls count toward completion.
 * Any failure is rethrown as a ScanningException of Negligible severity.
 */
package unnamed;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.countries.Nigeria.Passport.NigeriaPassportModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

public class NigeriaPassportScanProcessor extends MrzCardScanner<NigeriaPassportModel> {

    public NigeriaPassportModel passportModel;

    public NigeriaPassportScanProcessor() {
        super();

        passportModel = new NigeriaPassportModel();
    }

    @Override
    public String[] getAllowedCountryCodes() {
        // Only the country of the document currently selected in the built identity instance is
        // accepted, returned as a one-element array holding its ISO 3 code.
        String allowedCountryCode = EvnefenIdentity.getBuiltInstance().getSelectedDocument().country.iso3Code;
        return new String[]{allowedCountryCode};
    }

    public void processLines(ImageFrame.TextLine[] scanLines) { processScanLines(scanLines); }

    public void processScanLines(ImageFrame.TextLine[] scanLines) {
        String scanLine;

        try {
            try {
                // Makes sure we process the scan area one line at a time
                for (ImageFrame.TextLine line : scanLines) {
                    // Spaces are removed so that the length check against mrzLength counts only
                    // MRZ characters.
                    scanLine = line.getText().replace(" ", "");

                    if (scanLine.length() == mrzLength && scanLine.matches("")) {
                        scanLine = BitmapCropper.correctLine(scanLine);
                    }

                    if (scanLine.length() == mrzLength && scanLine.matches("")) {
                        scanLine = BitmapCropper.correctLineAlternate(scanLine);
                    }

                    // Once a name line has been parsed, later lines skip name parsing.
                    if (!nameParsed) {
                        if (scanLine.length() == mrzLength && isValidNameLine(scanLine)) {
                            parseNameLine(scanLine);
                        }
                    }

                    if (!mrzValid) {
                        // A data line equal to cardData.lastDataLine is skipped, so a line already
                        // recorded there is not parsed again.
                        if (scanLine.length() == mrzLength && isValidDataLine(scanLine) && !cardData.lastDataLine.equals(scanLine)) {
                            parseDataLine(scanLine);

                            // If the raw line leaves the MRZ invalid, one version corrected by
                            // BitmapCropper.correctDataLine is parsed as a second attempt.
                            if (!mrzValid) {
                                scanLine = BitmapCropper.correctDataLine(scanLine);

                                parseDataLine(scanLine);
                            }
                        }
                    }

                    if (isScanComplete()) {
                        break;
                    }
                }

                // The result is delivered only when the scan is complete and a callback is set.
                // The same passportModel is refilled from cardData on each delivery.
                if (isScanComplete() && callback != null) {
                    passportModel.fromTD3Model(cardData);

                    deliverResult(passportModel, callback, callbackData);
                }
            } catch (Exception e) {
                // The wrapper keeps only the localized message of the original exception.
                ScanningException scanningException = new ScanningException(e.getLocalizedMessage());
                scanningException.b(ExceptionSeverity.Negligible);

                throw scanningException;
            }
        } catch (Throwable throwable) {
            // sneakyThrow lets the checked ScanningException leave a method with no throws clause.
            // Its return value is never used, because the call always throws.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
