/*
 * Pulls firearms-license fields out of the OCR text lines of a frame into a
 * PhilippinesFirearmsLicenseModel. scanLines is the entry point. It first checks whether any line
 * mentions "firearm", then collectLabelMatches fuzzily locates the printed labels, and then each
 * line passes through per-field extractors that read the value beside a matched label and write it
 * to the shared model. The label lines, the model and hasFirearmText are instance state that
 * persists between calls, so values found in earlier frames stay. After the pass, the scanner
 * decides whether to capture and hands the bitmap to processBitmap.
 */
package unnamed;

import android.util.Log;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.HorizontalAlignment;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.VerticalAlignment;
import com.evnefen.identity.countries.Philippines.FirearmsLicense.PhilippinesFirearmsLicenseModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.SneakyThrows;

public class FirearmsLicenseScanner extends BaseDocumentProcessor<PhilippinesFirearmsLicenseModel> {
    public ImageFrame.TextLine addressLabel;
    public ImageFrame.TextLine caliberLabel;
    public ImageFrame.TextLine dateApprovedLabel;
    /**
     * Either expiry label line, once matched, triggers the same expiry lookup in parseExpiryDate.
     */
    public ImageFrame.TextLine dateExpiryLabel;
    public ImageFrame.TextLine expiryDateLabel;
    public ImageFrame.TextLine firearmIdLabel;
    public ImageFrame.TextLine fullNameLabel;
    public ImageFrame.TextLine makeLabel;
    public ImageFrame.TextLine modelLabel;
    public ImageFrame.TextLine otherLicensesLabel;
    public ImageFrame.TextLine qualificationLabel;
    public ImageFrame.TextLine serialNumberLabel;
    /**
     * This is the match threshold passed to every label search except "Firearm ID No.", which uses
     * 0.3 instead.
     */
    public Float threshold = Float.valueOf(0.5f);
    public PhilippinesFirearmsLicenseModel model;
    /**
     * Both counters snapshot the ScanUtils static value plus one when the scanner is built, and
     * this class never changes them afterwards. scanLines compares them with minPasses and
     * passLimit to decide on a partial capture.
     */
    public int lineCount = ScanUtils.lineCount + 1;
    public int minPasses = 3;
    public int minLineCount = ScanUtils.minLineCount + 1;
    public int passLimit = 4;
    public boolean hasFirearmText = false;
    /**
     * collectLabelMatches replaces each list wholesale on every frame, and only element 0 of each
     * is ever used.
     */
    public List<FieldMatch> fullNameMatches = new ArrayList();
    public List<FieldMatch> qualificationMatches = new ArrayList();
    public List<FieldMatch> dateApprovedMatches = new ArrayList();
    public List<FieldMatch> dateExpiryMatches = new ArrayList();
    public List<FieldMatch> expiryDateMatches = new ArrayList();
    public List<FieldMatch> otherLicensesMatches = new ArrayList();
    public List<FieldMatch> addressMatches = new ArrayList();
    public List<FieldMatch> modelMatches = new ArrayList();
    public List<FieldMatch> kindMakeMatches = new ArrayList();
    public List<FieldMatch> serialNumberMatches = new ArrayList();
    public List<FieldMatch> caliberMatches = new ArrayList();
    public List<FieldMatch> firearmIdMatches = new ArrayList();
    /**
     * Uses Locale.US, the same locale each check below parses with.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMMddyyyy", Locale.US);
    /**
     * These are the characters ScanUtils.tokenize splits a date word on, before normalizeDate
     * rejoins the tokens with spaces.
     */
    public String[] separators = {",", "."};
    /**
     * This is the whole-line date shape used by the expiry fallback. It expects a 2-digit, 4-digit
     * or 3-letter part, then a 3-letter or 2-digit part, then a 2- or 4-digit part, with each pair
     * joined by one or more separator characters. The line is lowercased before matching, so
     * letter case never matters.
     */
    public String dateRegex = "^(([0-9]{2}|[0-9]{4}|[a-zA-Z]{3})( |-|.|,)+([a-zA-Z]{3}|[0-9]{2})( |-|.|,)+([0-9]{2}|[0-9]{4}))$";

    public FirearmsLicenseScanner(PhilippinesFirearmsLicenseModel philippinesFirearmsLicenseModel) {
        this.model = philippinesFirearmsLicenseModel;
    }

