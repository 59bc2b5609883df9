/*
 * Finds labelled fields among OCR text lines and copies the values read beside them into a shared
 * PhilippinesDriversLicenseModel. extractLines must run first: it searches the lines for each
 * label text using matchThreshold and keeps the first hit per field as a block. Each parse method
 * then reads the value beside its block only when handed the line equal to that block, normalises
 * dates through BitmapCropper helpers, and logs and swallows any exception. isComplete then
 * decides from the attempt counters, the scanned flag and the model's filled fields whether
 * scanning can stop.
 */
package unnamed;

import android.util.Log;

import com.evnefen.identity.HorizontalAlignment;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.countries.Philippines.DriversLicense.PhilippinesDriversLicenseModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ImageFrame.OcrWord;
import unnamed.ImageFrame.TextLine;

/**
 * Abstract, so only subclasses are created; it takes forceComplete and the isScanReady contract
 * from BaseDocumentProcessor.
 */
public abstract class DriversLicenseParser extends BaseDocumentProcessor {
    /**
     * Shared output: the five parse methods each write their own fields here, and isComplete reads
     * them back when partial scanning is off.
     */
    public PhilippinesDriversLicenseModel licenseModel;

    public DriversLicenseParser(PhilippinesDriversLicenseModel licenseModel) {
        // Prepare the objects
        this.licenseModel = licenseModel;
        // Each counter starts one above the matching static count kept by BitmapCropper. For
        // example, a fullAttemptCount of 3 gives fullAttempts 4, which already meets
        // maxFullAttempts, so isComplete in partial mode returns true.
        this.fullAttempts = BitmapCropper.fullAttemptCount + 1;
        this.partialAttempts = BitmapCropper.partialAttemptCount + 1;
    }

    /**
     * isScanReady reports exactly this flag; in partial mode it lets a scanned result finish
     * before partialAttempts reaches its limit.
     */
    public boolean linesReady = false;
    public boolean pending = false;

    /**
     * Does the final parse of both dates, using the default locale rather than Locale.US.
     * SimpleDateFormat is lenient by default and places a two-digit yy year within 80 years before
     * and 20 after this instance's creation.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMddyy");

    public TextLine lastNameBlock;
    public TextLine addressBlock;
    public TextLine dateOfBirthBlock;
    public TextLine nationalityBlock;
    public TextLine expirationDateBlock;
    public TextLine agencyCodeBlock;

    public List<FieldMatch> nameLines = new ArrayList<>();
    public List<FieldMatch> addressLines = new ArrayList<>();
    public List<FieldMatch> dateOfBirthLines = new ArrayList<>();
    public List<FieldMatch> nationalityLines = new ArrayList<>();
    public List<FieldMatch> expirationDateLines = new ArrayList<>();
    public List<FieldMatch> agencyCodeLines = new ArrayList<>();
    public Float matchThreshold = 0.6f;

    public boolean scanned = false;

    /**
     * Both limits are compared with >= in isComplete; maxPartialAttempts only counts together with
     * scanned.
     */
    public int maxPartialAttempts = 3; // maximum attempts to get partial data
    public int partialAttempts; // attempts that have been made
    public int maxFullAttempts = 4; // maximum attempts to get full data
    public int fullAttempts; // attempts that have been made

    /**
     * Method to check if the scan is ready to begin
     */
    @Override
    public boolean isScanReady() {
        if (!linesReady) return false;
        return true;
    }

    /**
     * Must run before the parse methods, which compare each incoming line with the block fields
     * set here. The full match list for each of the six labels is kept, and its first entry
     * becomes that field's block.
     */
    public final void extractLines(TextLine[] textLines) {
        nameLines = BitmapCropper.findMatchingLines("Last Name, First Name, Middle Name", textLines, matchThreshold);
        addressLines = BitmapCropper.findMatchingLines("address", textLines, matchThreshold);
        dateOfBirthLines = BitmapCropper.findMatchingLines("Date of Birth", textLines, matchThreshold);
        nationalityLines = BitmapCropper.findMatchingLines("Nationality", textLines, matchThreshold);
        expirationDateLines = BitmapCropper.findMatchingLines("Expiration Date", textLines, matchThreshold);
        agencyCodeLines = BitmapCropper.findMatchingLines("Agency Code", textLines, matchThreshold);


        // A block is only overwritten when its list is non-empty, so a label found on an earlier
        // call stays in place when this call finds none.
        if (nameLines.size() > 0) lastNameBlock = nameLines.get(0).line;
        if (addressLines.size() > 0) addressBlock = addressLines.get(0).line;
        if (dateOfBirthLines.size() > 0) dateOfBirthBlock = dateOfBirthLines.get(0).line;
        if (nationalityLines.size() > 0) nationalityBlock = nationalityLines.get(0).line;
        if (expirationDateLines.size() > 0) expirationDateBlock = expirationDateLines.get(0).line;
        if (agencyCodeLines.size() > 0) agencyCodeBlock = agencyCodeLines.get(0).line;
    }

