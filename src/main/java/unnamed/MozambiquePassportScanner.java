/*
 * Reads Mozambique passport MRZ text lines and limits accepted country codes to the one for the
 * document currently selected. Each line has its spaces removed and may be corrected, then it is
 * parsed as a name line and as a data line. The scanning state it updates (nameParsed, mrzValid,
 * cardData) belongs to the base scanner and carries over between frames. Once the scan is
 * complete, passportModel is filled from cardData and reported. Every exception is rethrown as a
 * Negligible ScanningException.
 */
package unnamed;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.countries.Mozambique.Passport.MozambiquePassportModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import lombok.SneakyThrows;

public class MozambiquePassportScanner extends MrzCardScanner<MozambiquePassportModel> {

    public MozambiquePassportModel passportModel = new MozambiquePassportModel();

    @Override
    public String[] getAllowedCountryCodes() {
        // Read on each call from the built identity instance, so a change in the selected document
        // changes the result.
        return new String[]{EvnefenIdentity.getBuiltInstance().getSelectedDocument().countryInfo.code};
    }

    @SneakyThrows
    public void scanMrzLines(ImageFrame.TextLine[] mrzLines) {
        try {
            for (int i = 0; i < mrzLines.length; i++) {
                String mrzLine = mrzLines[i].getText().replace(" ", "");

                if (mrzLine.length() == mrzLength && mrzLine.matches("")) {
                    mrzLine = ScanUtils.correctCharacters(mrzLine);
                }

                if (mrzLine.length() == mrzLength && mrzLine.matches("")) {
                    mrzLine = ScanUtils.correctDoubleCharacters(mrzLine);
                }

                // Only the first valid name line counts; later ones are ignored once nameParsed is
                // set.
                if (!nameParsed && mrzLine.length() == mrzLength && isValidNameLine(mrzLine)) {
                    parseNameLine(mrzLine);
                }

                // Skips parsing when the line equals the data line already stored in cardData.
                if (!mrzValid && mrzLine.length() == mrzLength && isValidDataLine(mrzLine) &&
                        !cardData.dataLine.equals(mrzLine)) {
                    parseDataLine(mrzLine);
                    // If the line as read did not make the MRZ valid, it is parsed again with
                    // ambiguous characters replaced.
                    if (!mrzValid) {
                        String mrz = ScanUtils.replaceAmbiguousCharacters(mrzLine);
                        parseDataLine(mrz);
                    }
                }
                // Stops reading the remaining lines once both the name and the data are done.
                if (isScanComplete()) {
                    break;
                }
            }
            // Without a callback, nothing is reported, although cardData keeps what was parsed.
            if (isScanComplete() && callback != null) {
                passportModel.fromTD3Model(cardData);
                onScanResult(passportModel, callback, callbackData);
            }
        }
        catch (Exception e){
            // Only the message of the caught exception is kept.
            ScanningException scanningException = new ScanningException(e.getLocalizedMessage());
            scanningException.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw scanningException;
        }
    }
}