    /**
     * Finds each label by fuzzy match against its printed text and keeps the line of the first
     * match. A label with no match in this frame keeps whatever line an earlier call stored, or
     * stays null.
     */
    public final void collectLabelMatches(ImageFrame.TextLine[] textLineArr) {
        this.fullNameMatches = ScanUtils.findFieldMatches("Last Name, First Name, Middle Name", textLineArr, this.threshold);
        this.qualificationMatches = ScanUtils.findFieldMatches("Qualification", textLineArr, this.threshold);
        this.dateApprovedMatches = ScanUtils.findFieldMatches("Date Approved", textLineArr, this.threshold);
        this.dateExpiryMatches = ScanUtils.findFieldMatches("Date Expiry", textLineArr, this.threshold);
        this.expiryDateMatches = ScanUtils.findFieldMatches("Expiry Date", textLineArr, this.threshold);
        this.otherLicensesMatches = ScanUtils.findFieldMatches("Other Licenses", textLineArr, this.threshold);
        this.addressMatches = ScanUtils.findFieldMatches("Address", textLineArr, this.threshold);
        this.modelMatches = ScanUtils.findFieldMatches("Model", textLineArr, this.threshold);
        this.kindMakeMatches = ScanUtils.findFieldMatches("Kind/Make", textLineArr, this.threshold);
        this.serialNumberMatches = ScanUtils.findFieldMatches("Serial No.", textLineArr, this.threshold);
        this.caliberMatches = ScanUtils.findFieldMatches("Caliber", textLineArr, this.threshold);
        // The lower 0.3 threshold lets a weaker match count for this one label than the 0.5 used
        // elsewhere.
        this.firearmIdMatches = ScanUtils.findFieldMatches("Firearm ID No.", textLineArr, 0.3f);
        if (this.fullNameMatches.size() > 0) {
            this.fullNameLabel = this.fullNameMatches.get(0).line;
        }
        if (this.qualificationMatches.size() > 0) {
            this.qualificationLabel = this.qualificationMatches.get(0).line;
        }
        if (this.dateApprovedMatches.size() > 0) {
            this.dateApprovedLabel = this.dateApprovedMatches.get(0).line;
        }
        if (this.dateExpiryMatches.size() > 0) {
            this.dateExpiryLabel = this.dateExpiryMatches.get(0).line;
        }
        if (this.expiryDateMatches.size() > 0) {
            this.expiryDateLabel = this.expiryDateMatches.get(0).line;
        }
        if (this.otherLicensesMatches.size() > 0) {
            this.otherLicensesLabel = this.otherLicensesMatches.get(0).line;
        }
        if (this.addressMatches.size() > 0) {
            this.addressLabel = this.addressMatches.get(0).line;
        }
        // The "Kind/Make" matches feed makeLabel.
        if (this.kindMakeMatches.size() > 0) {
            this.makeLabel = this.kindMakeMatches.get(0).line;
        }
        if (this.modelMatches.size() > 0) {
            this.modelLabel = this.modelMatches.get(0).line;
        }
        if (this.caliberMatches.size() > 0) {
            this.caliberLabel = this.caliberMatches.get(0).line;
        }
        if (this.serialNumberMatches.size() > 0) {
            this.serialNumberLabel = this.serialNumberMatches.get(0).line;
        }
        if (this.firearmIdMatches.size() > 0) {
            this.firearmIdLabel = this.firearmIdMatches.get(0).line;
        }
    }

    /**
     * Acts only when textLine is the stored "Date Approved" label line. For any other line it
     * returns without touching the model.
     */
    public final void parseDateApproved(ImageFrame.TextLine textLine, ImageFrame.TextLine[] textLineArr) {
        try {
            if (this.dateApprovedLabel != null && this.dateApprovedLabel.equals(textLine)) {
                ImageFrame.OcrWord valueWord = ScanUtils.findWord(textLine, textLineArr, VerticalAlignment.InlineThreshold, 8.0f, -0.05f, null);
                if (valueWord == null) {
                    return;
                }
                // The value word is split on commas and periods, then normalizeDate rebuilds it as
                // MMMddyyyy. A null result means it could not be normalized, and nothing is
                // stored.
                String normalizedDate = ScanUtils.normalizeDate(ScanUtils.tokenize(valueWord.getText(), this.separators), " ", "MMMddyyyy");
                if (normalizedDate == null) {
                    return;
                }
                boolean isValidDate;
                // A trial parse with a fresh formatter decides validity. The stored value then
                // comes from a second parse with the shared dateFormat, which has the same pattern
                // and locale.
                try {
                    new SimpleDateFormat("MMMddyyyy", Locale.US).parse(normalizedDate);
                    isValidDate = true;
                } catch (ParseException e) {
                    isValidDate = false;
                }
                if (isValidDate) {
                    this.model.setDateApproved(this.dateFormat.parse(normalizedDate));
                }
            }
        } catch (Exception e) {
            // Any exception from this field is logged and swallowed, so a bad date never stops the
            // later extractors for the same line.
            Log.e("Firearms license", "Date approved using lines");
        }
    }

