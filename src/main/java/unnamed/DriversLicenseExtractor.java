/*
 * Pulls identity-card fields out of recognised text lines and submits them through the inherited
 * submitResult once enough is found. The public side field picks the parse: the Front path parses
 * names, nationality, address, dates, agency and licence number from line pairs, and the Back path
 * only looks for a nine-digit token. Both paths share inherited state (pending, scanned,
 * linesReady, bitmap, faceRect, licenseModel), which persists between calls, so later frames build
 * on earlier ones. A result is submitted only when a bitmap is present.
 */
package unnamed;

import android.util.Log;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.DocumentSide;
import com.evnefen.identity.countries.Philippines.DriversLicense.PhilippinesDriversLicenseModel;
import com.evnefen.identity.enums.Sex;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DriversLicenseExtractor extends DriversLicenseParser {

    /**
     * Defaults to Front. The dispatch in extractFields uses only ordinals 0 and 1 and ignores any
     * other value.
     */
    public DocumentSide side = DocumentSide.Front;

    public DriversLicenseExtractor(PhilippinesDriversLicenseModel philippinesDriversLicenseModel) {
        super(philippinesDriversLicenseModel);
    }

    public void extractFields(ImageFrame.TextLine[] textLineArr) {
        try {
            int ordinal = this.side.ordinal();
            if (ordinal == 0) {
                extractFrontFields(textLineArr);
            } else if (ordinal == 1) {
                extractBackFields(textLineArr);
            }
        } catch (Exception e) {
            // Any exception from either path is rewrapped with Negligible severity, so callers see
            // one exception type.
            ScanningException scanningException = new ScanningException(e.getLocalizedMessage());
            scanningException.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw sneakyThrow(scanningException);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Stops at the first element that is exactly nine digits, such as "123456789"; "12345678A" is
     * skipped. An element's text is the regex input, not the whole line. If pending is already
     * true on entry, both loops exit at once and the method goes straight to submission.
     */
    public void extractBackFields(ImageFrame.TextLine[] textLineArr) {
        int i2 = 0;
        while (true) {
            if (i2 < textLineArr.length) {
                Iterator<ImageFrame.TextElement> it = textLineArr[i2].getElements().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ImageFrame.TextElement next = it.next();
                    // The length check skips the regex for every token not nine characters long.
                    if (!this.pending && next.getText().length() == 9) {
                        String text = next.getText();
                        try {
                            if (text.length() == 9 && Pattern.compile("^([0-9]{9})$").matcher(text).matches()) {
                                this.pending = true;
                            }
                        } catch (Exception unused) {
                        }
                    }
                    // Breaks the element loop, and the check after it breaks the line loop, so
                    // scanning ends at the first match.
                    if (this.pending) {
                        break;
                    }
                }
                if (this.pending) {
                    break;
                }
                i2++;
            } else {
                break;
            }
        }
        if (this.pending && this.bitmap != null) {
            submitResult(this.licenseModel, this.bitmap, this.faceRect);
        }
    }

    public void extractFrontFields(ImageFrame.TextLine[] textLineArr) {
        try {
            // The cropper is reset only for non-empty frames, so an empty frame keeps earlier
            // cropper state.
            if (textLineArr.length > 0) {
                BitmapCropper.reset();
            }
            for (int i = 0; i < textLineArr.length; i++) {
                // A case-insensitive "driver" on any line marks the frame as a licence. This
                // method never clears the flag.
                if (textLineArr[i].getText().toLowerCase().contains("driver")) {
                    this.scanned = true;
                }
            }
            if (this.scanned) {
                extractLines(textLineArr);
                // Walks adjacent pairs, so the last line is never the current line, and a frame of
                // 0 or 1 lines parses nothing. The loop stops early once isScanReady reports true.
                for (int i2 = 0; i2 < textLineArr.length - 1 && !isScanReady(); i2++) {
                    parseNames(textLineArr[i2], textLineArr[i2 + 1]);
                    parseNationality(textLineArr[i2], textLineArr);
                    try {
                        if (this.addressBlock != null && this.addressBlock.equals(textLineArr[i2])) {
                            // The value must end in four or five digits or "city" and is searched
                            // for relative to the address block line.
                            String p = BitmapCropper.findValue(textLineArr[i2], textLineArr, 1, 2, "(.* *([0-9]{5}|[0-9]{4}|city))", "license");
                            // Short matches are rejected. A 12-character result is dropped and a
                            // 13-character one is kept.
                            if (!p.equals("") && p.length() > 12) {
                                this.licenseModel.setAddress(p.toUpperCase());
                            }
                        }
                    } catch (Exception unused) {
                        Log.e("Drivers license", "Address using lines");
                    }
                    parseDateOfBirth(textLineArr[i2], textLineArr);
                    parseExpirationDate(textLineArr[i2], textLineArr);
                    try {
                        if (textLineArr[i2].getText().toLowerCase().equals("")) {
                            this.licenseModel.setSex(Sex.Male);
                        }
                        if (textLineArr[i2].getText().toLowerCase().equals("")) {
                            this.licenseModel.setSex(Sex.Female);
                        }
                    } catch (Exception unused2) {
                        Log.e("Drivers license", "Sex using lines");
                    }
                    parseAgencyCode(textLineArr[i2], textLineArr);
                    try {
                        Matcher matcher = Pattern.compile("").matcher(textLineArr[i2].getText());
                        if (matcher.find() && matcher.group(1) != null) {
                            String group = matcher.group(1);
                            this.licenseModel.setLicenseNumber(group.toUpperCase());
                        }
                    } catch (Exception unused3) {
                        Log.e("Drivers license", "License Number using lines");
                    }
                }
            }
            // linesReady stays set once complete, so later frames with a bitmap resubmit.
            if (isComplete() && this.bitmap != null) {
                this.linesReady = true;
            }
        } catch (Exception unused4) {
        }
        // This sits outside the try, so a failure in submitResult propagates to extractFields.
        if (this.linesReady && this.bitmap != null) {
            submitResult(this.licenseModel, this.bitmap, this.faceRect);
        }
    }

}
