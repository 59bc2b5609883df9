/*
 * Reads the fields of a postal identity card out of OCR text lines and their word elements, and
 * stores them in a shared model. scanFields first decides whether the text is a postal card. It
 * then flattens every line into one element array, runs the element finders on each element and
 * the line finders on each line, and stops either pass once isComplete reports all fields set. The
 * finders pass results to each other through the model and lastDateWord: many anchor on values
 * found earlier, such as nationality, full name, card type or issuing post office, so a field may
 * only be found on a later element or pass. Each finder catches and logs its own exceptions, so
 * one failing field does not stop the others.
 */
package unnamed;

import android.util.Log;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.HorizontalAlignment;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.VerticalAlignment;
import com.evnefen.identity.countries.Philippines.PostalID.PhilippinesPostalIDModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.SneakyThrows;

import unnamed.ImageFrame.TextElement;
import unnamed.ImageFrame.TextLine;

/**
 * The fields are public and change during scanFields; isPostalCard and lastDateWord are never
 * reset here, so a second scanFields call on the same instance starts with the earlier values.
 */
public class PostalIdParser extends BaseDocumentProcessor<PhilippinesPostalIDModel> {

    /**
     * Compared with min_fields_for_partial in scanFields' partial-scanning rule.
     */
    public int elemCount;
    /**
     * Compared with min_fields_for_complete in scanFields' partial-scanning rule, together with
     * isPostalCard.
     */
    public int lineCount;
    public PhilippinesPostalIDModel model;
    /**
     * The year element of the last accepted birth date; findNationality looks to its right and
     * findValidUntilFromLines uses it to skip the birth-date line.
     */
    public TextElement lastDateWord;
    /**
     * One parser shared by every stored date: month abbreviation, two-digit day, two-digit year,
     * English month names. Each string parsed with it has already passed isValidDate.
     */
    public SimpleDateFormat dateFormat;
    public String[] dateSeparators;
    public int min_fields_for_complete;
    public int min_fields_for_partial;
    public boolean isPostalCard;

    public PostalIdParser(PhilippinesPostalIDModel currModel) {
        this.model = currModel;
        // Both counts are copied from BitmapCropper's static counters once, here, plus one; later
        // changes to those counters do not reach this instance. Example: a static elementCount of
        // 3 gives elemCount 4, which meets min_fields_for_partial.
        this.elemCount = (BitmapCropper.elementCount + 1);
        this.lineCount = (BitmapCropper.lineCount + 1);

        this.lastDateWord = null;
        this.dateFormat = new SimpleDateFormat("MMMddyy", Locale.US);
        // Commas and periods are stripped from assembled date strings before formatDate sees them.
        this.dateSeparators = new String[]{",", "."};
        // Despite their names, the first threshold is compared against lineCount and the second
        // against elemCount.
        this.min_fields_for_complete = 3;
        this.min_fields_for_partial = 4;
        this.isPostalCard = false;
    }