    public final void parseExpiryDate(ImageFrame.TextLine textLine, ImageFrame.TextLine[] textLineArr) {
        try {
            // Both label spellings lead to the same lookup. It uses offset -0.001, where the
            // approved date uses -0.05.
            if ((this.dateExpiryLabel != null && this.dateExpiryLabel.equals(textLine)) || (this.expiryDateLabel != null && this.expiryDateLabel.equals(textLine))) {
                ImageFrame.OcrWord valueWord = ScanUtils.findWord(textLine, textLineArr, VerticalAlignment.InlineThreshold, 8.0f, -0.001f, null);
                if (valueWord != null) {
                    String normalizedDate = ScanUtils.normalizeDate(ScanUtils.tokenize(valueWord.getText(), this.separators), " ", "MMMddyyyy");
                    if (normalizedDate != null) {
                        boolean isValidDate;
                        try {
                            new SimpleDateFormat("MMMddyyyy", Locale.US).parse(normalizedDate);
                            isValidDate = true;
                        } catch (ParseException e) {
                            isValidDate = false;
                        }
                        if (isValidDate) {
                            this.model.setDateExpiry(this.dateFormat.parse(normalizedDate));
                        }
                    }
                }
            }
            // Fallback: a line that itself looks like a date, once the serial number label was seen
            if (this.serialNumberLabel != null && this.model.getDateExpiry() == null && textLine.getText().toLowerCase().matches(this.dateRegex)) {
                // This path is reached for every line while no expiry is set, not only for label
                // lines. Because serialNumberLabel persists across calls, finding it once enables
                // this path for later frames too.
                String normalizedDate2 = ScanUtils.normalizeDate(ScanUtils.tokenize(textLine.getText(), this.separators), " ", "MMMddyyyy");
                if (normalizedDate2 != null) {
                    boolean isValidDate2 = true;
                    try {
                        new SimpleDateFormat("MMMddyyyy", Locale.US).parse(normalizedDate2);
                    } catch (ParseException e) {
                        isValidDate2 = false;
                    }
                    if (isValidDate2) {
                        this.model.setDateExpiry(this.dateFormat.parse(normalizedDate2));
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Firearms license", "Expiry date using lines");
        }
    }

    /**
     * Fills the full name from two label sources. One is the line strictly aligned with the name
     * label; the other is the line found beside the "Firearm ID No." label. Whichever label line
     * the loop reaches later overwrites the earlier value.
     */
    public final void parseFullName(ImageFrame.TextLine textLine, ImageFrame.TextLine[] textLineArr) {
        try {
            if (this.fullNameLabel != null && this.fullNameLabel.equals(textLine)) {
                ImageFrame.OcrWord nameWord = ScanUtils.findLineStrict(textLine, textLineArr, HorizontalAlignment.Inline, 2.0f, null);
                if (nameWord != null) {
                    String name = nameWord.getText();
                    // Requires more than 10 characters, which also rules out the empty string.
                    if (!name.equals("") && name.length() > 10) {
                        this.model.setFullName(name.toUpperCase());
                    }
                }
            }
            if (this.firearmIdLabel != null && this.firearmIdLabel.equals(textLine)) {
                // This path uses the looser findLine and also rejects text containing any digit,
                // so a number read beside the ID label is never taken as a name.
                ImageFrame.OcrWord nameWord2 = ScanUtils.findLine(textLine, textLineArr, HorizontalAlignment.Inline, 2.0f, null);
                if (nameWord2 != null) {
                    String name2 = nameWord2.getText();
                    if (!name2.equals("") && name2.length() > 10 && !name2.matches("^(.*[0-9]+.*)$")) {
                        this.model.setFullName(name2.toUpperCase());
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Firearms license", "Full name using lines");
        }
    }

    /**
     * Only four fields gate completion: full name, LTOPF number, expiry date and address. The
     * other fields are filled when found but never required. Returns false until some line, in
     * this call or an earlier one, has contained "firearm".
     */
    @Override
    public boolean isComplete() {
        if (!this.hasFirearmText) {
            return false;
        }
        return ((this.model.getFullName() != null) && this.model.getLicenseToOwnAndPossessFirearmNumber() != null) && this.model.getDateExpiry() != null && this.model.getAddress() != null;
    }

    @SneakyThrows
    public void scanLines(ImageFrame.TextLine[] textLineArr) {
        boolean shouldCapture;
        try {
            // An empty array skips resetScan. finishScan below still runs if firearm text was seen
            // in an earlier call.
            if (textLineArr.length > 0) {
                ScanUtils.resetScan();
            }
            shouldCapture = false;
            // Both loops run through the last line.
            for (int i = 0; i < textLineArr.length; i++) {
                // This class only ever sets hasFirearmText to true, so once any frame mentions
                // "firearm", every later frame goes through label matching.
                if (textLineArr[i].getText().toLowerCase().contains("firearm")) {
                    this.hasFirearmText = true;
                }
            }
            if (this.hasFirearmText) {
                collectLabelMatches(textLineArr);
                // The loop stops at the first line after which isComplete holds, so optional
                // fields on later lines are not read in this frame.
                for (int i2 = 0; i2 < textLineArr.length && !isComplete(); i2++) {
                    ImageFrame.OcrWord ltopfWord = textLineArr[i2];
                    try {
                        // Each line's whole text, lowercased, is tested against the license-number
                        // pattern and stored uppercased. A later matching line overwrites an
                        // earlier one.
                        if (ltopfWord.getText().toLowerCase().matches("^([0-9]{5}-[a-z]{3}[0-9]{7}-[a-z]{3})||([a-z]{3}[0-9]{6})$")) {
                            this.model.setLicenseToOwnAndPossessFirearmNumber(ltopfWord.getText().toUpperCase());
                        }
                    } catch (Exception e) {
                        Log.e("Firearms license", "LTOPF using lines");
                    }
                    // Each field extractor runs in its own try block or helper, so an exception in
                    // one still lets the others run on the same line.
                    parseFullName(textLineArr[i2], textLineArr);
                    ImageFrame.TextLine addressLine = textLineArr[i2];
                    try {
                        if (this.addressLabel != null && this.addressLabel.equals(addressLine)) {
                            // The address is accepted only if it is longer than 12 characters, and
                            // it is stored uppercased.
                            String address = ScanUtils.extractText(addressLine, textLineArr, 1, 2, "(.* *([0-9]{5}|[0-9]{4}|city))", "license");
                            if (!address.equals("") && address.length() > 12) {
                                this.model.setAddress(address.toUpperCase());
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Firearms license", "Address using lines");
                    }
                    ImageFrame.TextLine qualificationLine = textLineArr[i2];
                    try {
                        if (this.qualificationLabel != null && this.qualificationLabel.equals(qualificationLine)) {
                            // Qualification and other licenses both use offset 0.1 and reject any
                            // text containing a digit.
                            ImageFrame.OcrWord qualificationWord = ScanUtils.findWord(qualificationLine, textLineArr, VerticalAlignment.InlineThreshold, 8.0f, 0.1f, null);
                            if (qualificationWord != null) {
                                String qualification = qualificationWord.getText();
                                if (!qualification.matches("^(.*[0-9]+.*)$")) {
                                    this.model.setQualification(qualification.toUpperCase());
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Firearms license", "Qualification using lines");
                    }
                    parseDateApproved(textLineArr[i2], textLineArr);
                    parseExpiryDate(textLineArr[i2], textLineArr);
                    ImageFrame.TextLine otherLicensesLine = textLineArr[i2];
                    try {
                        if (this.otherLicensesLabel != null && this.otherLicensesLabel.equals(otherLicensesLine)) {
                            ImageFrame.OcrWord otherLicensesWord = ScanUtils.findWord(otherLicensesLine, textLineArr, VerticalAlignment.InlineThreshold, 8.0f, 0.1f, null);
                            if (otherLicensesWord != null) {
                                String otherLicenses = otherLicensesWord.getText();
                                if (!otherLicenses.matches("^(.*[0-9]+.*)$")) {
                                    this.model.setOtherLicenses(otherLicenses.toUpperCase());
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Firearms license", "Other license using lines");
                    }
                    ImageFrame.TextLine makeLine = textLineArr[i2];
                    try {
                        if (this.makeLabel != null && this.makeLabel.equals(makeLine)) {
                            // Make, model, serial and caliber share the 5.0E-4 offset. Make
                            // rejects digits, model takes any text, and serial number and caliber
                            // each require at least one digit.
                            ImageFrame.OcrWord makeWord = ScanUtils.findWord(makeLine, textLineArr, VerticalAlignment.InlineThreshold, 8.0f, 5.0E-4f, null);
                            if (makeWord != null) {
                                String make = makeWord.getText();
                                if (!make.matches("^(.*[0-9]+.*)$")) {
                                    this.model.setGunMake(make.toUpperCase());
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Firearms license", "Gun make using lines");
                    }
                    ImageFrame.TextLine modelLine = textLineArr[i2];
                    try {
                        if (this.modelLabel != null && this.modelLabel.equals(modelLine)) {
                            ImageFrame.OcrWord modelWord = ScanUtils.findWord(modelLine, textLineArr, VerticalAlignment.InlineThreshold, 8.0f, 5.0E-4f, null);
                            if (modelWord != null) {
                                this.model.setGunModel(modelWord.getText().toUpperCase());
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Firearms license", "Gun model using lines");
                    }
                    ImageFrame.TextLine serialLine = textLineArr[i2];
                    try {
                        if (this.serialNumberLabel != null && this.serialNumberLabel.equals(serialLine)) {
                            ImageFrame.OcrWord serialWord = ScanUtils.findWord(serialLine, textLineArr, VerticalAlignment.InlineThreshold, 8.0f, 5.0E-4f, null);
                            if (serialWord != null) {
                                String serialNumber = serialWord.getText();
                                if (serialNumber.matches("^(.*[0-9]+.*)$")) {
                                    this.model.setSerialNumber(serialNumber.toUpperCase());
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Firearms license", "Serial number using lines");
                    }
                    ImageFrame.TextLine caliberLine = textLineArr[i2];
                    try {
                        if (this.caliberLabel != null && this.caliberLabel.equals(caliberLine)) {
                            ImageFrame.OcrWord caliberWord = ScanUtils.findWord(caliberLine, textLineArr, VerticalAlignment.InlineThreshold, 8.0f, 5.0E-4f, null);
                            if (caliberWord != null) {
                                String caliber = caliberWord.getText();
                                if (caliber.matches("^(.*[0-9]+.*)$")) {
                                    this.model.setCaliber(caliber.toUpperCase());
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Firearms license", "Caliber using lines");
                    }
                }
            }
            // finishScan runs only when firearm text has been seen, in this call or earlier.
            if (this.hasFirearmText) {
                ScanUtils.finishScan();
            }
            if (EvnefenIdentity.getBuiltInstance().getConfiguration().isEnablePartialScanning()) {
                // Because && binds tighter than ||, this reads: (complete or minLineCount >=
                // minPasses) and firearm text, or lineCount >= passLimit, or forceCapture. For
                // example, if ScanUtils.lineCount was 3 when the scanner was built, lineCount is
                // 4, which meets passLimit 4 and captures even with no firearm text.
                if ((isComplete() || this.minLineCount >= this.minPasses) && this.hasFirearmText || this.lineCount >= this.passLimit || this.forceCapture) {
                    shouldCapture = true;
                }
            } else {
                // Without partial scanning, capture waits for all four required fields.
                shouldCapture = isComplete();
            }
            // A positive capture decision with no bitmap ends without calling processBitmap.
            if (!shouldCapture || this.bitmap == null) {
                return;
            }
            processBitmap(this.model, this.bitmap, this.cropRect);
        } catch (Exception e) {
            // Every exception that reaches here is rethrown as a ScanningException marked
            // Negligible, carrying only the localized message.
            ScanningException scanningException = new ScanningException(e.getLocalizedMessage());
            scanningException.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw scanningException;
        }
    }
}