    public boolean isComplete() {
        // BitmapCropper.reset runs on every call once scanned is true, before any completeness
        // test and whatever the result.
        if (scanned) BitmapCropper.reset();

        // Partial mode completes on a scanned result that is ready or has used maxPartialAttempts,
        // on the full attempt limit, or on forceComplete. For example, scanned true, linesReady
        // false and partialAttempts 3 give true.
        if (EvnefenIdentity.getBuiltInstance().getConfiguration().isEnablePartialScanning()) {
            // If the scan is deemed to be complete
            if (((isScanReady() || partialAttempts >= maxPartialAttempts) && scanned)
                    || fullAttempts >= maxFullAttempts || forceComplete)
                return true; // Return complete

            // If not return incomplete
            return false;
        } else {
            // Check that we have succesful scan
            if (!scanned) return false;

            // Otherwise all nine model fields must be non-null; a single null field keeps the
            // result false.
            boolean complete = true;
            if (licenseModel.getNames() == null) complete = false;
            if (licenseModel.getLastName() == null) complete = false;
            if (licenseModel.getNationality() == null) complete = false;
            if (licenseModel.getSex() == null) complete = false;
            if (licenseModel.getDateOfBirth() == null) complete = false;
            if (licenseModel.getAddress() == null) complete = false;
            if (licenseModel.getLicenceNumber() == null) complete = false;
            if (licenseModel.getExpirationDate() == null) complete = false;
            if (licenseModel.getAgencyCode() == null) complete = false;

            return complete;
        }
    }

