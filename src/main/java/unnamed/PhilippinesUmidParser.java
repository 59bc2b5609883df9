/*
 * Reads OCR text lines from a Philippine UMID card into a PhilippinesUnifiedMultipurposeIDModel,
 * one batch of lines per parseLines call. parseLines first looks for the card header, then finds
 * the label lines (surname, given name, middle name, address) by matching against matchThreshold.
 * It then runs every field parser over each line until all required fields are set. The parsers
 * share state through the model, crnText, birthDateText and the label lines, so later parsers
 * anchor on what earlier ones found, and this state carries over from one call to the next.
 * Completion is judged strictly or, with partial scanning, by counters, and a complete result goes
 * to completeScan.
 */
package unnamed;

import android.util.Log;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.HorizontalAlignment;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.VerticalAlignment;
import com.evnefen.identity.countries.Philippines.UnifiedMultipurposeID.PhilippinesUnifiedMultipurposeIDModel;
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

import lombok.SneakyThrows;

public class PhilippinesUmidParser extends BaseDocumentProcessor<PhilippinesUnifiedMultipurposeIDModel> {
    /**
     * Raw text of the line that produced the CRN; parseSurname compares each line with it to find
     * the surname printed below the number.
     */
    public String crnText = null;
    /**
     * Raw text of the line taken as the birth date; parseAddress joins the lines after it into the
     * address. The keyword or slash fallback sets it even when the date then fails to parse.
     */
    public String birthDateText = null;
    /**
     * Four, two and two characters separated by slashes, with letters allowed alongside digits, so
     * "1985/07/14" matches and so does a reading with a letter in place of a digit.
     */
    public String dateRegex = "([0-9a-zA-Z]{4}\\/[0-9a-zA-Z]{2}\\/[0-9a-zA-Z]{2})";
    /**
     * Turns the cleaned date string into the stored Date, but only after the probe parse in
     * parseBirthDate has accepted it.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMddyyyy");
    public List<FieldMatch> surnameMatches = new ArrayList<>();
    public List<FieldMatch> givenNameMatches = new ArrayList<>();
    public List<FieldMatch> middleNameMatches = new ArrayList<>();
    public List<FieldMatch> addressMatches = new ArrayList<>();
    /**
     * Threshold handed to TextLineUtils.findMatches for every label search.
     */
    public Float matchThreshold = 0.6F;
    /**
     * Label lines chosen by findFieldMatches; each field parser treats its label line as the
     * anchor and reads the value from that line or the one below. A new match replaces them, and
     * nothing clears them.
     */
    public ImageFrame.TextLine addressLine, surnameLine, givenNameLine, middleNameLine;
    /**
     * Used only under partial scanning: once lineCounter reaches this, a card with the header
     * counts as done even with fields missing.
     */
    public int minFieldCount = 3;
    /**
     * Under partial scanning, a scanCounter at or above this ends the scan whether or not the
     * header was seen.
     */
    public int maxAttempts = 4;
    /**
     * Any line containing the header words sets this, and nothing in this class sets it back to
     * false, so later calls keep parsing even when their lines lack the header.
     */
    public boolean hasUmidHeader = false;
    public PhilippinesUnifiedMultipurposeIDModel model;
    public int scanCounter;
    public int lineCounter;

    public PhilippinesUmidParser(PhilippinesUnifiedMultipurposeIDModel model) {
        this.model = model;
        // Both counters are TextLineUtils static values plus one, taken once here and never
        // updated by this class, so every parseLines call sees the same numbers. Example:
        // scannerHelper 3 gives scanCounter 4, which already meets maxAttempts 4.
        this.scanCounter = TextLineUtils.scannerHelper + 1;
        this.lineCounter = TextLineUtils.ocrProcessor + 1;
    }

    @Override
    public boolean isComplete() {
        // No field set counts as complete without the header.
        if (!hasUmidHeader) return false;
        // Starts from the given name and lets each later null force false, so all six fields must
        // be non-null; for example, only the address missing gives false. Sex is not checked.
        boolean complete = model.getGivenName() != null;
        complete = model.getSurname() == null ? false : complete;
        complete = model.getMiddleName() == null ? false : complete;
        complete = model.getDateOfBirth() == null ? false : complete;
        complete = model.getAddress() == null ? false : complete;
        complete = model.getCommonReferenceNumber() == null ? false : complete;
        return complete;
    }

