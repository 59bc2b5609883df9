package unnamed;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.countries.Tanzania.Passport.TanzaniaPassportModel;
import com.evnefen.identity.enums.Country;
import com.evnefen.identity.models.PassportModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import lombok.SneakyThrows;

/**
 * Reads a passport's two code lines from a frame's text into the given country's passport model
 * (Tanzania's when none is given), and once both lines are read hands the model, the frame image
 * and the frame's region to its callback. The phases start it as execute, process or setImage.
 */
public class PassportRequest extends MrzCardScanner<PassportModel> {

    public final PassportModel passportModel;

    public PassportRequest() {
        this(new TanzaniaPassportModel());
    }

    public PassportRequest(PassportModel passportModel) {
        this.passportModel = passportModel;
    }

    @Override
    public String[] getAllowedCountryCodes() {
        Country country = EvnefenIdentity.getBuiltInstance().getSelectedDocument().country;
        return new String[]{country.iso3Code, country.alternateIso3Code};
    }

    public void process(ImageFrame.TextLine[] lines) { execute(lines); }

    public void setImage(ImageFrame.TextLine[] lines) { execute(lines); }

    @SneakyThrows
    public void execute(ImageFrame.TextLine[] lines) {
        try {
            for (ImageFrame.TextLine line : lines) {
                String mrzLine = line.getText().replace(" ", "");

                if (!nameParsed && mrzLine.length() == mrzLength && isValidNameLine(mrzLine)) {
                    parseNameLine(mrzLine);
                }
                if (!mrzValid && mrzLine.length() == mrzLength && isValidDataLine(mrzLine)) {
                    parseDataLine(mrzLine);
                    if (!mrzValid) {
                        parseDataLine(ScanUtils.replaceAmbiguousCharacters(mrzLine));
                    }
                }
                if (isScanComplete()) {
                    break;
                }
            }
            if (isScanComplete()) {
                passportModel.fromTD3Model(cardData);
                deliver(passportModel, null, null);
            }
        } catch (Exception e) {
            ScanningException scanningException = new ScanningException(e.getLocalizedMessage());
            scanningException.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw scanningException;
        }
    }
}
