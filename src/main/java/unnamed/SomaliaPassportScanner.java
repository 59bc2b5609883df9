package unnamed;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.countries.Somalia.Passport.SomaliaPassportModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

public class SomaliaPassportScanner extends MrzCardScanner<SomaliaPassportModel> {
    public SomaliaPassportModel passportModel;

    public SomaliaPassportScanner() {
        super();
        this.passportModel = new SomaliaPassportModel();
    }

    @Override
    public String[] getAllowedCountryCodes() {
        String[] strArr = new String[1];
        strArr[0] = EvnefenIdentity.getBuiltInstance().getSelectedDocument().b.a;
        return strArr;
    }

    public void scanLines(ImageFrame.TextLine[] lines) {
        try {
            try {
                for (ImageFrame.TextLine textLine : lines) {
                    String replace = textLine.getText().replace(" ", "");
                    if (replace.length() == this.mrzLength && replace.matches("")) {
                        replace = BitmapCropper.normalizeOcrLine(replace);
                    }
                    if (replace.length() == this.mrzLength && replace.matches("")) {
                        replace = BitmapCropper.normalizeOcrDigits(replace);
                    }
                    if (!this.nameParsed && replace.length() == this.mrzLength && isValidNameLine(replace)) {
                        parseNameLine(replace);
                    }
                    if (!this.mrzValid && replace.length() == this.mrzLength && isValidDataLine(replace) && !this.cardData.dataLine.equals(replace)) {
                        parseDataLine(replace);
                        if (!this.mrzValid) {
                            parseDataLine(BitmapCropper.correctMisreadCharacters(replace));
                        }
                    }
                    if (isScanComplete()) {
                        break;
                    }
                }
                if (isScanComplete() && this.callback != null) {
                    this.passportModel.fromTD3Model(this.cardData);
                    deliverResult(this.passportModel, this.callback, this.callbackState);
                }
            } catch (Exception e) {
                ScanningException scanningException = new ScanningException(e.getLocalizedMessage());
                scanningException.b(ExceptionSeverity.Negligible);
                throw scanningException;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