    @SneakyThrows
    public void parseLines(ImageFrame.TextLine[] lines) {
        try {
            // resetIteration runs only when there are lines to read.
            if (lines.length > 0) {
                TextLineUtils.resetIteration();
            }
            // The card is recognised once any line carries the UMID header text
            for (int i = 0; i < lines.length; i++) {
                if (lines[i].getText().toLowerCase().contains("unified") ||
                        lines[i].getText().toLowerCase().contains("multi-purpose")) {
                    hasUmidHeader = true;
                }
            }
            if (hasUmidHeader) {
                // The label lines must be known before the loop, because parseSurname,
                // parseGivenName, parseMiddleName and parseAddress first test each line against
                // them.
                findFieldMatches(lines);
                // The parsers run in a fixed order on each line, and the order matters. parseCrn
                // sets crnText before parseSurname checks the same line, the surname feeds the
                // given-name fallback, the given name feeds the middle-name fallback, and
                // parseBirthDate sets birthDateText before parseAddress. The loop stops as soon as
                // isComplete holds.
                for (int i = 0; i < lines.length && !this.isComplete(); i++) {
                    parseSex(lines[i]);
                    parseCrn(lines[i]);
                    parseSurname(lines[i], lines);
                    parseGivenName(lines[i], lines);
                    parseMiddleName(lines[i], lines);
                    parseBirthDate(lines[i]);
                    parseAddress(lines[i], lines);
                }
            }
            if (hasUmidHeader) {
                TextLineUtils.logEvidence();
            }
            boolean documentComplete = false;
            if (EvnefenIdentity.getBuiltInstance().getConfiguration().isEnablePartialScanning()) {
                // && binds tighter than ||, so this reads ((complete or lineCounter >=
                // minFieldCount) and header) or scanCounter >= maxAttempts or forceCompletion; the
                // last two end the scan even without a header. Example: header seen, fields
                // missing, lineCounter 3 and minFieldCount 3 gives true.
                if ((this.isComplete() || lineCounter >= this.minFieldCount) &&
                        hasUmidHeader || this.scanCounter >= this.maxAttempts || forceCompletion) {
                    documentComplete = true;
                }
            } else {
                documentComplete = this.isComplete();
            }
            if (documentComplete) {
                // Without a bitmap nothing is delivered on this call, even when the document
                // counts as complete.
                if (frameBitmap != null) {
                    this.completeScan(model, frameBitmap, frameData);
                }
            }
        } catch (Exception ex) {
            // Any failure surfaces as a ScanningException that carries only the original message
            // and is marked Negligible.
            ScanningException exception = new ScanningException(ex.getLocalizedMessage());
            exception.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw exception;
        }
    }

