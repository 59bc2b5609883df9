/*
 * Reads the fields of a Philippine Professional Regulation Commission card from OCR text lines,
 * one frame per parseCard call, and fills the card model until it holds every field. A frame first
 * has to show one of the card's title words. Label lines are then located by fuzzy matching, and
 * for each line the extractors take the value aligned with a matching label. The label lines,
 * collected dates and detection flag are fields, so they carry over from frame to frame. After
 * each frame the scan finishes when the model is complete or, with partial scanning on, when the
 * retry or frame limits are met.
 */
package unnamed;

import android.util.Log;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.HorizontalAlignment;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.VerticalAlignment;
import com.evnefen.identity.countries.Philippines.ProfessionalRegulationCommissionCard.PhilippinesProfessionalRegulationCommissionCardModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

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
 * Parser class for the Philippines Professional Regulation Commission card.
 */
public class PrcCardParser extends BaseDocumentProcessor<PhilippinesProfessionalRegulationCommissionCardModel> {

    /**
     * Parses the normalized dates into Date values once the stricter MMddyyyy check in
     * extractDates has accepted them.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMddyy");
    /**
     * Matches two, two and four letters or digits separated by slashes, e.g. 12/31/2025. Letters
     * are accepted here, and correctOcrText is applied to the match afterwards.
     */
    public String datePattern = "([a-zA-Z0-9]{2}\\/[a-zA-Z0-9]{2}\\/[a-zA-Z0-9]{4})";

    public List<FieldMatch> lastNameHits = new ArrayList<>();
    public List<FieldMatch> firstNameHits = new ArrayList<>();
    public List<FieldMatch> middleInitialHits = new ArrayList<>();
    public List<FieldMatch> middleNameHits = new ArrayList<>();
    public List<FieldMatch> registrationNoHits = new ArrayList<>();
    public List<FieldMatch> validUntilHits = new ArrayList<>();
    /**
     * Collects matched dates across frames. Once two are held, index 0 has the later year and
     * becomes the valid-until date, and index 1 becomes the registration date.
     */
    public List<String> dateStrings = new ArrayList<>();
    /**
     * This field holds the first LAST NAME label match; registrationNoLabel2 holds the first
     * REGISTRATION NO. match.
     */
    public TextLine registrationNoLabel;
    public TextLine registrationNoLabel2;
    public TextLine firstNameLabel;
    public TextLine middleInitialLabel;
    public TextLine middleNameLabel;
    public TextLine validUntilLabel;

    /**
     * Passed as the match threshold to every findLabelMatches call.
     */
    public Float matchThreshold = 0.6f;

    public PhilippinesProfessionalRegulationCommissionCardModel cardModel;
    /**
     * With partial scanning on, a scan can finish once startLine reaches maxRetries or startFrame
     * reaches partialScanThreshold, under the conditions in parseCard.
     */
    public int maxRetries = 3;
    public int partialScanThreshold = 4;

    public int startFrame;
    public int startLine;
    public boolean cardDetected = false;

    public PrcCardParser(PhilippinesProfessionalRegulationCommissionCardModel model) {
        this.cardModel = model;
        // Both start values are taken once, one above BitmapCropper's counters at construction
        // time; e.g. a frameCount of 3 gives startFrame 4, which already meets
        // partialScanThreshold.
        this.startFrame = BitmapCropper.frameCount + 1;
        this.startLine = BitmapCropper.lineCount + 1;
    }

