/*
 * Pulls full name, social security number and date of birth from OCR text lines of a card into a
 * shared model, then reports completion. extractFields first checks whether any line mentions
 * "social" or "security system". Only then does it fuzzy-match a header line, read the name from
 * that line's inline neighbour, take the number from lines matching socialSecurityPattern, and
 * pass each line to extractDateOfBirth. Completion needs the header, a name and a number; with
 * partial scanning on, frame or line limits or forceComplete can also trigger onScanComplete.
 */
package unnamed;

import android.util.Log;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.HorizontalAlignment;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.countries.Philippines.SocialSecurityID.PhilippinesSocialSecurityIDModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lombok.SneakyThrows;

public class PhilippinesSocialSecurityIdParser extends BaseDocumentProcessor<PhilippinesSocialSecurityIDModel> {
    public ImageFrame.TextLine fullNameLine;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("");
    public String socialSecurityPattern="";
    public String dateOfBirthPattern="";

    public List<FieldMatch> matchedLines = new ArrayList<>();
    public PhilippinesSocialSecurityIDModel model;

    public Float confidenceThreshold = 0.75f;
    public int frameLimit = 3;
    public int lineLimit = 4;
    public int lineCount;
    public int frameCount;

    /**
     * Only ever set to true in this class, so once a header is seen it stays true for later calls
     * on the same instance.
     */
    public boolean hasSocialSecurityHeader = false;

    public PhilippinesSocialSecurityIdParser(PhilippinesSocialSecurityIDModel model) {

        this.model = model;
        // Both counters are taken from ScanUtils once, at construction, and are not changed here.
        // For example, a frameScanCount of 2 gives frameCount 3, which already meets frameLimit 3.
        lineCount = ScanUtils.lineScanCount + 1;
        frameCount = ScanUtils.frameScanCount + 1;
    }

    @SneakyThrows
    public void extractFields(ImageFrame.TextLine[] essentialLines) {

        try {

            // Boxes are drawn only when the frame has at least one line.
            if(essentialLines.length > 0)
                ScanUtils.trytoDrawBoxes();

            for (int i = 0; i < essentialLines.length; i++) {
                if (essentialLines[i].getText().toLowerCase().contains("social")
                        || essentialLines[i].getText().toLowerCase().contains("security system")) {
                    hasSocialSecurityHeader = true;
                }
            }

            if (hasSocialSecurityHeader) {

                matchedLines = ScanUtils.findMatchingLines("Social Security System", essentialLines, confidenceThreshold);

                if (matchedLines.size() > 0) {

                    // If nothing matches, fullNameLine keeps the value it had from an earlier
                    // call.
                    fullNameLine = matchedLines.get(0).line;
                }

                for (int i = 0; i < essentialLines.length; i++) {

                    // Stops as soon as name and number are set, so a date of birth on a later line
                    // may stay unread, since isComplete does not need it.
                    if (isComplete())
                        break;

                    ImageFrame.TextLine currentLine = essentialLines[i];

                    // Each field has its own try/catch, so a failure on one field is only logged
                    // and the loop goes on.
                    try {
                        if (fullNameLine != null && fullNameLine.equals(currentLine)) {

                            ImageFrame.OcrWord fullNameMatch = ScanUtils.findAdjacentLine(currentLine, essentialLines, HorizontalAlignment.Inline, 2.0f, null);
                            if (fullNameMatch != null) {
                                String fullName = fullNameMatch.getText();
                                // Only names longer than 10 characters are kept: "ABCDE FGHIJ"
                                // (11) is stored, while a 9-character text is ignored.
                                if (!fullName.equals("") && fullName.length() > 10) {
                                    model.setFullName(fullName.toUpperCase());
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("SSSID", "Full name using lines");
                    }

                    currentLine = essentialLines[i];

                    try {
                        String currentLineLower = currentLine.getText().toLowerCase();
                        // Matching uses the lowercased text, but the stored number is the original
                        // text in upper case.
                        if (currentLineLower.matches(socialSecurityPattern)) {
                            model.setSocialSecurityNumber(currentLine.getText().toUpperCase());
                        }
                    } catch (Exception e) {
                        Log.e("SSSID", "Social security number using lines");
                    }

                    currentLine = essentialLines[i];
                    extractDateOfBirth(currentLine);
                }
            }

            if(hasSocialSecurityHeader) {
                ScanUtils.finishLineScan();
            }

            // With partial scanning on, the scan completes when the header was seen and either the
            // model is complete or frameCount has reached 3. It also completes when lineCount
            // reaches 4, even without a header, or when forceComplete is set. Nothing is reported
            // unless a frame bitmap is present.
            if(EvnefenIdentity.getBuiltInstance().getConfiguration().isEnablePartialScanning())
            {
                if(((isComplete() || frameCount >= frameLimit) && hasSocialSecurityHeader) || lineCount >= lineLimit || forceComplete)
                {
                    if(frameBitmap != null)
                        onScanComplete(model, frameBitmap, frameData);
                }
            }
            else
            {
                if(isComplete())
                {
                    if(frameBitmap != null)
                        onScanComplete(model, frameBitmap, frameData);
                }
            }
        }
        catch (Exception ex) {

            // Any failure is rethrown as a ScanningException of Negligible severity; @SneakyThrows
            // lets it pass without a throws clause.
            ScanningException exc = new ScanningException(ex.getLocalizedMessage());
            exc.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw exc;
        }
    }

    /**
     * For a line matching dateOfBirthPattern, removes commas, periods and spaces, then normalizes
     * the date and test-parses it with a US-locale formatter. Only if that test succeeds is it
     * parsed again with dateFormat and stored.
     */
    public final void extractDateOfBirth(ImageFrame.TextLine currentLine) {
        try {
            String currentLineLower = currentLine.getText().toLowerCase();
            if (currentLineLower.matches(dateOfBirthPattern)) {
                String dob = currentLine.getText();
                String matchingString = ScanUtils.removeCharacters(dob, new String[]{",", "."});

                dob = ScanUtils.replace(matchingString, " ", "");

                if (dob != null) {
                    dob = ScanUtils.normalizeDate(dob);
                    boolean validFormat = false;
                    try {
                        new SimpleDateFormat("", Locale.US).parse(dob);
                        validFormat = true;
                    } catch (ParseException e) {
                        // not in the expected date format
                    }
                    if (validFormat) {
                        Date date = dateFormat.parse(dob);
                        model.setDateOfBirth(date);
                    }
                }
            }
        } catch (Exception e) {
            // Any other failure, such as an unmatched or null line text, is only logged, so
            // extractFields keeps going.
            Log.e("SSSID", "Date of birth using lines");
        }
    }

    @Override
    public boolean isComplete() {
        // Without the header the model never counts as complete, whatever fields it holds.
        if (!hasSocialSecurityHeader)
            return false;
        boolean canComplete = model.getFullName() != null;

        canComplete &= model.getSocialSecurityNumber() != null;

        return canComplete;
    }
}
