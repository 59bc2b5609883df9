/*
 * Reads a Philippines QC identification card from OCR text lines, frame by frame, and fills one
 * PhilippinesQCIdentificationCardModel. processFrame routes each frame by cardSide. On the front,
 * parseFields matches label text with a 0.6 threshold, stores the matched lines as anchors on the
 * instance, then walks the lines reading each field next to its anchor. On the back, it only marks
 * the side done. Each field parse is wrapped in its own try, so one bad value cannot skip the
 * rest. Once a side is accepted and an image is available, completeScan receives the model with
 * the inherited image and scanContext.
 */
package unnamed;

import lombok.SneakyThrows;
import android.util.Log;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.DocumentSide;
import com.evnefen.identity.SearchMode;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.countries.Philippines.PhilippinesQCIdentificationCard.PhilippinesQCIdentificationCardModel;
import com.evnefen.identity.enums.Sex;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhilippinesQcIdScanner extends BaseDocumentProcessor<PhilippinesQCIdentificationCardModel> {

    /**
     * Used for the final parse of each date field; the probes before it use a new US-locale
     * format.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("");
    /**
     * frontProcessed is set by parseFields, and backProcessed by processFrame on the back side.
     * Both are needed for isScanComplete.
     */
    public boolean frontProcessed = false, backProcessed = false;
    /**
     * Selects the branch taken in processFrame; this class never assigns it.
     */
    public DocumentSide cardSide = DocumentSide.Front;
    /**
     * One model accumulates values across frames. A later frame overwrites a field only when its
     * own parse succeeds.
     */
    public final PhilippinesQCIdentificationCardModel cardModel = new PhilippinesQCIdentificationCardModel();
    /**
     * Threshold passed to every findCandidates label search.
     */
    public final Float matchThreshold = 0.6f;
    /**
     * Anchor lines persist between frames, because parseFields replaces one only when its label is
     * found again. A frame's lines are compared to them with equals.
     */
    public ImageFrame.TextLine fullNameLine, dateOfBirthLine, civilStatusLine, dateIssuedLine,
            validUntilLine, disabilityTypeLine, citizenshipLine;

    /**
     * Candidate lists are rebuilt on each front frame, and only the first entry of each is used.
     */
    public List<FieldMatch> fullNameCandidates = new ArrayList<>();
    public List<FieldMatch> dateOfBirthCandidates = new ArrayList<>();
    public List<FieldMatch> dateIssuedCandidates = new ArrayList<>();
    public List<FieldMatch> civilStatusCandidates = new ArrayList<>();
    public List<FieldMatch> validUntilCandidates = new ArrayList<>();
    public List<FieldMatch> disabilityTypeCandidates = new ArrayList<>();
    public List<FieldMatch> citizenshipCandidates = new ArrayList<>();
    /**
     * Read by the partial-scanning check at the end of parseFields. partialFrameCount is compared
     * with minPartialFieldCount, and partialScanLimit with partialFrameLimit.
     */
    public int minPartialFieldCount = 3;
    public int partialFrameLimit = 4;
    public int partialScanLimit = BitmapCropper.DEFAULT_PARTIAL_SCAN_LIMIT;
    public int partialFrameCount = BitmapCropper.DEFAULT_FRAME_COUNT;

    @SneakyThrows
    public void processFrame(ImageFrame.TextLine[] lines) {
        // The manual-capture flag is copied to the model on every frame, before either side is
        // handled.
        cardModel.setManualCapture(isManualCapture);
        try {
            switch (cardSide) {
                case Front:
                    parseFields(lines);
                    break;

                case Back:
                    // The back side carries no parsed fields. Reaching it marks the side done and
                    // completes the scan when an image is present.
                    backProcessed = true;
                    if (image != null) {
                        completeScan(cardModel, image, scanContext);
                    }
                    break;
            }
        } catch (Exception e) {
            ScanningException exception = new ScanningException(e.getLocalizedMessage());
            exception.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw exception;
        }
    }

    public final void parseFields(ImageFrame.TextLine[] lines) {
        // sortLines runs here only when the frame has lines; it is called again, unconditionally,
        // after the loop.
        if (lines.length > 0)
            BitmapCropper.sortLines();
        // Each label is looked up with the same threshold. The citizenship anchor is the line
        // matching the signature label, and its value is read next to that line.
        fullNameCandidates = BitmapCropper.findCandidates("Last Name, First Name, M.I.", lines, matchThreshold);
        dateOfBirthCandidates = BitmapCropper.findCandidates("Date of Birth", lines, matchThreshold);
        civilStatusCandidates = BitmapCropper.findCandidates("Civil Status", lines, matchThreshold);
        dateIssuedCandidates =  BitmapCropper.findCandidates("Date Issued", lines, matchThreshold);
        validUntilCandidates = BitmapCropper.findCandidates("Valid Until", lines, matchThreshold);
        disabilityTypeCandidates = BitmapCropper.findCandidates("Disability Type", lines, matchThreshold);
        citizenshipCandidates = BitmapCropper.findCandidates("Cardholder Signature", lines, matchThreshold);

        if (fullNameCandidates.size() > 0) {
            fullNameLine = fullNameCandidates.get(0).line;
        }
        if (dateOfBirthCandidates.size() > 0) {
            dateOfBirthLine = dateOfBirthCandidates.get(0).line;
        }
        if (civilStatusCandidates.size() > 0) {
            civilStatusLine = civilStatusCandidates.get(0).line;
        }
        if (dateIssuedCandidates.size() > 0) {
            dateIssuedLine = dateIssuedCandidates.get(0).line;
        }
        if (validUntilCandidates.size() > 0) {
            validUntilLine = validUntilCandidates.get(0).line;
        }
        if (disabilityTypeCandidates.size() > 0) {
            disabilityTypeLine = disabilityTypeCandidates.get(0).line;
        }
        if (citizenshipCandidates.size() > 0) {
            citizenshipLine = citizenshipCandidates.get(0).line;
        }

        // The last line is never visited as textLine, only read as the next line. The loop stops
        // early once front and back are both processed, and with zero or one line its body never
        // runs.
        for (int i = 0; i < lines.length - 1 && !isScanComplete(); i++) {
            ImageFrame.TextLine textLine = lines[i];
            ImageFrame.OcrWord nextWord = lines[i + 1];

            try {

                // The full name is taken as the whole line right after the label line, not as a
                // word aligned to it.
                if (fullNameLine != null && fullNameLine.equals(textLine)) {
                    String fullName = nextWord.getText();
                    cardModel.setFullName(fullName);
                }

            } catch (Exception ignored) {
                Log.d("PhilippinesQCIDCard", "Couldn't parse full names");
            }

            try {
                if (dateOfBirthLine != null && dateOfBirthLine.equals(textLine)) {
                    // Dates are read from a word found with SearchMode.Inline and 1.0f. Civil
                    // status, disability type and citizenship use SearchMode.InlineThreshold with
                    // 2.0f.
                    ImageFrame.OcrWord word = BitmapCropper.findAlignedWord(textLine, lines, SearchMode.Inline, 1.0f, null);
                    if (word != null) {

                        String patternString = "";
                        Pattern pattern = Pattern.compile(patternString);
                        Matcher matcher = pattern.matcher(word.getText());
                        // Only the pattern's first group is used. It is cleaned with replaceText,
                        // stripSpaces and normalizeDigits before parsing.
                        if (matcher.find()) {
                            if (matcher.group(1) != null) {
                                String dob = matcher.group(1);
                                if (dob != null) {
                                    dob = BitmapCropper.replaceText(dob, "/", "");
                                    if (dob != null) {
                                        dob = BitmapCropper.stripSpaces(dob);
                                        dob = BitmapCropper.normalizeDigits(dob);

                                        // A fresh US-locale format probes the text first, so a
                                        // ParseException just leaves this date unset instead of
                                        // reaching the outer catch.
                                        boolean valid = true;
                                        try {
                                            SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.US);
                                            dateFormat.parse(dob);
                                        } catch (ParseException e) {
                                            valid = false;
                                        }

                                        if (valid) {
                                            Date dateOfBirth = dateFormat.parse(dob);
                                            cardModel.setDateOfBirth(dateOfBirth);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
                Log.d("PhilippinesQCIDCard", "Couldn't parse date of birth");
            }

            try {
                // Sex and the reference number are searched on every line, not next to an anchor,
                // so a later matching line overwrites an earlier one.
                ImageFrame.OcrWord word = lines[i];
                if (word.getText().equalsIgnoreCase("")) {
                    cardModel.setSex(Sex.Male);
                }
                if (word.getText().equalsIgnoreCase("")) {
                    cardModel.setSex(Sex.Female);
                }
            } catch (Exception ignored) {
                Log.d("PhilippinesQCIDCard", "Couldn't parse sex");
            }

            try {
                if (civilStatusLine != null && civilStatusLine.equals(textLine)) {
                    ImageFrame.OcrWord word = BitmapCropper.findAlignedWord(textLine, lines, SearchMode.InlineThreshold, 2.0f, null);
                    if (word != null) {
                        cardModel.setCivilStatus(word.getText());
                    }
                }
            } catch (Exception ignored) {
                Log.d("PhilippinesQCIDCard", "Couldn't parse civil status");
            }

            try {
                // This follows the same pattern, cleanup and probe sequence as the date of birth,
                // and stores the issue date.
                if (dateIssuedLine != null && dateIssuedLine.equals(textLine)) {
                    ImageFrame.OcrWord word = BitmapCropper.findAlignedWord(textLine, lines, SearchMode.Inline, 1.0f, null);
                    if (word != null) {
                        String patternString = "";
                        Pattern pattern = Pattern.compile(patternString);
                        Matcher matcher = pattern.matcher(word.getText());
                        if (matcher.find()) {
                            if (matcher.group(1) != null) {
                                String dateIssued = matcher.group(1);
                                if (dateIssued != null) {
                                    dateIssued = BitmapCropper.replaceText(dateIssued, "/", "");
                                    if (dateIssued != null) {
                                        dateIssued = BitmapCropper.stripSpaces(dateIssued);
                                        dateIssued = BitmapCropper.normalizeDigits(dateIssued);

                                        boolean valid = true;
                                        try {
                                            SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.US);
                                            dateFormat.parse(dateIssued);
                                        } catch (ParseException e) {
                                            valid = false;
                                        }

                                        if (valid) {
                                            Date date = dateFormat.parse(dateIssued);
                                            cardModel.setDateIssued(date);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
                Log.d("PhilippinesQCIDCard", "Couldn't parse date of birth");
            }

            try {
                // The same sequence again, storing the valid-until date.
                if (validUntilLine != null && validUntilLine.equals(textLine)) {
                    ImageFrame.OcrWord word = BitmapCropper.findAlignedWord(textLine, lines, SearchMode.Inline, 1.0f, null);
                    if (word != null) {
                        String patternString = "";
                        Pattern pattern = Pattern.compile(patternString);
                        Matcher matcher = pattern.matcher(word.getText());
                        if (matcher.find()) {
                            if (matcher.group(1) != null) {
                                String dob = matcher.group(1);
                                if (dob != null) {
                                    dob = BitmapCropper.replaceText(dob, "/", "");
                                    if (dob != null) {
                                        dob = BitmapCropper.stripSpaces(dob);
                                        dob = BitmapCropper.normalizeDigits(dob);

                                        boolean valid = true;
                                        try {
                                            SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.US);
                                            dateFormat.parse(dob);
                                        } catch (ParseException e) {
                                            valid = false;
                                        }

                                        if (valid) {
                                            Date validUntil = dateFormat.parse(dob);
                                            cardModel.setValidUntil(validUntil);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
                Log.d("PhilippinesQCIDCard", "Couldn't parse date of birth");
            }

            try {
                if (disabilityTypeLine != null && disabilityTypeLine.equals(textLine)) {
                    ImageFrame.OcrWord word = BitmapCropper.findAlignedWord(textLine, lines, SearchMode.InlineThreshold, 2.0f, null);
                    if (word != null) {
                        cardModel.setDisabilityType(word.getText());
                    }
                }
            } catch (Exception ignored) {
                Log.d("PhilippinesQCIDCard", "Couldn't parse disability type");
            }

            try {
                // The reference number needs no anchor. Any line whose text matches the pattern
                // supplies group 1, with spaces stripped and digits normalized.
                ImageFrame.OcrWord word = lines[i];
                String patternString = "";
                Pattern pattern = Pattern.compile(patternString);
                Matcher matcher = pattern.matcher(word.getText());
                if (matcher.find()) {
                    if (matcher.group(1) != null) {
                        String reference = matcher.group(1);
                        if (reference != null) {
                            reference = BitmapCropper.stripSpaces(reference);
                            reference = BitmapCropper.normalizeDigits(reference);
                            cardModel.setQcReferenceNumber(reference);
                        }
                    }
                }
            } catch (Exception ignored) {
                Log.d("PhilippinesQCIDCard", "Couldn't parse reference number");
            }

            try {
                if (citizenshipLine != null && citizenshipLine.equals(textLine)) {
                    ImageFrame.OcrWord word = BitmapCropper.findAlignedWord(textLine, lines, SearchMode.InlineThreshold, 2.0f, null);
                    if (word != null) {
                        cardModel.setCitizenType(word.getText());
                    }
                }
            } catch (Exception ignored) {
                Log.d("PhilippinesQCIDCard", "Couldn't parse citizenship type");
            }
        }
        // sortLines runs again after the field loop, whether or not the frame had lines.
        BitmapCropper.sortLines();
        // With partial scanning enabled the front side is also accepted once the counters reach their limits
        if (EvnefenIdentity.getBuiltInstance().getConfiguration().isEnablePartialScanning() ? isScanComplete() || partialFrameCount >= minPartialFieldCount || partialScanLimit >= partialFrameLimit || isManualCapture : frontProcessed) {
            // frontProcessed is set only when an image exists, so a frame without an image cannot
            // complete the front.
            if (image != null) {
                frontProcessed = true;
            }
        }

        // completeScan runs on every front frame once frontProcessed is true and an image exists,
        // not just on the first such frame.
        if (frontProcessed && image != null) {
            completeScan(cardModel, image, scanContext);
        }

    }

    /**
     * True only after both sides are processed; it also ends the parseFields loop early.
     */
    @Override
    public boolean isScanComplete() {
        return frontProcessed && backProcessed;
    }
}