    public final void findDateOfBirthFromElements(TextElement ocrWord, TextElement[] ocrWords) {
        try {
            // Branch 1 anchors on an element reading exactly "date" in any case. The day must lie
            // below it and be exactly two digits; the month and year are the next two elements to
            // its right, each searched with a limit of 15.0.
            if (ocrWord.getText().toLowerCase().equals("date")) {
                // The first birth date found is kept by this method; findDateOfBirthFromLines has
                // no such guard.
                if (model.getDateOfBirth() == null) {
                    TextElement word_1 = BitmapCropper.findElementBelow(ocrWord, ocrWords, HorizontalAlignment.Center, 2.0F, null);
                    if (word_1 != null && word_1.getText().matches("([0-9]{2})")) {
                        TextElement word_2 = BitmapCropper.findElementRight(word_1, ocrWords, VerticalAlignment.InlineThreshold, 2.0F, 15.0F, null);
                        if (word_2 != null) {
                            TextElement word_3 = BitmapCropper.findElementRight(word_2, ocrWords, VerticalAlignment.InlineThreshold, 2.0F, 15.0F, null);
                            if (word_3 != null) {
                                // The pieces are joined in reading order, day then month then
                                // year, matching the "ddMMMyy" input layout given to formatDate;
                                // the result must then pass isValidDate with the MMMddyy layout
                                // that dateFormat uses.
                                String date = word_1.getText() + " " + word_2.getText() + " " + word_3.getText();
                                date = BitmapCropper.removeSeparators(date, this.dateSeparators);
                                date = BitmapCropper.formatDate(date, " ", "ddMMMyy");
                                if (date != null) {
                                    if (isValidDate(date, "MMMddyy")) {
                                        model.setDateOfBirth(this.dateFormat.parse(date));
                                        // Storing the year element lets findNationality search
                                        // right of it on later elements.
                                        this.lastDateWord = word_3;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Branch 2 anchors on the already-found nationality text, compared case-insensitively,
            // and walks left three times. The nearest element (searched up to 90.0) is the year,
            // then the month, then the day, so word_3 is the leftmost.
            if (model.getNationality() != null && (
                    ocrWord.getText().toLowerCase().equals(model.getNationality().toLowerCase()))) {

                if (model.getDateOfBirth() == null) {
                    TextElement word_1 = BitmapCropper.findElementLeft(ocrWord, ocrWords, VerticalAlignment.InlineThreshold, 2.0F, 90.0F, null);
                    if (word_1 != null) {
                        TextElement word_2 = BitmapCropper.findElementLeft(word_1, ocrWords, VerticalAlignment.InlineThreshold, 2.0F, 15.0F, null);
                        if (word_2 != null) {
                            TextElement word_3 = BitmapCropper.findElementLeft(word_2, ocrWords, VerticalAlignment.InlineThreshold, 2.0F, 15.0F, null);
                            if (word_3 != null) {
                                // Despite the variable names, word_1 holds the rightmost piece;
                                // numeric or alphabetic conversion is applied by position.
                                String date = BitmapCropper.toNumeric(word_1.getText());
                                date = BitmapCropper.cleanNumber(date);

                                String mmm = BitmapCropper.toAlphabetic(word_2.getText());
                                mmm = BitmapCropper.cleanText(mmm);

                                String yy = BitmapCropper.toNumeric(word_3.getText());
                                yy = BitmapCropper.cleanNumber(yy);

                                // yy + mmm + date puts word_3, word_2 and word_1 back in
                                // left-to-right order, the same day-month-year order as branch 1.
                                date = yy + " " + mmm + " " + date;
                                date = BitmapCropper.removeSeparators(date, this.dateSeparators);
                                date = BitmapCropper.formatDate(date, " ", "ddMMMyy");
                                if (date != null) {
                                    if (isValidDate(date, "MMMddyy")) {
                                        model.setDateOfBirth(this.dateFormat.parse(date));
                                        // Here the element beside the nationality becomes
                                        // lastDateWord.
                                        this.lastDateWord = word_1;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            // Any failure, including a ParseException from dateFormat, is only logged; the model
            // keeps whatever values it already had.
            Log.e("Postal ID", "Date of birth using elements");
        }
    }

    /**
     * Takes up to four lines below an anchor line through readLinesBelow, passing a pattern that
     * ends in a space and a four- or five-digit number. The anchor is either a line containing
     * "address" or a line equal to the already-found full name. A result that is empty or 15
     * characters or shorter is ignored; 16 characters is enough.
     */
    public final void findAddress(TextLine ocrTextLine, TextLine[] textLines) {
        try {
            if (ocrTextLine.getText().toLowerCase().contains("address")) {
                if (model.getAddress() == null) {
                    String address = BitmapCropper.readLinesBelow(ocrTextLine, textLines,
                            1, 4, "^(.* ([0-9]{5}|[0-9]{4}))$");
                    if (!address.equals("")) {
                        if (address.length() > 15) {
                            model.setAddress(address.toUpperCase());
                        }
                    }
                }
            }

            if (this.model.getFullName() != null) {
                if (model.getAddress() == null) {
                    String fullName = this.model.getFullName();

                    if (ocrTextLine.getText().toLowerCase().equals(fullName.toLowerCase())) {
                        String address = BitmapCropper.readLinesBelow(ocrTextLine, textLines, 1, 4, "^(.* ([0-9]{5}|[0-9]{4}))$");

                        if (!address.equals("")) {
                            if (address.length() > 15) {
                                // When anchored on the name line, text containing the fragment
                                // "ddress" is rejected, which covers a label picked up among the
                                // lines read.
                                if (!address.contains("ddress")) {
                                    model.setAddress(address.toUpperCase());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            Log.e("Postal ID", "Address");
        }
    }

    @SneakyThrows
    public void scanFields(TextLine[] tlines) {
        try {
            if (tlines.length > 0) {
                // beginScan runs whenever there is at least one line, while endScan below runs
                // only when the text was recognised as a postal card.
                BitmapCropper.beginScan();
            }

            ArrayList<TextElement> tElements = new ArrayList<>();

            for (TextLine ocrTextLine : tlines) {
                // By operator precedence, the "postal" test applies only while isPostalCard is
                // false, and "identity card" sets it regardless. Once true it stays true for this
                // instance, including on later calls.
                if ((ocrTextLine.getText().toLowerCase().contains("postal")
                        && this.isPostalCard == false) || ocrTextLine.getText()
                        .toLowerCase().contains("identity card")) {
                    {
                        this.isPostalCard = true;
                    }
                }

                // Flattens every line's elements into one list, so the element finders can search
                // across line boundaries.
                for (TextElement Wrd : ocrTextLine.getElements()) {
                    tElements.add(Wrd);
                }
            }

            int length = tElements.size();

            TextElement[] textElements = new TextElement[length];
            tElements.toArray(textElements);

            // Both passes run only for postal cards; otherwise the model is untouched here and
            // isComplete stays false.
            if (this.isPostalCard) {
                /// Item by item
                for (int i = 0; i < length; i++) {
                    // Each element goes through every element-based finder in this order.
                    // Nationality runs first so the nationality-anchored date and post-office
                    // branches can use it on the same element. The pass stops as soon as all eight
                    // fields are set.
                    boolean status = isComplete();
                    if (status == false) {
                        findNationality(textElements[i], textElements);
                        findPostalReferenceNumber(textElements[i], textElements);

                        TextElement cardTypeWord = textElements[i];
                        try {
                            // Card type is an exact, case-insensitive match on the whole element;
                            // if both words appear, the later element wins.
                            if (cardTypeWord.getText().toUpperCase().equals("PREMIUM")) {
                                model.setCardType("PREMIUM");
                            }
                            if (cardTypeWord.getText().toUpperCase().equals("BASIC")) {
                                model.setCardType("BASIC");
                            }
                        } catch (Exception ignored) {
                            Log.e("Postal ID", "Card type");
                        }

                        findDateOfBirthFromElements(textElements[i], textElements);
                        findIssuingPostOffice(textElements[i], textElements);
                        findValidUntilFromElements(textElements[i], textElements);
                    } else {
                        break;
                    }
                }

                /// Line by line
                for (int i = 0; i < tlines.length; i++) {
                    // The line pass runs after the element pass, so card type, nationality and
                    // post office found there are available. findFullName runs before findAddress
                    // so the address can anchor on a name found on the same line.
                    boolean status_lines = isComplete();
                    if (status_lines == false) {
                        findFullName(tlines[i], tlines);
                        findAddress(tlines[i], tlines);
                        findDateOfBirthFromLines(tlines[i], tlines);
                        findValidUntilFromLines(tlines[i], tlines);
                    } else {
                        break;
                    }
                }
            }

            if (this.isPostalCard) {
                BitmapCropper.endScan();
            }

            // Without partial scanning, a photo is added only when every field is set. With it,
            // any one of these suffices: a complete postal card, a postal card with lineCount of
            // at least 3, an elemCount of at least 4, or the inherited forceComplete flag.
            // Example: a postal card with lineCount 3 qualifies even with fields missing.
            boolean condition_to_add_photo = false;
            if (EvnefenIdentity.getBuiltInstance().getConfiguration().isEnablePartialScanning()) {
                if (((isComplete() || this.lineCount >= this.min_fields_for_complete) && this.isPostalCard) || this.elemCount >= this.min_fields_for_partial || this.forceComplete) {
                    condition_to_add_photo = true;
                }
            } else {
                condition_to_add_photo = isComplete();
            }

            // frameBitmap, frameRect and addPhoto come from BaseDocumentProcessor; nothing is
            // added without a frame bitmap.
            if (condition_to_add_photo && this.frameBitmap != null) {
                addPhoto(this.model, this.frameBitmap, this.frameRect);
            }
        } catch (Exception error) {
            // Every exception raised in the scan is rewrapped as a ScanningException that carries
            // only the message and is marked Negligible; @SneakyThrows lets checked exceptions
            // leave without a throws clause.
            ScanningException ex = new ScanningException(error.getLocalizedMessage());
            ex.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw ex;
        }
    }

    /**
     * Uses three independent anchors, each skipped once a post office is set: the "issuing" label,
     * a lone "p" element on a premium card, and the nationality element. Except in the label
     * branch, the accepted text must be at least two characters long with an uppercase second
     * character.
     */
    public final void findIssuingPostOffice(TextElement wd, TextElement[] rowdata) {
        try {
            // Label branch: takes the element below "issuing" and reads the text running right of
            // it on the same row.
            if (wd.getText().toLowerCase().equals("issuing")) {
                if (model.getIssuingPostOffice() == null) {
                    TextElement word_1 = BitmapCropper.findElementBelow(wd, rowdata, HorizontalAlignment.InlineThreshold, 1.0F, null);
                    if (word_1 != null) {
                        String word = BitmapCropper.readTextRight(word_1, rowdata, VerticalAlignment.Inline, 0.1F, 15.0F);
                        if ((word != null) && (!word.equals(""))) {

                            model.setIssuingPostOffice(word.toUpperCase());
                        }
                    }
                }
            }

            // This branch needs a card type, which scanFields may set on an earlier element or on
            // this same one; only PREMIUM cards continue past the next check.
            if ((wd.getText().toLowerCase().equals("p")) &&
                    (model.getCardType() != null)) {
                if (model.getIssuingPostOffice() == null) {
                    TextElement word_1 = BitmapCropper.findElementAbove(wd, rowdata,
                            HorizontalAlignment.InlineThreshold, 9.0F, null);

                    if (word_1 != null) {
                        // The element above, searched up to 9.0, is rejected when it is one run of
                        // digits with optional letters around it, such as "A12B" or "345".
                        if (model.getCardType().equals("PREMIUM") &&
                                (!word_1.getText().toLowerCase().matches("^(([A-Za-z])*([0-9]+)([A-Za-z])*)$"))) {

                            String word = BitmapCropper.readTextRight(word_1, rowdata, VerticalAlignment.InlineThreshold, 2, 15);

                            if ((word != null) && (!word.equals(""))) {
                                if (word.length() >= 2) {
                                    // The length check guarantees that charAt(1) exists.
                                    if (Character.isUpperCase(word.charAt(1))) {
                                        model.setIssuingPostOffice(word.toUpperCase());
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Unlike the other anchors, this comparison is case-sensitive; the stored nationality
            // is upper case, so only an upper-case OCR element matches.
            if (model.getNationality() != null &&
                    (wd.getText().equals(model.getNationality()))) {
                if (model.getIssuingPostOffice() == null) {
                    TextElement word_1 = BitmapCropper.findElementBelow(wd, rowdata, HorizontalAlignment.InlineThreshold, 3.0F, null);

                    if (word_1 != null) {
                        String word;
                        // For BASIC cards the value lies right of the element below the
                        // nationality or, when that element contains "post", right of the element
                        // one row further down.
                        if (model.getCardType() != null &&
                                model.getCardType().equals("BASIC")) {

                            if (word_1.getText().toLowerCase().contains("post")) {
                                word_1 = BitmapCropper.findElementBelow(word_1, rowdata, HorizontalAlignment.Right, 3.0F, null);

                                if (word_1 == null) {
                                    return;
                                }
                                word = BitmapCropper.readTextRight(word_1, rowdata, VerticalAlignment.InlineThreshold, 2, 15);

                                if (word != null) {
                                    if ((!word.equals("")) && (word.length() >= 2)) {
                                        if (Character.isUpperCase(word.charAt(1))) {
                                            model.setIssuingPostOffice(word.toUpperCase());
                                        }
                                    }
                                }
                            } else {
                                word = BitmapCropper.readTextRight(word_1, rowdata, VerticalAlignment.InlineThreshold, 2, 15);

                                if (word != null) {
                                    if ((!word.equals("")) && (word.length() >= 2)) {
                                        if (Character.isUpperCase(word.charAt(1))) {
                                            model.setIssuingPostOffice(word.toUpperCase());
                                        }
                                    }
                                }
                            }
                        } else {
                            // For other card types, or when no type is known yet, the search steps
                            // left from the element below (up to 90.0) and reads leftward; the
                            // value is also capped at 12 characters.
                            word_1 = BitmapCropper.findElementLeft(word_1, rowdata, VerticalAlignment.InlineThreshold, 1.0F, 90.0F, null);

                            if (word_1 == null) {
                                return;
                            }

                            word = BitmapCropper.readTextLeft(word_1, rowdata, VerticalAlignment.InlineThreshold, 2, 15);

                            if (word != null) {
                                if ((!word.equals("")) && (word.length() >= 2) && (word.length() <= 12)) {
                                    if (Character.isUpperCase(word.charAt(1))) {
                                        model.setIssuingPostOffice(word.toUpperCase());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            Log.e("Postal ID", "Issuing post office");
        }
    }

    /**
     * Picks a candidate line from three anchors. When several match the same line, the later test
     * wins, so a line containing the found post office overrides a "date"/"birth" line, which
     * overrides an "issuing"/"office" line. It does not check for an existing birth date, so a
     * later match replaces one.
     */
    public final void findDateOfBirthFromLines(TextLine ocrLine, TextLine[] rowsOfData) {
        try {
            TextLine dob_line = null;

            if ((ocrLine.getText().toLowerCase().contains("issuing")) ||
                    (ocrLine.getText().toLowerCase().contains("office"))) {
                dob_line = BitmapCropper.findLineAbove(ocrLine, rowsOfData, HorizontalAlignment.Center, 1.0F, null);
            }

            if ((ocrLine.getText().toLowerCase().contains("date")) ||
                    (ocrLine.getText().toLowerCase().contains("birth"))) {
                dob_line = BitmapCropper.findLineBelow(ocrLine, rowsOfData, HorizontalAlignment.Center, 1.0F, null);
            }

            if (model.getIssuingPostOffice() != null) {
                if (ocrLine.getText().toLowerCase().contains(this.model.getIssuingPostOffice().toLowerCase())) {
                    dob_line = BitmapCropper.findLineAbove(ocrLine, rowsOfData, HorizontalAlignment.InlineThreshold, 3.0F, null);
                }
            }

            // Only the first three elements are used: day digits, month letters, and the first two
            // characters of the third element as the year. For example, a third element "85X"
            // contributes "85".
            if ((dob_line != null) && (dob_line.getElements().toArray().length >= 3)) {
                List<TextElement> elements = dob_line.getElements();

                String date_string = BitmapCropper.toNumeric(elements.get(0).getText());
                date_string = BitmapCropper.cleanNumber(date_string);

                String mmm = BitmapCropper.toAlphabetic(elements.get(1).getText());
                mmm = BitmapCropper.cleanText(mmm);

                date_string = date_string + " " + mmm + " ";

                String str = elements.get(2).getText();

                if (str.length() >= 2) {
                    str = str.substring(0, 2);
                    str = BitmapCropper.toNumeric(str);
                    str = BitmapCropper.cleanNumber(str);
                    date_string = date_string + str;

                    date_string = BitmapCropper.removeSeparators(date_string, this.dateSeparators);
                    date_string = BitmapCropper.formatDate(date_string, " ", "ddMMMyy");
                    if (date_string != null) {
                        if (isValidDate(date_string, "MMMddyy")) {
                            model.setDateOfBirth(this.dateFormat.parse(date_string));
                            // The third element becomes lastDateWord, which findNationality and
                            // findValidUntilFromLines read later.
                            this.lastDateWord = elements.get(2);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            Log.e("Postal ID", "Date of birth using lines");
        }
    }

    public final void findNationality(TextElement wd, TextElement[] rowdata) {
        try {
            // The full word overwrites any nationality already set, while the short code is taken
            // only when none is set yet; both are stored in upper case.
            if (wd.getText().toLowerCase().equals("filipino")
                    || (wd.getText().toLowerCase().equals("phl") && model.getNationality() == null)) {
                model.setNationality(wd.getText().toUpperCase());
            }

            // Label branch: "nationality", the fragment "nati" at any time, or "lity" only when no
            // nationality is set, each needing an element directly below within 2.0; that
            // element's text is stored and can replace an earlier value.
            if (((wd.getText().toLowerCase().contains("nationality")) ||
                    (wd.getText().toLowerCase().contains("nati")) ||
                    (wd.getText().toLowerCase().contains("lity") && model.getNationality() == null))
                    && BitmapCropper.findElementBelow(wd, rowdata, HorizontalAlignment.Inline, 2.0F, null) != null) {
                model.setNationality(BitmapCropper.findElementBelow(wd, rowdata, HorizontalAlignment.Inline, 2.0F, null).getText().toUpperCase());
            }

            // Only after a birth date has been found: if an element lies right of that date and no
            // nationality is set, that element is stored.
            if (this.lastDateWord != null) {
                if (model.getNationality() == null) {
                    TextElement word_1 = BitmapCropper.findElementRight(this.lastDateWord, rowdata, VerticalAlignment.Inline, 5.0F, 25.0F, null);

                    if (word_1 != null) {
                        model.setNationality(word_1.getText().toUpperCase());
                    }
                }
            }
        } catch (Exception ignored) {
            Log.e("Postal ID", "Nationality");
        }
    }

    /**
     * A candidate name must be over 12 characters long with an uppercase second character, and is
     * stored in upper case.
     */
    public final void findFullName(TextLine ocrLine, TextLine[] rowsOfData) {
        try {
            // Label branch: a line mentioning first, middle or surname; the whole line below it is
            // taken.
            if ((ocrLine.getText().toLowerCase().contains("first")) ||
                    ((ocrLine.getText().toLowerCase().contains("middle"))) ||
                    ((ocrLine.getText().toLowerCase().contains("surname")))) {

                if (model.getFullName() == null) {
                    TextLine word_1 = BitmapCropper.findLineBelow(ocrLine, rowsOfData, HorizontalAlignment.Ignore, 2.0F, null);

                    if (word_1 != null) {
                        String word = word_1.getText();

                        if ((word.length() > 12)) {
                            if (Character.isUpperCase(word.charAt(1))) {
                                this.model.setFullName(word.toUpperCase());
                            }
                        }
                    }
                }
            }

            // The layout branch needs a card type; the return only skips this branch, since
            // nothing follows it.
            if (model.getFullName() == null) {

                if (model.getCardType() == null) {
                    return;
                }

                if (ocrLine.getText().toLowerCase().contains("identity")) {

                    TextLine name_line;

                    // Searching from a line containing "identity", BASIC cards use a distance of
                    // 4.2 and other types 7.5.
                    if (model.getCardType().equals("BASIC")) {
                        name_line = BitmapCropper.findLineBelow(ocrLine, rowsOfData, HorizontalAlignment.Left, 4.2F, null);
                    } else {
                        name_line = BitmapCropper.findLineBelow(ocrLine, rowsOfData, HorizontalAlignment.Left, 7.5F, null);
                    }

                    if (name_line != null) {
                        // If the found line looks like a label row (label words, the misread
                        // "surmame", or any comma, which also covers "name,"), the name comes from
                        // the line below it; otherwise the found line itself is the name.
                        if ((name_line.getText().toLowerCase().contains("first")) ||
                                (name_line.getText().toLowerCase().contains("middle")) ||
                                (name_line.getText().toLowerCase().contains("suffix")) ||
                                (name_line.getText().toLowerCase().contains("surname")) ||
                                (name_line.getText().toLowerCase().contains("surmame")) ||
                                (name_line.getText().toLowerCase().contains("initial")) ||
                                (name_line.getText().toLowerCase().contains("name,")) ||
                                (name_line.getText().toLowerCase().contains(","))) {

                            TextLine word_1 = BitmapCropper.findLineBelow(name_line, rowsOfData, HorizontalAlignment.Ignore, 2.0F, null);

                            if (word_1 == null) {
                                return;
                            }

                            String word = word_1.getText();
                            if ((word.length() > 12)) {
                                if (Character.isUpperCase(word.charAt(1))) {
                                    this.model.setFullName(word.toUpperCase());
                                }
                            }
                        } else {
                            String word = name_line.getText();
                            if ((word.length() > 12)) {
                                if (Character.isUpperCase(word.charAt(1))) {
                                    this.model.setFullName(word.toUpperCase());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            Log.e("Postal ID", "Full name");
        }
    }

    /**
     * Accepts only 12 characters: two upper-case letters or digits followed by ten digits. The
     * first two characters are kept as read, and the rest passes through toNumeric and cleanText
     * before the anchored match; a 13-character result fails. Existing values are not checked, so
     * a later match replaces an earlier one.
     */
    public final void findPostalReferenceNumber(TextElement wd, TextElement[] rowdata) {
        try {
            if (wd.getText().toLowerCase().equals("prn")) {
                TextElement word_1 = BitmapCropper.findElementRight(wd, rowdata, VerticalAlignment.Inline, 1.0F, 15.0F, null);

                if (word_1 != null) {
                    String word = word_1.getText();

                    if (word.length() > 2) {
                        String first_two = word.substring(0, 2);
                        String last_ten = word.substring(2);
                        last_ten = BitmapCropper.toNumeric(last_ten);
                        last_ten = BitmapCropper.cleanText(last_ten);

                        String full_substring = first_two + last_ten;
                        if (full_substring.matches("^(([0-9A-Z]){2}[0-9]{10})$")) {
                            model.setPostalReferenceNumber(full_substring.toUpperCase());
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            Log.e("Postal ID", "Reference number");
        }
    }

    /**
     * Uses three anchors: a line that itself looks like a date, a line containing the nationality,
     * and a line containing the post office; each is skipped once a valid-until date is set.
     */
    public final void findValidUntilFromLines(TextLine ocrLine, TextLine[] textLines) {
        try {
            // The whole lower-cased line must match: 2 or 4 digits, a separator, 3 letters or 2
            // digits, a separator, then 2 or 4 digits; the unescaped "." in each separator group
            // matches any single character.
            if (ocrLine.getText().toLowerCase().matches("^(([0-9]{2}|[0-9]{4})( |-|.)([a-zA-Z]{3}|[0-9]{2})( |-|.)([0-9]{2}|[0-9]{4}))$")) {
                if ((ocrLine.getElements().toArray().length >= 3) && (model.getValidUntil() == null)) {
                    List<TextElement> elements = ocrLine.getElements();

                    String date_string = BitmapCropper.toNumeric(elements.get(0).getText());
                    date_string = BitmapCropper.cleanText(date_string);

                    String mmm = BitmapCropper.toAlphabetic(elements.get(1).getText());
                    mmm = BitmapCropper.cleanText(mmm);

                    date_string = date_string + " " + mmm + " ";

                    String str = elements.get(2).getText();

                    if (str.length() >= 2) {
                        str = str.substring(0, 2);
                        // This branch needs a birth date to have been found. It skips the line
                        // when its two-character year equals the birth-date element's text, so the
                        // birth-date line is not taken as the expiry.
                        if (this.lastDateWord != null) {
                            if (!this.lastDateWord.getText().equals(str)) {
                                str = BitmapCropper.toNumeric(str);
                                str = BitmapCropper.cleanText(str);

                                date_string = date_string + str;

                                date_string = BitmapCropper.removeSeparators(date_string, this.dateSeparators);
                                date_string = BitmapCropper.formatDate(date_string, " ", "ddMMMyy");
                                if (date_string != null) {
                                    if (isValidDate(date_string, "MMMddyy")) {
                                        model.setValidUntil(this.dateFormat.parse(date_string));
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Nationality anchor: the line below must have exactly three elements, and the third
            // is used whole rather than cut to two characters.
            if (model.getNationality() != null) {
                if (model.getValidUntil() == null) {
                    String nationality = model.getNationality();

                    if (ocrLine.getText().contains(nationality)) {
                        TextLine valid_until_line = BitmapCropper.findLineBelow(ocrLine, textLines, HorizontalAlignment.Center, 4.0F, null);

                        if ((valid_until_line != null) && (valid_until_line.getElements().toArray().length == 3)) {
                            List<TextElement> elements = valid_until_line.getElements();

                            String date_string = elements.get(0).getText();
                            date_string = BitmapCropper.toNumeric(date_string);
                            date_string = BitmapCropper.cleanNumber(date_string);

                            String mmm = elements.get(1).getText();
                            mmm = BitmapCropper.toAlphabetic(mmm);
                            mmm = BitmapCropper.cleanText(mmm);

                            String yy = elements.get(2).getText();
                            yy = BitmapCropper.toNumeric(yy);
                            yy = BitmapCropper.cleanNumber(yy);

                            date_string = date_string + " " + mmm + " " + yy;

                            date_string = BitmapCropper.removeSeparators(date_string, this.dateSeparators);
                            date_string = BitmapCropper.formatDate(date_string, " ", "ddMMMyy");
                            if (date_string != null) {
                                if (isValidDate(date_string, "MMMddyy")) {
                                    model.setValidUntil(this.dateFormat.parse(date_string));
                                }
                            }
                        }
                    }
                }
            }

            // Post-office anchor: the date sits on the same row to the right (distance up to 8)
            // and is assembled the same way as in findDateOfBirthFromLines.
            if (this.model.getIssuingPostOffice() != null) {
                if (this.model.getValidUntil() == null) {
                    String issuing_post_office = this.model.getIssuingPostOffice();

                    if (ocrLine.getText().contains(issuing_post_office)) {
                        TextLine valid_until_line = BitmapCropper.findLineRight(ocrLine, textLines, VerticalAlignment.Inline, 8F, null);

                        if ((valid_until_line != null) && (valid_until_line.getElements().toArray().length >= 3)) {

                            List<TextElement> elements = valid_until_line.getElements();

                            String date_string = BitmapCropper.toNumeric(elements.get(0).getText());
                            date_string = BitmapCropper.cleanNumber(date_string);

                            String mmm = BitmapCropper.toAlphabetic(elements.get(1).getText());
                            mmm = BitmapCropper.cleanText(mmm);

                            date_string = date_string + " " + mmm + " ";

                            String str = elements.get(2).getText();

                            if (str.length() >= 2) {
                                str = str.substring(0, 2);
                                str = BitmapCropper.toNumeric(str);
                                str = BitmapCropper.cleanNumber(str);

                                date_string = date_string + str;

                                date_string = BitmapCropper.removeSeparators(date_string, this.dateSeparators);
                                date_string = BitmapCropper.formatDate(date_string, " ", "ddMMMyy");
                                if (date_string != null) {
                                    if (isValidDate(date_string, "MMMddyy")) {
                                        model.setValidUntil(this.dateFormat.parse(date_string));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            Log.e("Postal ID", "Valid until date using lines");
        }
    }

    public final void findValidUntilFromElements(TextElement wd, TextElement[] rowdata) {
        try {
            // An element must exist below "valid" within 2.0, but it is then replaced: the day is
            // the element right of "valid" itself, followed by the next two elements to the right.
            if (wd.getText().toLowerCase().equals("valid")) {
                if (model.getValidUntil() == null) {
                    TextElement word_1 = BitmapCropper.findElementBelow(wd, rowdata, HorizontalAlignment.Center, 2.0F, null);
                    if (word_1 != null) {
                        word_1 = BitmapCropper.findElementRight(wd, rowdata, VerticalAlignment.InlineThreshold, 2.0F, 15.0F, null);
                        if (word_1 != null) {
                            TextElement word_2 = BitmapCropper.findElementRight(word_1, rowdata, VerticalAlignment.InlineThreshold, 2.0F, 15.0F, null);
                            TextElement word_3 = word_2 == null ? null : BitmapCropper.findElementRight(word_2, rowdata, VerticalAlignment.InlineThreshold, 2.0F, 15.0F, null);
                            if (word_3 != null) {
                                String date = word_1.getText() + " " + word_2.getText() + " " + word_3.getText();
                                date = BitmapCropper.removeSeparators(date, this.dateSeparators);
                                date = BitmapCropper.formatDate(date, " ", "ddMMMyy");
                                if (date != null) {
                                    if (isValidDate(date, "MMMddyyyy")) {
                                        model.setValidUntil(this.dateFormat.parse(date));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            Log.e("Postal ID", "Valid until using elements");
        }
    }

    @Override
    public boolean isComplete() {

        // Non-postal text is never complete, so both passes and the strict photo rule depend on
        // isPostalCard.
        if (!isPostalCard) {
            return false;
        }

        // zero stays true only when all eight model fields are set; any null clears it.
        boolean zero = true;

        if (model.getFullName() == null) zero = false;
        if (model.getAddress() == null) zero = false;
        if (model.getDateOfBirth() == null) zero = false;
        if (model.getNationality() == null) zero = false;
        if (model.getIssuingPostOffice() == null) zero = false;
        if (model.getValidUntil() == null) zero = false;
        if (model.getPostalReferenceNumber() == null) zero = false;
        if (model.getCardType() == null) zero = false;

        return zero;
    }

    // True when the text parses with the given pattern in US English.
    private static boolean isValidDate(String date, String pattern) {
        // Only a ParseException counts as invalid. SimpleDateFormat is lenient by default and
        // parses from the start of the string without needing to consume all of it, so trailing
        // characters after a full match still return true.
        try {
            new SimpleDateFormat(pattern, Locale.US).parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