    public void parseCard(TextLine[] scannedLines) {
        try {
            // Frame bookkeeping runs only for frames that carry at least one line.
            if (scannedLines.length > 0) {
                BitmapCropper.onFrameStart();
            }
            for (int i = 0; i < scannedLines.length; i++) {
                TextLine st = scannedLines[i];

                // Any one of the three title words, in any letter case, marks the card as
                // detected. This is the only place the flag is set, and it is only ever set to
                // true.
                if (st.getText().toLowerCase().contains("professional")
                        || st.getText().toLowerCase().contains("regulation")
                        || st.getText().toLowerCase().contains("commission")) {
                    cardDetected = true;
                }
            }
            if (cardDetected) {
                collectLabels(scannedLines);
                // Lines are visited in order, and the loop stops as soon as every field is filled.
                // extractDates reads every line, while the other extractors act only when the
                // current line is their label line.
                for (int i = 0; i < scannedLines.length && !isComplete(); i++) {

                    // Pull dates from the current line
                    extractDates(scannedLines[i]);

                    // Pull details using lines
                    extractLastName(registrationNoLabel, scannedLines[i], scannedLines);
                    extractFirstName(firstNameLabel, scannedLines[i], scannedLines);
                    extractMiddleInitial(scannedLines[i], scannedLines);
                    extractRegistrationNumber(scannedLines[i], scannedLines);
                    // The profession is looked up from the VALID UNTIL label line.
                    extractProfession(validUntilLabel, scannedLines[i], scannedLines);

                }
            }
            if (cardDetected) {
                // Counted once for each frame that arrives after a card has been detected, whether
                // or not any fields were filled.
                BitmapCropper.onCardFrame();
            }

            boolean shouldFinish = false;
            if (EvnefenIdentity.getBuiltInstance().getConfiguration().isEnablePartialScanning()) {
                // With partial scanning, a detected card finishes when the model is complete or
                // when startLine has reached maxRetries. startFrame reaching partialScanThreshold,
                // or a finish request, ends the scan even without detection.
                if (((isComplete() || (startLine >= maxRetries)) && cardDetected)
                        || (startFrame >= partialScanThreshold) || finishRequested)
                    shouldFinish = true;
            } else {
                // Without partial scanning, only a complete model ends the scan.
                if (isComplete())
                    shouldFinish = true;
            }

            if (shouldFinish) {
                // No scan is finished while no frame bitmap is held, even when all fields are
                // complete.
                if (frameBitmap != null)
                    finishScan(cardModel, frameBitmap, frameData);
            }
        } catch (Exception e) {
            // Failures that escape the extractors are rethrown as a negligible ScanningException,
            // unchecked through sneakyThrow, so parseCard needs no throws clause.
            ScanningException exception = new ScanningException(e.getLocalizedMessage());
            exception.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw sneakyThrow(exception);
        }
    }

