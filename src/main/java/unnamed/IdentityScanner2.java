/*
 * Reads OCR text lines from camera frames of an identity card and fills the shared scanResult,
 * finishing the scan once enough has been found. scanFrames picks the front or back routine from
 * captureSide. The front routine looks for a keyword and then three MRZ lines; the back routine
 * looks for a keyword and then a valid Philippine identity number. Both decide whether to call
 * completeScan from their found flags, frame and scan counts and the partial-scanning setting.
 */
package unnamed;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.DocumentSide;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.enums.Country;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

public class IdentityScanner2 extends ScanBase {

    public DocumentSide captureSide = DocumentSide.Front;

    public boolean nameFound = false;

    public boolean idFound = false;

    public int minScans = 3;

    /**
     * Taken from the ScanUtils counter plus one when the scanner is created; compared with
     * maxScans to allow finishing without a full read.
     */
    public int frameCount = ScanUtils.frameCount + 1;

    public int scanCount = ScanUtils.scanCount + 1;

    public int maxScans = 4;


    /**
     * Passes the recognised lines to the scan that belongs to the current capture side.
     *
     * @param ocrDocument
     */
    public void scanFrames(ImageFrame.TextLine[] ocrDocument) {

        super.scanResult.setManualCapture(super.manualCapture);

        try {
            // Ordinal 0 runs the back scan and ordinal 1 the front scan; any other side processes
            // nothing.
            int ordinal = captureSide.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    scanFrontFrames(ocrDocument);
                }
            } else {
                scanBackFrames(ocrDocument);
            }
        } catch (Exception ex) {
            // Every exception, checked or not, becomes a ScanningException marked negligible and
            // is rethrown unchecked through sneakyThrow, so this method declares no throws.
            final ScanningException exception = new ScanningException(ex.getLocalizedMessage());
            exception.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw sneakyThrow(exception);

        }


    }


    public final void scanFrontFrames(ImageFrame.TextLine[] ocrDocument) {
        if (ocrDocument.length > 0) {
            ScanUtils.onFrame();
        }
        boolean proceed;

        // the last line is not checked for the keyword
        for (int i = 0; i < ocrDocument.length - 1; i++) {
            if (ocrDocument[i].getOriginalText().toLowerCase().contains("")) {
                // The flag is set here and not cleared by this method, so a keyword seen in an
                // earlier frame keeps MRZ matching enabled for later frames.
                nameFound = true;
            }
        }


        if (nameFound) {
            for (ImageFrame.TextLine line : ocrDocument) {

                for (ImageFrame.TextElement scanWord : line.getWords()) {

                    // Only words of exactly mrzLineLength are considered; after stripping, the
                    // length is checked again because removed characters make the text shorter.
                    if (!mrzFound && scanWord.getText().length() == mrzLineLength) {
                        // strip spaces and unwanted characters
                        String surName = scanWord.getText()
                                .replace(" ", "")
                                .replace("", "");


                        if (!line1Found && surName.length() == mrzLineLength && RegexUtils.matches("", surName)) {

                            setLine1(surName);

                        } else if(!line2Found && line1Found && surName.length() == mrzLineLength && RegexUtils.matches("", surName)) {

                            setLine2(surName);
                        }else if (!line3Found && (line2Found&&line1Found) && (surName.length()==mrzLineLength) && !(td1Model.line1.equals(surName)||td1Model.line2.equals(surName))&&(isValidMrzLine(surName))) {
                            setLine3(surName);
                        }

                        // Once all three lines are in td1Model the result is built from it and
                        // both loops stop.
                        if (isMrzComplete()) {
                            scanResult.fromTD1Model(td1Model);
                            mrzFound=true;
                        }
                    }

                    if (mrzFound) break;

                }

                if (mrzFound) break;

            }


        }

        if (nameFound) {
            ScanUtils.onKeywordFound();
        }

        if (EvnefenIdentity.getBuiltInstance().getConfiguration().isEnablePartialScanning()) {
            // Precedence groups this as ((mrzFound or scanCount >= minScans) and nameFound) or
            // frameCount >= maxScans; for example scanCount 3 with nameFound true and no MRZ gives
            // true, and frameCount 4 finishes regardless.
            proceed = (this.mrzFound || this.scanCount >= minScans) && nameFound || frameCount >= maxScans;


        } else {
            proceed = this.mrzFound;
        }

        if (proceed) {
            if (frameBitmap != null) {
                completeScan(scanResult, frameBitmap, frameInfo);
            }
        }

    }


    public final void scanBackFrames(ImageFrame.TextLine[] ocrDocument) {
        if (ocrDocument.length > 0) {
            ScanUtils.onFrame();
        }
        boolean proceed;

        // the last line is not checked for the keyword
        for (int i = 0; i < ocrDocument.length - 1; i++) {
            if (ocrDocument[i].getOriginalText().toLowerCase().contains("")) {
                idFound = true;
            }
        }

        if (idFound) {
            for (ImageFrame.TextLine line : ocrDocument) {

                for (ImageFrame.TextElement scanWord : line.getWords()) {

                    if (!identityNumberFound) {
                        String idNumber = scanWord.getText();

                        // Each candidate word is checked as a Philippine identity number; the
                        // first that passes is stored and ends both loops.
                        CountryValidator countryValidator = new CountryValidator();
                        countryValidator.country = Country.Philippines;
                        if (countryValidator.isValid(idNumber)) {
                            CountryValidator validator = new CountryValidator();
                            validator.country = Country.Philippines;
                            if (validator.isValid(idNumber)) {
                                scanResult.setIdentityNumber(idNumber);

                                identityNumberFound = true;
                            }
                        }
                    }

                    if (identityNumberFound) break;

                }

                if (identityNumberFound) break;

            }

        }


        if (idFound) {
            ScanUtils.onKeywordFound();
        }


        if (EvnefenIdentity.getBuiltInstance().getConfiguration().isEnablePartialScanning()) {
            // Same rule as the front side, except that under partial scanning manualCapture on its
            // own also finishes the back scan.
            proceed = (this.identityNumberFound || this.scanCount >= minScans) && idFound || frameCount >= maxScans || manualCapture;

        } else {
            proceed = this.identityNumberFound;
        }


        if (proceed) {
            if (frameBitmap != null) {
                completeScan(scanResult, frameBitmap, frameInfo);
            }
        }

    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
