/*
 * Turns OCR text lines from a frame into the two MRZ lines held by the MrzScanProcessor base. It
 * then converts the base's td3Model into a PhilippinesPassportModel and delivers it with the
 * current bitmap and frame. A partial-scan flag enables line parsing, and delivery depends on
 * completeness, the partial-scanning setting and the limit fields. Any exception is rethrown as a
 * Negligible-severity ScanningException.
 */
package unnamed;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.countries.Philippines.Passport.PhilippinesPassportModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

public class PassportScanService extends MrzScanProcessor<PhilippinesPassportModel> {
    public PhilippinesPassportModel passport = new PhilippinesPassportModel();
    /**
     * Nothing in this class resets it, so once true it stays true for later frames.
     */
    public boolean partialScanFound = false;
    public int maxAttempts = 3;
    public int partialScanLimit = 4;
    /**
     * Both limits start one above BitmapCropper's static values as read when the instance is
     * created.
     */
    public int globalScanLimit = BitmapCropper.scanLimit + 1;
    public int globalAttemptLimit = BitmapCropper.attemptLimit + 1;

    @Override
    public String[] getFilePaths() {
        // The model path comes from the currently selected document's scan config, read at each
        // call.
        return new String[]{EvnefenIdentity.getBuiltInstance().getSelectedDocument().scanConfig.modelPath};
    }

    public void processScanResults(ImageFrame.TextLine[] textLineArray) {
        boolean deliver = false;
        try {
            // BitmapCropper is notified only for frames with at least one line.
            if (textLineArray.length > 0) {
                BitmapCropper.onLinesDetected();
            }
            for (int i = 0; i < textLineArray.length - 1; i++) {
                if (textLineArray[i].getText().toLowerCase().contains("")) {
                    this.partialScanFound = true;
                }
            }
            if (this.partialScanFound) {
                for (ImageFrame.TextLine textLine : textLineArray) {
                    // Spaces are stripped and the text is upper-cased before any length check.
                    String line = textLine.getText().replace(" ", "").toUpperCase();
                    if (line.length() == lineLength && line.matches("")) {
                        line = BitmapCropper.fixMrzFormat(line);
                    }
                    if (line.length() == lineLength && line.matches("")) {
                        line = BitmapCropper.fixMrzCharacters(line);
                    }
                    if (!firstLineFound && line.length() == lineLength && isFirstLine(line)) {
                        setFirstLine(line);
                    }
                    // A candidate equal to the stored second line is skipped. If setSecondLine
                    // leaves the line unmarked, it is retried with correctMrzLine and then with a
                    // recomputed check character.
                    if (!secondLineFound && line.length() == lineLength && isSecondLine(line) && !this.td3Model.secondLine.equals(line)) {
                        setSecondLine(line);
                        if (!secondLineFound) {
                            setSecondLine(BitmapCropper.correctMrzLine(line));
                        }
                        if (!secondLineFound) {
                            // Index 9 is replaced by the check character derived from itself.
                            // Characters 0 to 8 and 10 onward are kept as they were.
                            String checkCharacter = BitmapCropper.checkValueToString(BitmapCropper.toCheckValue(line.substring(9, 10)));
                            setSecondLine(line.substring(0, 9) + checkCharacter + line.substring(10));
                        }
                    }
                    // Remaining lines are not examined once isComplete() is true.
                    if (isComplete()) {
                        break;
                    }
                }
            }
            if (this.partialScanFound) {
                BitmapCropper.onPartialDocumentFound();
            }
            if (EvnefenIdentity.getBuiltInstance().getConfiguration().isEnablePartialScanning()) {
                // && binds tighter than ||, so a partial scan is needed only for the first group.
                // For example, scanLimit 3 makes globalScanLimit 4, which already meets
                // partialScanLimit 4 and delivers on every frame.
                if ((isComplete() || this.globalAttemptLimit >= this.maxAttempts) && this.partialScanFound
                        || this.globalScanLimit >= this.partialScanLimit || forceResult) {
                    deliver = true;
                }
            } else {
                deliver = isComplete();
            }
            // Nothing is delivered without a bitmap, even when deliver is true.
            if (deliver && bitmap != null) {
                this.passport.fromTD3Model(this.td3Model);
                deliverResult(this.passport, bitmap, frame);
            }
        } catch (Exception e) {
            // Only the message is carried over; the original exception is not attached as the
            // cause.
            ScanningException scanningException = new ScanningException(e.getLocalizedMessage());
            scanningException.setExceptionSeverity(ExceptionSeverity.Negligible);
            // Throwing through sneakyThrow lets a checked exception leave without a throws clause.
            throw sneakyThrow(scanningException);
        }
    }

    // Rethrows the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