    public final void parseSurname(ImageFrame.TextLine line, ImageFrame.TextLine[] lines) {
        try {
            // A surname label line with fewer than two elements holds only the label, so the
            // surname is sought on the line below within a 2.0 factor.
            if (surnameLine != null && surnameLine.equals(line)) {
                ImageFrame.TextLine match;
                if (line.getElements().toArray().length < 2) {
                    match = TextLineUtils.getTextLineBelow(line, lines, HorizontalAlignment.Ignore, 2.0F, null);
                    if (match != null) {
                        // If the line below is another label, the surname is read from the line
                        // inline above the surname label instead. A one-element line below is
                        // taken as the surname, and longer lines below are ignored.
                        if (match.getText().toLowerCase().contains("name") || match.getText().toLowerCase().contains("given")) {
                            String surnameText = TextLineUtils.getTextLineAbove(line, lines, VerticalAlignment.Inline, 1.0F, null).getText();
                            if (!surnameText.equals("")) {
                                model.setSurname(surnameText.toUpperCase());
                            }
                        } else if (match.getElements().toArray().length == 1) {
                            String surnameText = match.getText();
                            if (!surnameText.equals("")) {
                                model.setSurname(surnameText.toUpperCase());
                            }
                        }
                    }
                }
            }
            // Fallback once the CRN is known and the surname is still unset: the surname is
            // expected centred below the CRN line, within 6.0.
            if (model.getCommonReferenceNumber() != null &&
                    crnText != null && model.getSurname() == null && line.getText().equals(crnText)) {
                ImageFrame.TextLine match = TextLineUtils.getTextLineBelow(line, lines, HorizontalAlignment.Center, 6.0F, null);
                if (match != null) {
                    // When the nearer centred line is the surname label, a second search below the
                    // CRN line ignores alignment and uses a tighter 2.0 factor.
                    if (match.getText().toLowerCase().contains("surname")) {
                        match = TextLineUtils.getTextLineBelow(line, lines, HorizontalAlignment.Ignore, 2.0F, null);
                    }
                    if (match != null) {
                        String surnameText = match.getText();
                        if (!surnameText.equals("")) {
                            model.setSurname(surnameText.toUpperCase());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Each failure is logged and dropped, so the other parsers still run on this line.
            Log.e("UMID", "Surname using Lines");
        }
    }

    public final void parseGivenName(ImageFrame.TextLine line, ImageFrame.TextLine[] lines) {
        try {
            if (givenNameLine != null && givenNameLine.equals(line)) {
                ImageFrame.TextLine match = line;
                // A label line with fewer than three elements, such as "GIVEN NAME", carries no
                // value, so the line below is used; otherwise the value is on the label line
                // itself.
                if (line.getElements().toArray().length < 3) {
                    match = TextLineUtils.getTextLineBelow(line, lines, HorizontalAlignment.Ignore, 2.0F, null);
                }
                if (match != null) {
                    String givenNameText = match.getText();
                    // The removals are case-sensitive and keep spaces, so "GIVEN NAME JUAN"
                    // becomes "  JUAN", with two leading spaces, before uppercasing.
                    givenNameText = givenNameText.replace("GIVEN", "");
                    givenNameText = givenNameText.replace("NAME", "");
                    if (!givenNameText.equals("")) {
                        model.setGivenName(givenNameText.toUpperCase());
                    }
                }
            }
            // Fallback: any line containing the stored surname is treated as the surname line, and
            // the given name is sought centred below it within 4.0.
            if (model.getSurname() != null && model.getGivenName() == null) {
                if (line.getText().contains(model.getSurname())) {
                    ImageFrame.TextLine match = TextLineUtils.getTextLineBelow(line, lines, HorizontalAlignment.Center, 4.0F, null);
                    if (match != null) {
                        String givenNameText = "";
                        if (match.getText().toLowerCase().contains("given") || match.getText().toLowerCase().contains("name")) {
                            // A label with more than two elements carries the value, so its first
                            // element's text and "NAME" are removed. With a shorter label, the
                            // value is on the next centred line below the label.
                            if (match.getElements().toArray().length > 2) {
                                givenNameText = match.getText().replace(match.getElements().get(0).getText(), "");
                                givenNameText = givenNameText.replace("NAME", "");
                            } else {
                                match = TextLineUtils.getTextLineBelow(match, lines, HorizontalAlignment.Center, 4.0F, null);
                                if (match == null) return;
                                givenNameText = match.getText().toUpperCase();
                            }
                        } else {
                            givenNameText = match.getText().toUpperCase();
                        }
                        // Unlike the label branch, this path stores the text even if it is empty.
                        model.setGivenName(givenNameText);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("UMID", "Given name using Lines");
        }
    }

    public final void parseMiddleName(ImageFrame.TextLine line, ImageFrame.TextLine[] lines) {
        try {
            if (middleNameLine != null && middleNameLine.equals(line)) {
                ImageFrame.TextLine match = null;
                String middleNameText = null;
                // The rule matches the given name: with fewer than three elements the value is on
                // the line below, otherwise on the label line. The label words are then removed,
                // and the result is stored even if empty.
                if (line.getElements().toArray().length < 3) {
                    match = TextLineUtils.getTextLineBelow(line, lines, HorizontalAlignment.Ignore, 2.0F, null);
                    if (match != null) {
                        middleNameText = match.getText();
                    }
                } else {
                    middleNameText = line.getText();
                }
                if (middleNameText != null) {
                    middleNameText = middleNameText.replace("MIDDLE", "");
                    middleNameText = middleNameText.replace("NAME", "");
                    model.setMiddleName(middleNameText.toUpperCase());
                }
            }
            // Fallback on a line whose text equals the stored, uppercased given name. It runs even
            // when a middle name is already set, so it can replace that value.
            if (model.getGivenName() != null) {
                String givenName = model.getGivenName();
                if (line.getText().equals(givenName)) {
                    ImageFrame.TextLine match = TextLineUtils.getTextLineBelow(line, lines, HorizontalAlignment.Center, 4.0F, null);
                    if (match != null) {
                        String middleNameText = null;
                        if (match.getText().toLowerCase().contains("middle") || match.getText().toLowerCase().contains("name")) {
                            // The text of the first two elements (the label words) and all spaces
                            // are removed, so "MIDDLE NAME SANTOS" gives "SANTOS".
                            if (match.getElements().toArray().length > 2) {
                                middleNameText = match.getText().replace(match.getElements().get(0).getText(), "");
                                middleNameText = middleNameText.replace(match.getElements().get(1).getText(), "");
                                middleNameText = middleNameText.replace(" ", "");
                            }
                        } else {
                            middleNameText = match.getText();
                        }
                        model.setMiddleName(middleNameText.toUpperCase());
                    }
                }
            }
        } catch (Exception e) {
            Log.e("UMID", "Middle name using Lines");
        }
    }

    public final void parseSex(ImageFrame.TextLine line) {
        try {
            // The letter must sit between spaces inside the trimmed line, so "SEX M DOB" matches
            // but a line of just "M" does not. Female is tested second, so a line with both
            // markers ends as Female, and each matching line overwrites the previous value.
            if (line.getText().trim().toLowerCase().contains(" m ")) {
                model.setSex(Sex.Male);
            }
            if (line.getText().trim().toLowerCase().contains(" f ")) {
                model.setSex(Sex.Female);
            }
        } catch (Exception e) {
            Log.e("UMID", "Sex using Lines");
        }
    }

    public final void parseCrn(ImageFrame.TextLine line) {
        try {
            // Any line containing "crn" in any case is a candidate. The label forms are stripped,
            // then the text is cleaned and its characters normalised.
            if (line.getText().toLowerCase().contains("crn")) {
                String crn = line.getText();
                String[] remove = new String[]{"CRN-", "CRN -", "CRN"};
                crn = TextLineUtils.removeTokens(crn, remove);
                crn = TextLineUtils.cleanText(crn);
                crn = TextLineUtils.normalizeCharacters(crn);
                // Only the digits are checked; the stored number keeps its grouping
                String digits = crn.replace("-", "");
                digits = digits.replace(" ", "");
                // Requires exactly twelve digits once hyphens and spaces are gone; anything else
                // leaves the CRN unset.
                Pattern pattern = Pattern.compile("^(([0-9]{12}))$");
                Matcher matcher = pattern.matcher(digits);
                if (matcher.matches()) {
                    // For example, a cleaned value "0111 2345 6789" checks as 011123456789 and is
                    // stored as 0111-2345-6789.
                    crn = crn.trim();
                    crn = crn.replace(" ", "-");
                    model.setCommonReferenceNumber(crn.toUpperCase());
                    // The raw line text, not the number, is kept so that parseSurname can
                    // recognise this line again.
                    crnText = line.getText();
                }
            }
        } catch (Exception e) {
            Log.e("UMID", "Common reference number using Lines");
        }
    }

    public final void parseBirthDate(ImageFrame.TextLine line) {
        try {
            // The first path looks for a year/month/day form anywhere in the line. It runs even
            // after a date is stored, so a later match replaces both the date and birthDateText.
            Pattern pattern = Pattern.compile(dateRegex);
            Matcher matcher = pattern.matcher(line.getText());
            if (matcher.find()) {
                if (matcher.group(1) != null) {
                    String dateString = matcher.group(1);
                    dateString = TextLineUtils.reformatDate(dateString, "/", "yyyymmdd");
                    // reformatDate may return null, which ends this path.
                    if (dateString != null) {
                        dateString = TextLineUtils.cleanText(dateString);
                        dateString = TextLineUtils.normalizeCharacters(dateString);
                        if (dateString != null) {
                            // The probe parse only decides whether to store the date: a
                            // ParseException there leaves it unset, while a failure of
                            // dateFormat.parse below lands in the outer catch.
                            boolean isEighth = true;
                            try {
                                new SimpleDateFormat("mmddyy", Locale.US).parse(dateString);
                            } catch (ParseException e) {
                                isEighth = false;
                            }
                            if (isEighth) {
                                Date date = dateFormat.parse(dateString);
                                model.setDateOfBirth(date);
                                birthDateText = line.getText();
                            }
                        }
                    }
                }
            }
            // The second path runs only while no date is stored. A line qualifies if it mentions
            // date or birth, or has digits split by two slashes, such as "07/14/1985".
            if (model.getDateOfBirth() == null) {
                String dateString = null;
                if (line.getText().toLowerCase().contains("date") || line.getText().toLowerCase().contains("birth")) {
                    dateString = line.getText();
                    birthDateText = line.getText();
                }
                if (line.getText().matches("(.*[0-9]+.*\\/.*[0-9]+.*\\/[0-9]+.*)")) {
                    dateString = line.getText();
                    birthDateText = line.getText();
                }
                if (dateString != null) {
                    // The text before the first digit is removed as a token along with the label
                    // words; for "DATE OF BIRTH 07/14/1985" that text is "DATE OF BIRTH ".
                    String[] split = dateString.split("[0-9]");
                    String[] remove = new String[]{split[0], "DATE", "OF", "BIRTH"};
                    dateString = TextLineUtils.removeTokens(dateString, remove);
                    dateString = TextLineUtils.cleanText(dateString);
                    dateString = TextLineUtils.normalizeCharacters(dateString);
                    dateString = TextLineUtils.reformatDate(dateString, "/", "yyyymmdd");
                    if (dateString != null) {
                        boolean isEighth = true;
                        try {
                            new SimpleDateFormat("mmddyyyy", Locale.US).parse(dateString);
                        } catch (ParseException e) {
                            isEighth = false;
                        }
                        if (isEighth) {
                            Date date = dateFormat.parse(dateString);
                            model.setDateOfBirth(date);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("UMID", "Birth date using Lines");
        }
    }

    public final void parseAddress(ImageFrame.TextLine line, ImageFrame.TextLine[] lines) {
        try {
            String addressText = null;
            // Label branch: joinFollowingLines gets the label line, the arguments 1 and 4, and a
            // format that ends in a space and a four- or five-digit number, as in "... CITY 1100".
            // This branch runs even when an address is already set.
            if (addressLine != null && addressLine.equals(line)) {
                String addressFormat = "^(.* ([0-9]{5}|[0-9]{4}))$";
                addressText = TextLineUtils.joinFollowingLines(line, lines, 1, 4, addressFormat);
            }
            // Fallback once a date is stored and the address is still unset: the lines after the
            // birth-date line are joined the same way.
            if (model.getDateOfBirth() != null && birthDateText != null && model.getAddress() == null) {
               if (line.getText().equals(birthDateText)) {
                   String addressFormat = "^(.* ([0-9]{5}|[0-9]{4}))$";
                   addressText = TextLineUtils.joinFollowingLines(line, lines, 1, 4, addressFormat);
               }
            }
            // Results shorter than 15 characters are dropped, so a lone "CITY 1100" (9 characters)
            // is not stored.
            if (addressText != null && !addressText.equals("") && addressText.length() >= 15) {
                model.setAddress(addressText.toUpperCase());
            }
        } catch (Exception e) {
            Log.e("UMID", "Address using Lines");
        }
    }

    public final void findFieldMatches(ImageFrame.TextLine[] lines) {
        // Each search uses matchThreshold, and only the first match in each list becomes the label
        // line.
        surnameMatches = TextLineUtils.findMatches("SURNAME", lines, matchThreshold);
        givenNameMatches = TextLineUtils.findMatches("GIVEN NAME", lines, matchThreshold);
        middleNameMatches = TextLineUtils.findMatches("MIDDLE NAME", lines, matchThreshold);
        addressMatches = TextLineUtils.findMatches("Address", lines, matchThreshold);
        // An empty list keeps the label line from an earlier call, because nothing here clears
        // those fields.
        if (surnameMatches.size() > 0) {
            surnameLine = surnameMatches.get(0).line;
        }
        if (givenNameMatches.size() > 0) {
            givenNameLine = givenNameMatches.get(0).line;
        }
        if (middleNameMatches.size() > 0) {
            middleNameLine = middleNameMatches.get(0).line;
        }
        if (addressMatches.size() > 0) {
            addressLine = addressMatches.get(0).line;
        }
    }
}