    /**
     * Acts only when textLine is the name label block, and reads the value from the separate
     * valueLine; text without a comma is ignored. For "ABC, DEF GHI", "ABC" becomes the last name
     * and "DEF GHI" the names, both upper-cased; anything after a second comma is dropped.
     */
    public final void parseNames(TextLine textLine, TextLine valueLine) {
        try {
            // If applicable
            if (lastNameBlock != null && lastNameBlock.equals(textLine)) {
                // Get the string value
                String midData = valueLine.getText();

                // If the comma seprated format is present; prioritize
                if (midData.contains(",")) {
                    // Parse the data sets
                    String[] nameSplit = midData.split(",");

                    // Validate
                    if (nameSplit.length > 1) {
                        // Get the last name
                        String lastName = nameSplit[0];

                        // Get the names
                        if (nameSplit[1].substring(1) != null) {
                            // substring(1) removes the character right after the comma, so with no
                            // space there the first letter of the names is lost. "ABC," splits to
                            // one part and is skipped by the length check.
                            String names = nameSplit[1].substring(1);

                            // Check if either data is invalid
                            if (lastName.length() > 1 && names.length() > 1) {
                                // Set the values
                                licenseModel.setLastName(lastName.toUpperCase());
                                licenseModel.setNames(names.toUpperCase());
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            // Any exception, such as "ABC,,DEF" making substring(1) throw on its empty second
            // part, is logged with a fixed message that omits the exception, and the model keeps
            // its earlier values.
            Log.e("Drivers license", "Names and Last Name using lines");
        }
    }

    public final void parseAgencyCode(TextLine textLine, TextLine[] textLines) {
        try {
            // If applicable
            if (agencyCodeBlock != null && agencyCodeBlock.equals(textLine)) {
                // Initialize
                OcrWord match = BitmapCropper.findInlineValue(textLine, textLines, HorizontalAlignment.InlineThreshold, 1.0f, null);

                // If detected
                if (match != null) {
                    // Get the string
                    String agenctCodeOcrWord = match.getText();

                    boolean containsDate = match.getText().toLowerCase().matches(".*([0-9]+\\/[0-9]+\\/[0-9]+).*");
                    if (containsDate) {
                        // Splitting on the date keeps only the text after the first date: "1/2/3
                        // AB1" gives parts "" and " AB1", so the stored code is " AB1" with its
                        // space. If the date ends the word, split drops the empty tail, parts[1]
                        // throws, and no agency code is set.
                        String[] parts = match.getText().split("([0-9]+\\/[0-9]+\\/[0-9]+)");
                        agenctCodeOcrWord = parts[1];
                    }

                    licenseModel.setAgencyCode(agenctCodeOcrWord.toUpperCase());
                }
            }
        } catch (Exception ignored) {
            Log.e("Drivers license", "Agency Code using lines");
        }
    }

    public final void parseDateOfBirth(TextLine textLine, TextLine[] textLines) {
        try {
            // If applicable
            if (dateOfBirthBlock != null && dateOfBirthBlock.equals(textLine)) {
                // Initialize
                OcrWord match = BitmapCropper.findInlineValue(textLine, textLines, HorizontalAlignment.Inline, 1.0f, null);

                // If detected
                if (match != null) {
                    // Initialize
                    Pattern expressionPattern = Pattern.compile("([0-9a-zA-Z]{4}/[0-9a-zA-Z]{2}/[0-9a-zA-Z]{2})");
                    // Takes only the first 4/2/2 run of letters or digits; letters are still
                    // accepted here, and the run goes through applyDatePattern with "yymmdd"
                    // before anything is parsed.
                    Matcher matcher = expressionPattern.matcher(match.getText());

                    // Find all possible matches
                    if (matcher.find()) {
                        // Check that the match isn't null; prevent anything unexepected from happening
                        if (matcher.group(1) != null) {
                            // Initialize the replacement
                            String LDReplace = BitmapCropper.applyDatePattern(matcher.group(1), "/", "yymmdd");

                            // If the pattern doesn't fail
                            if (LDReplace != null) {
                                String dateOfBirth = BitmapCropper.reorderDate(LDReplace);
                                dateOfBirth = BitmapCropper.cleanDate(dateOfBirth);

                                // Test if the date can be formed
                                boolean dateFormed = true;
                                // A throwaway Locale.US format tests the text so that a
                                // ParseException only clears dateFormed. parse reads just a
                                // leading prefix and, being lenient, rolls a month such as 13 into
                                // the next year instead of failing.
                                SimpleDateFormat format = new SimpleDateFormat("MMddyy", Locale.US);
                                try {
                                    format.parse(dateOfBirth);
                                } catch (ParseException e) {
                                    dateFormed = false;
                                }

                                // Check if the date self-validation is true
                                if (dateFormed) {
                                    // Get the date
                                    Date dateOfBirthDate = dateFormat.parse(dateOfBirth);
                                    // Set the date of birth
                                    licenseModel.setDateOfBirth(dateOfBirthDate);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            Log.e("Drivers license", "Date of Birth using lines");
        }
    }

    /**
     * Runs two independent checks. When textLine is the block, the word found inline with factor
     * 2.0f becomes the nationality. Then, for any line, text equal to "phl" ignoring case sets
     * "PHL", overwriting the first result when both apply.
     */
    public final void parseNationality(TextLine textLine, TextLine[] textLines) {
        try {
            // If applicable
            if (nationalityBlock != null && nationalityBlock.equals(textLine)) {
                // Initialize
                OcrWord match = BitmapCropper.findInlineValue(textLine, textLines, HorizontalAlignment.InlineThreshold, 2.0f, null);

                // If detected
                if (match != null) {
                    licenseModel.setNationality(match.getText().toUpperCase());
                }
            }

            // Initialize the nationality
            String nationality = textLine.getText();

            // If the nationality is in the right format
            if (nationality.toLowerCase().equals("phl"))
                licenseModel.setNationality(textLine.getText().toUpperCase());
        } catch (Exception ignored) {
            Log.e("Drivers license", "Nationality using lines");
        }
    }

    /**
     * Uses the same find, replace, reorder, clean and two-step parse pipeline as parseDateOfBirth,
     * with the Inline alignment and "yymmdd", but stores the expiration date.
     */
    public final void parseExpirationDate(TextLine textLine, TextLine[] textLines) {
        try {
            // If applicable
            if (expirationDateBlock != null && expirationDateBlock.equals(textLine)) {
                // Initialize
                OcrWord match = BitmapCropper.findInlineValue(textLine, textLines, HorizontalAlignment.Inline, 1.0f, null);

                // If detected
                if (match != null) {
                    // Initialize
                    Pattern expressionPattern = Pattern.compile("([0-9a-zA-Z]{4}/[0-9a-zA-Z]{2}/[0-9a-zA-Z]{2})");
                    Matcher matcher = expressionPattern.matcher(match.getText());

                    // Find all possible matches
                    if (matcher.find()) {
                        // Check that the match isn't null; prevent anything unexepected from happening
                        if (matcher.group(1) != null) {
                            // Initialize the replacement
                            String LDReplace = BitmapCropper.applyDatePattern(matcher.group(1), "/", "yymmdd");

                            // If the pattern doesn't fail
                            if (LDReplace != null) {
                                String expirationDate = BitmapCropper.reorderDate(LDReplace);
                                expirationDate = BitmapCropper.cleanDate(expirationDate);

                                // Test if the date can be formed
                                boolean dateFormed = true;
                                SimpleDateFormat format = new SimpleDateFormat("MMddyy", Locale.US);
                                try {
                                    format.parse(expirationDate);
                                } catch (ParseException e) {
                                    dateFormed = false;
                                }

                                // Check if the date self-validation is true
                                if (dateFormed) {
                                    // Get the date
                                    Date expirationDateDate = dateFormat.parse(expirationDate);
                                    // Set the expirationDate
                                    licenseModel.setExpirationDate(expirationDateDate);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            Log.e("Drivers license", "Expiration Date using lines");
        }
    }

}
