/*
 * Reads passport MRZ text lines one by one. Each line has its spaces removed and may be corrected,
 * then it is parsed as a name line and as a data line. The nameParsed, mrzValid and cardData state
 * comes from the base scanner and persists across calls, so one frame can supply the name line and
 * a later frame the data line. Once the scan is complete, passportModel is filled from cardData
 * and handed to onScanResult. Any exception is rethrown as a ScanningException of Negligible
 * severity.
 */
package unnamed;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.countries.Generic.Passport.GenericPassportModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import lombok.SneakyThrows;

public class GenericPassportScanner extends MrzCardScanner<GenericPassportModel> {

    public GenericPassportModel passportModel = new GenericPassportModel();

    @SneakyThrows
    public void scanMrzLines(ImageFrame.TextLine[] mrzLines) {
        try {
            for (ImageFrame.TextLine line : mrzLines) {
                String mrzLine = line.getText().replace(" ", "");

                if (mrzLine.length() == mrzLength && mrzLine.matches("")) {
                    mrzLine = ScanUtils.correctCharacters(mrzLine);
                }

                if (mrzLine.length() == mrzLength && mrzLine.matches("")) {
                    mrzLine = ScanUtils.correctDoubleCharacters(mrzLine);
                }

                // Only the first valid name line is parsed; once nameParsed is set, later name
                // lines are skipped.
                if (!nameParsed && mrzLine.length() == mrzLength && isValidNameLine(mrzLine)) {
                    parseNameLine(mrzLine);
                }

                // A data line equal to the one already stored in cardData is skipped, so the same
                // text is not parsed twice.
                if (!mrzValid && mrzLine.length() == mrzLength && isValidDataLine(mrzLine) &&
                        !cardData.dataLine.equals(mrzLine)) {
                    parseDataLine(mrzLine);
                    // If the raw line did not make the MRZ valid, it is parsed a second time after
                    // ambiguous characters are replaced.
                    if (!mrzValid) {
                        String mrz = ScanUtils.replaceAmbiguousCharacters(mrzLine);
                        parseDataLine(mrz);
                    }
                }
                // Stops reading the remaining lines as soon as both parts are done.
                if (isScanComplete()) {
                    break;
                }
            }
            // The result is delivered only when a callback is registered; without one, the parsed
            // state is still kept in cardData.
            if (isScanComplete() && callback != null) {
                passportModel.fromTD3Model(cardData);
                onScanResult(passportModel, callback, callbackData);
            }
        }
        catch (Exception e){
            // Only the original message is carried over into the new exception.
            ScanningException scanningException = new ScanningException(e.getLocalizedMessage());
            scanningException.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw scanningException;
        }
    }

    @Override
    public String[] getAllowedCountryCodes() {
        return null;
    }
}
