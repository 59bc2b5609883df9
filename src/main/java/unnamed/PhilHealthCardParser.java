/*
 * Extracts identity fields from the OCR text lines of a PhilHealth card into a card model and
 * reports the model once it qualifies. parseCardText first scans all lines for a health keyword.
 * Only when one is found does it walk the lines again, running the number, sex, name,
 * date-of-birth and address extractors on each line until every field is set. The extractors
 * depend on each other: the name is found next to the line that equals the stored number, and
 * address and date of birth both need sex already set.
 */
package unnamed;

import android.util.Log;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.HorizontalAlignment;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.countries.Philippines.PhilHealthInsuranceCard.PhilippinesPhilHealthInsuranceCardModel;
import com.evnefen.identity.enums.Sex;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhilHealthCardParser extends BaseDocumentProcessor<PhilippinesPhilHealthInsuranceCardModel> {

    public PhilippinesPhilHealthInsuranceCardModel model;
    public SimpleDateFormat dateFormat;
    public String dateOfBirthPattern;
    public boolean hasHealthKeyword;
    public int minimumMatchCount;
    public int maximumLines;
    public int minimumHeight;
    public int minimumWidth;


    public PhilHealthCardParser(PhilippinesPhilHealthInsuranceCardModel idCardModel) {
        this.dateFormat = new SimpleDateFormat("");
        this.dateOfBirthPattern = "";
        this.model = idCardModel;
        this.minimumMatchCount = 3;
        this.maximumLines = 4;
        this.hasHealthKeyword = false;
        // Set to one more than the ScanUtils counts at construction. When partial scanning is on,
        // these are compared with minimumMatchCount 3 and maximumLines 4.
        this.minimumWidth = ScanUtils.scanCount + 1;
        this.minimumHeight = ScanUtils.frameCount + 1;
    }

    @Override
    public boolean isComplete() {
        // Complete only after a health keyword has been seen and all five fields are non-null.
        return hasHealthKeyword ? (model.getPhilHealthNumber() != null) && (model.getFullName() != null) && (model.getDateOfBirth() != null) && (model.getSex() != null) && (model.getAddress() != null) : false;
    }


    public void parseCardText(ImageFrame.TextLine[] textLines) {
        try {
            // beginScan runs only when there is at least one line; endScan further down runs only
            // when a keyword was found.
            if (textLines.length > 0) {
                ScanUtils.beginScan();
            }
            for (int i = 0; i < textLines.length; i++) {
                ImageFrame.TextLine textLine = textLines[i];

                // Any line containing "health" sets the flag, which also covers "philhealth". The
                // flag is never reset here, so it carries over to later calls on the same parser.
                if (textLine.getText().toLowerCase().contains("philhealth") || textLine.getText().toLowerCase().contains("health")) {
                    hasHealthKeyword = true;
                }
            }


            if (hasHealthKeyword) {
                // Stops as soon as isComplete turns true, so later lines cannot overwrite filled
                // fields. parseSex runs before the address and date extractors, so a sex found on
                // a line is already usable for that same line.
                for (int i = 0; i < textLines.length && !isComplete(); i++) {
                    try {
                        if (textLines[i].getText().matches("")) {
                            model.setPhilHealthNumber(textLines[i].getText().toUpperCase());
                        }
                    } catch (Exception e) {
                        Log.e("PhiliHealth Card", "PhilHealth number using lines");
                    }
                    parseSex(textLines[i]);
                    // The name is looked for only on the line whose text equals the stored number,
                    // so the number has to be found first, on this line or an earlier one.
                    parseFullName(textLines[i], textLines);
                    parseDateOfBirth(textLines[i]);
                    parseAddress(textLines[i], textLines);
                }
            }


            if (hasHealthKeyword) {
                ScanUtils.endScan();
            }


            // With partial scanning on, the model is reported when it is complete or minimumHeight
            // reaches minimumMatchCount (either way with the keyword seen), when minimumWidth
            // reaches maximumLines, or when forceComplete is set. Otherwise only a complete model
            // is reported. For example, minimumWidth 4 meets maximumLines 4 even without the
            // keyword.
            if (EvnefenIdentity.getBuiltInstance().getConfiguration().isEnablePartialScanning() ? ((isComplete() || minimumHeight >= minimumMatchCount) && hasHealthKeyword) || minimumWidth >= maximumLines || this.forceComplete : isComplete()) {
                // Nothing is reported until a frame bitmap is available.
                if (frameBitmap != null) {
                    onDocumentScanned(model, frameBitmap, frameData);
                }
            }
        } catch (Exception e) {
            // Other failures are wrapped with negligible severity and rethrown unchecked through
            // sneakyThrow, so parseCardText needs no throws clause.
            ScanningException scanningException = new ScanningException(e.getLocalizedMessage());
            scanningException.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw sneakyThrow(scanningException);
        }

    }

    public final void parseAddress(ImageFrame.TextLine textLine, ImageFrame.TextLine[] textLines) {
        try {
            // The address comes from the line that contains the detected sex word, built by
            // ScanUtils.joinNextLines starting from that line.
            if ((model.getSex() != null) && textLine.getText().toLowerCase().contains(model.getSex().toString().toLowerCase())) {
                String address = ScanUtils.joinNextLines(textLine, textLines, 1, 4, "");
                // A null or empty join leaves any earlier address unchanged.
                if ((address == null) || address.equals("")) {
                    return;
                }
                model.setAddress(address.toUpperCase());
            }
        } catch (Exception e) {
            Log.e("PhiliHealth Card", "Address using lines");
        }
    }

    public final void parseFullName(ImageFrame.TextLine textLine, ImageFrame.TextLine[] textLines) {
        try {
            if ((model.getPhilHealthNumber() != null) && textLine.getText().equals(model.getPhilHealthNumber())) {
                ImageFrame.OcrWord fullName = ScanUtils.findNearbyElement(textLine, textLines, HorizontalAlignment.Inline, 2.0f, null);
                // Inline candidates of ten characters or fewer are rejected, so a nine-letter word
                // next to the number is ignored.
                if (fullName != null && fullName.getText().length() > 10) {
                    model.setFullName(fullName.getText().toUpperCase());
                }
            }
        } catch (Exception e) {
            Log.e("PhiliHealth Card", "Full name using lines");
        }
    }

    public final void parseSex(ImageFrame.TextLine textLine) {
        try {
            // Each word has to follow a space, so a line that starts with the word does not match.
            // Female is tested first and wins when a line holds both.
            if (Pattern.compile(" (female)").matcher(textLine.getText().toLowerCase()).find()) {
                model.setSex(Sex.Female);
            } else if (Pattern.compile(" (male)").matcher(textLine.getText().toLowerCase()).find()) {
                model.setSex(Sex.Male);
            }
        } catch (Exception e) {
            Log.e("PhiliHealth Card", "Sex using lines");
        }
    }

    public final void parseDateOfBirth(ImageFrame.TextLine textLine) {
        try {
            Matcher matcher = Pattern.compile(dateOfBirthPattern).matcher(textLine.getText().toLowerCase());
            // A date is accepted only when group 1 captured text and sex is already known.
            if (matcher.find() && (matcher.group(1) != null) && (model.getSex() != null)) {
                // Commas, dots and hyphens are removed first, then spaces.
                String dateOfBirth = ScanUtils.removeCharacters(matcher.group(1), new String[]{",", ".", "-"});
                if ((dateOfBirth = ScanUtils.replaceText(dateOfBirth, " ", "")) != null) {
                    SimpleDateFormat sdfAmerica = new SimpleDateFormat("", Locale.US);
                    // The cleaned text has to parse with a US-locale formatter first; only then is
                    // it parsed with dateFormat and stored.
                    boolean isValid = true;
                    try {
                        sdfAmerica.parse(dateOfBirth);
                    } catch (ParseException e) {
                        isValid = false;
                    }
                    if (isValid) {
                        model.setDateOfBirth(dateFormat.parse(dateOfBirth));
                    }
                }
            }
        } catch (Exception e) {
            Log.e("PhiliHealth Card", "Date of birth using lines");
        }
    }

    // Throws the given exception without it having to be declared
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