    /**
     * Extract the Professional Regulation Commission number from the text
     */
    public final void extractRegistrationNumber(TextLine scanned, TextLine[] scannedLines) {
        try {
            // Only the REGISTRATION NO. label line is searched for the aligned value.
            if (registrationNoLabel2 != null && registrationNoLabel2.equals(scanned)) {
                OcrWord foundNumber = BitmapCropper.findAlignedText(scanned, scannedLines, VerticalAlignment.InlineThreshold, 12, 0.005f,null);

                if (foundNumber != null) {
                    String value = BitmapCropper.removeStrings(foundNumber.getText(), new String[]{"►"}).trim();

                    // Only a value of exactly seven characters is accepted, after ► is removed and
                    // the text trimmed. For example, "► 0123456" becomes "0123456". Any other
                    // value leaves the number unset for a later line or frame.
                    if (value.length() == 7) {
                        value = BitmapCropper.formatValue(
                                BitmapCropper.correctOcrText(value));
                        cardModel.setRegistrationNumber(value);
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("PRCCard", "Registration number using lines");
        }
    }

    /**
     * Extract the registration and valid until dates from the text
     */
    public final void extractDates(TextLine scanned) {
        // Try to extract using scanned line and regex
        try {

            // Only the first date match in the lowercased line is taken.
            Pattern p = Pattern.compile(datePattern);
            Matcher m = p.matcher(scanned.getText().toLowerCase());

            if (m.find() && m.group(1) != null) {
                String date = m.group(1);
                // A null from normalizeDate drops the match.
                date = BitmapCropper.normalizeDate(date, "/", "mmddyy");
                if (date != null) {
                    date = BitmapCropper.correctOcrText(date);
                    date = BitmapCropper.formatValue(date);

                    // With one date stored, the date whose last four characters form the higher
                    // year goes first. A stored ...2020 and a new ...2025 give [2025 date, 2020
                    // date], and equal years keep arrival order. A third or later date is
                    // appended, and after that neither setter below runs again, because the size
                    // is no longer two.
                    if (dateStrings.size() == 1) {
                        int firstYear = Integer.parseInt(dateStrings.get(0).substring(dateStrings.get(0).length() - 4));
                        int secondYear = Integer.parseInt(date.substring(date.length() - 4));
                        if (secondYear > firstYear) {
                            dateStrings.add(0, date);
                        } else {
                            dateStrings.add(date);
                        }
                    } else {
                        dateStrings.add(date);
                    }
                }
            }

        } catch (Exception ex) {
            Log.e("PRCCard", "Dates using lines");
        }

        try{
            // The MMddyyyy check uses a SimpleDateFormat, which is lenient by default. It
            // therefore rejects only text it cannot read at all, not out-of-range months or days.
            if (dateStrings.size() == 2) {
                String date = dateStrings.get(1);
                boolean valid = true;
                SimpleDateFormat format = new SimpleDateFormat("MMddyyyy", Locale.US);
                try {
                    format.parse(date);
                } catch (ParseException e) {
                    valid = false;
                }
                if (valid) {
                    // Index 1, the earlier year, becomes the registration date.
                    Date d = dateFormat.parse(dateStrings.get(1));
                    cardModel.setRegistrationDate(d);
                }

            }
        } catch (Exception ex) {
            Log.e("PRCCard", "Registration date using lines");
        }
        try {
            if (dateStrings.size() == 2) {
                String date = dateStrings.get(0);
                boolean valid = true;
                SimpleDateFormat format = new SimpleDateFormat("MMddyyyy", Locale.US);
                try {
                    format.parse(date);
                } catch (ParseException e) {
                    valid = false;
                }
                if (valid) {
                    // Index 0, the later year, becomes the valid-until date.
                    Date d = dateFormat.parse(dateStrings.get(0));
                    cardModel.setValidUntil(d);
                }

            }
        } catch (Exception ex) {
            Log.e("PRCCard", "Valid until using lines");
        }
    }

    /**
     * Extract the profession from the text
     */
    private void extractProfession(TextLine prcNoLabel, TextLine scanned, TextLine[] scannedLines) {
        try {
            // The value aligned with the label serves as an anchor, and the profession is the text
            // found near that anchor.
            if (prcNoLabel != null && prcNoLabel.equals(scanned)) {
                TextLine professionAnchor = BitmapCropper.findAlignedText(scanned, scannedLines, VerticalAlignment.InlineThreshold, 12, 0.01f,null);
                if (professionAnchor != null) {
                    OcrWord foundNumber = BitmapCropper.findNearbyText(professionAnchor, scannedLines, HorizontalAlignment.InlineThreshold, 1, 2,null);
                    if (foundNumber != null) {
                        String value = foundNumber.getText();
                        cardModel.setProfession(value);
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("PRCCard", "Profession using lines");
        }
    }

    /**
     * Extract the last name from the text
     */
    private void extractLastName(TextLine prcNoLabel, TextLine scanned, TextLine[] scannedLines) {
        try {
            // The last, first and middle names are read the same way: the value aligned with the
            // label has ► removed, is trimmed and is upper-cased.
            if (prcNoLabel != null && prcNoLabel.equals(scanned)) {
                OcrWord foundNumber = BitmapCropper.findAlignedText(scanned, scannedLines, VerticalAlignment.InlineThreshold, 12, 0.005f,null);
                if (foundNumber != null) {
                    String value = BitmapCropper.removeStrings(foundNumber.getText(), new String[]{"►"}).trim();
                    value = value.toUpperCase();
                    cardModel.setLastName(value);
                }
            }
        } catch (Exception ex) {
            Log.e("PRCCard", "Last name using lines");
        }
    }

    /**
     * Extract the first name from the text
     */
    private void extractFirstName(TextLine prcNoLabel, TextLine scanned, TextLine[] scannedLines) {
        try {
            if (prcNoLabel != null && prcNoLabel.equals(scanned)) {

                OcrWord foundNumber = BitmapCropper.findAlignedText(scanned, scannedLines, VerticalAlignment.InlineThreshold, 12, 0.005f,null);
                if (foundNumber != null) {
                    String value = BitmapCropper.removeStrings(foundNumber.getText(), new String[]{"►"}).trim();
                    value = value.toUpperCase();
                    cardModel.setFirstName(value);
                }
            }
        } catch (Exception ex) {
            Log.e("PRCCard", "First name using lines");
        }
    }

    /**
     * Extract the middle initial from the text
     */
    public final void extractMiddleInitial(TextLine scanned, TextLine[] scannedLines) {
        try {

            // Either the MIDDLE NAME label line or the MIDDLE INITIAL/NAME label line can supply
            // the middle value.
            if ((middleNameLabel != null && middleNameLabel.equals(scanned)) ||
                    (middleInitialLabel != null && middleInitialLabel.equals(scanned))) {
                OcrWord foundNumber = BitmapCropper.findAlignedText(scanned, scannedLines, VerticalAlignment.InlineThreshold, 12, 0.005f,null);
                if (foundNumber != null) {
                    String value = BitmapCropper.removeStrings(foundNumber.getText(), new String[]{"►"}).trim();
                    value = value.toUpperCase();
                    cardModel.setMiddleInitialName(value);
                }
            }
        } catch (Exception ex) {
            Log.e("PRCCard", "Middle initial name using lines");
        }
    }

    /**
     * Each label keeps only its first match. When a frame has no match for a label, the line found
     * in an earlier frame is kept.
     */
    public final void collectLabels(TextLine[] scannedLines) {
        lastNameHits = BitmapCropper.findLabelMatches("LAST NAME", scannedLines, matchThreshold);
        firstNameHits = BitmapCropper.findLabelMatches("FIRST NAME", scannedLines, matchThreshold);
        middleNameHits = BitmapCropper.findLabelMatches("MIDDLE NAME", scannedLines, matchThreshold);
        middleInitialHits = BitmapCropper.findLabelMatches("MIDDLE INITIAL/NAME", scannedLines, matchThreshold);
        registrationNoHits = BitmapCropper.findLabelMatches("REGISTRATION NO.", scannedLines, matchThreshold);
        validUntilHits = BitmapCropper.findLabelMatches("VALID UNTIL", scannedLines, matchThreshold);

        if (lastNameHits.size() > 0)
            registrationNoLabel = lastNameHits.get(0).line;
        if (firstNameHits.size() > 0)
            firstNameLabel = firstNameHits.get(0).line;
        if (middleInitialHits.size() > 0)
            middleInitialLabel = middleInitialHits.get(0).line;
        if (middleNameHits.size() > 0)
            middleNameLabel = middleNameHits.get(0).line;
        if (registrationNoHits.size() > 0)
            registrationNoLabel2 = registrationNoHits.get(0).line;
        if (validUntilHits.size() > 0)
            validUntilLabel = validUntilHits.get(0).line;
    }

    @Override
    public boolean isComplete() {
        // True only after detection and only when all seven model fields are non-null. Each later
        // check can only turn found to false.
        if (!cardDetected)
            return false;

        boolean found = true;
        found = cardModel.getFirstName() != null;
        found = cardModel.getLastName() == null ? false : found;
        found = cardModel.getMiddleInitialName() == null ? false : found;
        found = cardModel.getProfession() == null ? false : found;
        found = cardModel.getRegistrationDate() == null ? false : found;
        found = cardModel.getRegistrationNumber() == null ? false : found;
        found = cardModel.getValidUntil() == null ? false : found;

        return found;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the checked exception passes out
        // undeclared. The declared return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
