/*
 * Fills a seafarer identification record book model from recognized text lines and submits the
 * model once enough fields are found. processBlocks flattens the words of every line into one
 * array and, once a document-number line has been seen, offers each word to every field extractor
 * in turn. An extractor takes its value either beside a printed label or beside a word whose text
 * equals a value already stored, so fields found earlier anchor later ones. The model and the
 * flags persist across calls, so results build up over successive frames.
 */
package unnamed;

import android.util.Log;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.HorizontalAlignment;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.VerticalAlignment;
import com.evnefen.identity.countries.Philippines.SeafarerIdentificationRecordBook.PhilippinesSeafarerIdentificationRecordBookModel;
import com.evnefen.identity.enums.Sex;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import lombok.SneakyThrows;

public class SeafarerRecordBookProcessor extends BaseDocumentProcessor<PhilippinesSeafarerIdentificationRecordBookModel> {
    /**
     * Shared parser for the assembled dates: a month abbreviation, a two-digit day and a
     * four-digit year, so "JAN051990" reads as 5 January 1990. SimpleDateFormat is lenient by
     * default, so an out-of-range day rolls over instead of failing.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMMddyyyy", Locale.US);
    /**
     * Characters that BitmapCropper.removeAll strips from each assembled date string before
     * formatDate runs.
     */
    public String[] separators = new String[]{",", "."};
    public PhilippinesSeafarerIdentificationRecordBookModel model;
    public int fieldCount;
    public int blockCount;
    /**
     * Partial-scanning thresholds that processBlocks compares against blockCount and fieldCount.
     */
    public int minBlocks = 3;
    public int minFields = 4;
    /**
     * Set by any line that matches the document-number pattern and never cleared in this class, so
     * it carries over to later frames. Both the extraction loop and isComplete require it.
     */
    public boolean hasDocumentNumber = false;
    /**
     * Third word of the date of birth. processPlaceOfBirth looks for a word with the same text to
     * anchor the place of birth.
     */
    public ImageFrame.TextElement dateOfBirthElement;
    /**
     * Third word of the date of issue, which processPlaceOfIssue uses in the same way as a text
     * anchor.
     */
    public ImageFrame.TextElement dateOfIssueElement;

    public SeafarerRecordBookProcessor(PhilippinesSeafarerIdentificationRecordBookModel model) {
        this.model = model;
        // Both counters are copied from BitmapCropper's static state once, plus one. Later changes
        // to those counters do not reach this instance.
        fieldCount = BitmapCropper.fieldCounter + 1;
        blockCount = BitmapCropper.blockCounter + 1;
    }

    @SneakyThrows
    public void processBlocks(ImageFrame.TextLine[] blocks) {

        try {

            // Fires only when the frame has at least one line; an empty frame still reaches the
            // submit decision below.
            if (blocks.length > 0)
                BitmapCropper.onBlocksDetected();

            ArrayList<ImageFrame.TextElement> texts = new ArrayList<ImageFrame.TextElement>();
            for (ImageFrame.TextLine block : blocks) {
                // The whole line must be eight characters, one letter or digit followed by seven
                // digits, such as "A1234567". The text is lowercased first, so letter case does
                // not matter.
                if (block.getText().toLowerCase().matches("([a-zA-Z0-9]{1}[0-9]{7})")) {
                    hasDocumentNumber = true;
                }

                // Words are appended in line order, so a label split into words keeps its words
                // next to each other; the checks that look two positions ahead rely on this.
                for (ImageFrame.TextElement text: block.getElements()) {
                    texts.add(text);
                }

            }

            ImageFrame.TextElement[] textsArray = new ImageFrame.TextElement[texts.size()];
            texts.toArray(textsArray);

            if (hasDocumentNumber) {
                // Stops before the last word, so that word never acts as an anchor; extractors
                // still search the whole array for values.
                for (int i = 0; i < textsArray.length - 1; i++) {
                    if (isComplete())
                        break;
                    // Call order matters. Date of birth runs before place of birth, and place of
                    // issue before valid-until, so a value just found can anchor its neighbour on
                    // a later word in the same pass.
                    processFullName(textsArray[i], textsArray);
                    processDateOfBirth(textsArray[i], textsArray, i);
                    processPlaceOfBirth(textsArray[i], textsArray, i);
                    processHeight(textsArray[i], textsArray);
                    processWeight(textsArray[i], textsArray);
                    processEyes(textsArray[i], textsArray);
                    processHair(textsArray[i], textsArray);
                    processDistinguishingMarks(textsArray[i], textsArray);
                    processSex(textsArray[i]);
                    processDateOfIssue(textsArray[i], textsArray, i);
                    processPlaceOfIssue(textsArray[i], textsArray, i);
                    processValidUntil(textsArray[i], textsArray);
                    processDocumentNumber(textsArray[i]);
                }
            }

            if (hasDocumentNumber)
                BitmapCropper.onDocumentNumberDetected();

            boolean start = false;
            if (EvnefenIdentity.getBuiltInstance().getConfiguration().isEnablePartialScanning()) {
                // && binds tighter than ||, so submission starts in three cases: when the model is
                // complete or blockCount >= 3 and a document number has been seen, when fieldCount
                // >= 4 on its own, or when forceComplete is set. For example, blockCount 3 with a
                // document number submits even if most fields are empty.
                if ((isComplete() || blockCount >= minBlocks) && hasDocumentNumber || fieldCount >= minFields || forceComplete)
                    start = true;
            } else if (isComplete()) {
                start = true;
            }

            // Without a frame bitmap nothing is submitted, and the model keeps its values for the
            // next call.
            if (start)
                if (frameBitmap != null)
                    submitResult(model, frameBitmap, frameMetadata);

        } catch (Exception x) {
            ScanningException exception = new ScanningException(x.getLocalizedMessage());
            exception.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw exception;
        }
    }

    /**
     * Takes the full name from a word containing "name" (findValueBeside to the right, 2f) or from
     * a word ending in a hyphen and digits, such as "AB-12" (findValueInline, 11f, 40f); when both
     * match, the second search wins. The chosen word seeds readInlineText, and only a non-empty
     * result is stored, uppercased. No search runs once a full name is stored.
     */
    public final void processFullName(ImageFrame.TextElement element, ImageFrame.TextElement[] textsArray) {
        try {
            String elementText;
            ImageFrame.TextElement fullNameElement = null;
            if (element.getText().toLowerCase().contains("name")) {
                if (model.getFullName() == null) {
                    fullNameElement = BitmapCropper.findValueBeside(element, textsArray, HorizontalAlignment.Right, 2f, null);
                }
            }
            if (element.getText().matches("(.*-[0-9]+)$")) {
                if (model.getFullName() == null) {
                    fullNameElement = BitmapCropper.findValueInline(element, textsArray, VerticalAlignment.Inline, 11f, 40f, null);
                }
            }

            if (fullNameElement != null) {
                elementText = BitmapCropper.readInlineText(fullNameElement, textsArray, VerticalAlignment.Inline, 2f, 15);
                if (elementText != null && !elementText.equals("")) {
                    model.setFullName(elementText.toUpperCase());
                }
            }
        } catch (Exception x) {
            Log.e("Seafarer record book", "Full name using elements");
        }
    }

    /**
     * Height comes from the value right of a "height" label (4f), or from the value aligned with
     * any word whose text equals the stored weight (5f, 90f). The second path runs later, so it
     * wins when both apply.
     */
    public final void processHeight(ImageFrame.TextElement element, ImageFrame.TextElement[] textsArray) {
        try {
            ImageFrame.OcrWord heightElement = null;
            if (element.getText().toLowerCase().contains("height")) {
                if (model.getHeight() == null) {
                    heightElement = BitmapCropper.findValueBeside(element, textsArray, HorizontalAlignment.Right, 4f, null);
                }
            }
            if (model.getWeight() != null) {
                if (model.getHeight() == null) {
                    if (element.getText().equals(model.getWeight())) {
                        heightElement = BitmapCropper.findValueAligned(element, textsArray, VerticalAlignment.Inline, 5f, 90f, null);
                    }
                }
            }

            if (heightElement != null) {
                model.setHeight(heightElement.getText().toUpperCase());
            }
        } catch (Exception x) {
            Log.e("Seafarer record book", "Height using elements");
        }
    }

    /**
     * Weight comes from the value right of a "weight" label (2f), or from the value aligned with a
     * word equal to the stored eye colour (6f, 90f). Both paths stop once a weight is stored.
     */
    public final void processWeight(ImageFrame.TextElement element, ImageFrame.TextElement[] textsArray) {
        try {
            ImageFrame.OcrWord weightElement = null;
            if (element.getText().toLowerCase().contains("weight")) {
                if (model.getWeight() == null) {
                    weightElement = BitmapCropper.findValueBeside(element, textsArray, HorizontalAlignment.Right, 2f, null);
                }
            }
            if (model.getEyeColor() != null) {
                if (model.getWeight() == null) {
                    if (element.getText().equals(model.getEyeColor())) {
                        weightElement = BitmapCropper.findValueAligned(element, textsArray, VerticalAlignment.Inline, 6f, 90f, null);
                    }
                }
            }

            if (weightElement != null) {
                model.setWeight(weightElement.getText().toUpperCase());
            }
        } catch (Exception x) {
            Log.e("Seafarer record book", "Weight using elements");
        }
    }

    /**
     * Eye colour has three sources, tried in order, each overwriting the one before: the value
     * right of an "eyes" label, the inline value after a word equal to the stored weight, and the
     * aligned value for a word equal to the stored hair colour.
     */
    public final void processEyes(ImageFrame.TextElement element, ImageFrame.TextElement[] textsArray) {
        try {
            ImageFrame.OcrWord eyesElement = null;
            if (element.getText().toLowerCase().contains("eyes")) {
                if (model.getEyeColor() == null) {
                    eyesElement = BitmapCropper.findValueBeside(element, textsArray, HorizontalAlignment.Right, 6f, null);
                }
            }
            if (model.getWeight() != null) {
                if (model.getEyeColor() == null) {
                    if (element.getText().equals(model.getWeight())) {
                        eyesElement = BitmapCropper.findValueInline(element, textsArray, VerticalAlignment.Inline, 6f, 90f, null);
                    }
                }
            }
            if (model.getHairColor() != null) {
                if (model.getEyeColor() == null) {
                    if (element.getText().equals(model.getHairColor())) {
                        eyesElement = BitmapCropper.findValueAligned(element, textsArray, VerticalAlignment.Inline, 6f, 90f, null);
                    }
                }
            }

            if (eyesElement != null) {
                model.setEyeColor(eyesElement.getText().toUpperCase());
            }
        } catch (Exception x) {
            Log.e("Seafarer record book", "Eyes using elements");
        }
    }

    /**
     * Hair colour comes from the value right of a "hair" label (4f), or from the inline value
     * after a word equal to the stored eye colour (6f, 90f).
     */
    public final void processHair(ImageFrame.TextElement element, ImageFrame.TextElement[] textsArray) {
        try {
            ImageFrame.OcrWord hairElement = null;
            if (element.getText().toLowerCase().contains("hair")) {
                if (model.getHairColor() == null) {
                    hairElement = BitmapCropper.findValueBeside(element, textsArray, HorizontalAlignment.Right, 4f, null);
                }
            }
            if (model.getEyeColor() != null) {
                if (model.getHairColor() == null) {
                    if (element.getText().equals(model.getEyeColor())) {
                        hairElement = BitmapCropper.findValueInline(element, textsArray, VerticalAlignment.Inline, 6f, 90f, null);
                    }
                }
            }

            if (hairElement != null) {
                model.setHairColor(hairElement.getText().toUpperCase());
            }
        } catch (Exception x) {
            Log.e("Seafarer record book", "Hair using elements");
        }
    }

    /**
     * Unlike the other fields, marks are read again at every "marks" word even when a value is
     * already stored, so the last label seen sets the value.
     */
    private void processDistinguishingMarks(ImageFrame.TextElement element, ImageFrame.TextElement[] textsArray) {
        try {
            ImageFrame.OcrWord fullNameElement = null;
            if (element.getText().toLowerCase().contains("marks")) {
                fullNameElement = BitmapCropper.findValueBeside(element, textsArray, HorizontalAlignment.Ignore, 4f, null);
                // A found word that reads "sex" is rejected, which leaves any earlier value in
                // place.
                if (fullNameElement != null)
                    if (!fullNameElement.getText().toLowerCase().equals("sex"))
                        model.setDistinguishingMarks(fullNameElement.getText().toUpperCase());
            }
        } catch (Exception x) {
            Log.e("Seafarer record book", "Distinguishing marks using elements");
        }
    }

    /**
     * Any word that is exactly "f" or "m", in either case, sets sex, and a later such word
     * overwrites an earlier one.
     */
    private void processSex(ImageFrame.TextElement element) {

        try {
            if (element.getText().toLowerCase().equals("f"))
                model.setSex(Sex.Female);
            if (element.getText().toLowerCase().equals("m"))
                model.setSex(Sex.Male);
        } catch (Exception x) {
            Log.e("Seafarer record book", "Sex using elements");
        }
    }

    /**
     * Reads a date of birth printed as three words after a "date of birth" label. The first word
     * is cut to three characters for normalizeMonth, the second is cleaned as the day, and the
     * third as the year. The parts are joined with spaces, separators are removed, and formatDate
     * rewrites the result to MMMddyyyy.
     */
    public final void processDateOfBirth(ImageFrame.TextElement element, ImageFrame.TextElement[] textsArray, int index) {

        try {
            ImageFrame.TextElement dateOfBirthElement = null;
            // The label must be split so that "birth" sits two positions after "date", as in "Date
            // of Birth". Near the end of the array the index+2 read throws, and the catch below
            // only logs it.
            if (element.getText().toLowerCase().equals("date")) {
                if (textsArray[index + 2].getText().toLowerCase().equals("birth"))
                    dateOfBirthElement = BitmapCropper.findValueBeside(element, textsArray, HorizontalAlignment.Right, 5f, null);
            }

            String month, day, year = "";

            if (dateOfBirthElement != null) {

                ImageFrame.TextElement monthElement = BitmapCropper.findValueInline(dateOfBirthElement, textsArray, VerticalAlignment.Inline, 2f, 15f, null);

                // The third word is stored in the field even if the date later fails to parse.
                // When no second word is found, the field keeps its earlier value.
                if (monthElement != null)
                    this.dateOfBirthElement = BitmapCropper.findValueInline(monthElement, textsArray, VerticalAlignment.Inline, 2f, 15f, null);

                if (monthElement != null && this.dateOfBirthElement != null) {
                    String dateChunk1 = dateOfBirthElement.getText();
                    String dateChunk2 = monthElement.getText();
                    String dateChunk3 = this.dateOfBirthElement.getText();

                    month = BitmapCropper.normalizeNumber(dateChunk2).replace(",", " ").replace(" ", "");
                    month = BitmapCropper.cleanNumber(month);
                    day = BitmapCropper.normalizeText(dateChunk1).replace(",", " ").replace(" ", "");

                    // The first word needs at least three characters to supply the month
                    // abbreviation; shorter text leaves the date unset.
                    if (day.length() >= 3) {
                        day = BitmapCropper.normalizeMonth(day.substring(0, 3));

                        year = BitmapCropper.normalizeNumber(dateChunk3).replace(",", " ").replace(" ", "");
                        year = BitmapCropper.cleanNumber(year);

                        String dateOfBirth = BitmapCropper.removeAll(day + " " + month + " " + year, separators);
                        dateOfBirth = BitmapCropper.formatDate(dateOfBirth, " ", "MMMddyyyy");
                        if (dateOfBirth != null) {
                            boolean isValid = true;

                            // A trial parse with a fresh formatter decides validity. A
                            // ParseException only clears isValid and does not reach the outer
                            // catch; the stored Date then comes from the shared formatter.
                            try {
                                SimpleDateFormat dateFormat = new SimpleDateFormat("MMMddyyyy", Locale.US);
                                Date date = dateFormat.parse(dateOfBirth);
                            } catch (ParseException e) {
                                isValid = false;
                            }

                            if (isValid) {
                                Date dateRes = dateFormat.parse(dateOfBirth);
                                model.setDateOfBirth(dateRes);
                            }
                        }
                    }
                }
            }
        } catch (Exception x) {
            Log.e("Seafarer record book", "date of birth using elements");
        }

    }

    /**
     * Place of birth comes from a "place of birth" label searched with Center alignment (2f). It
     * also comes, once a date of birth is stored, from the inline value after any word whose text
     * equals the stored third date word (15f, 60f). The chosen word seeds readInlineText, and only
     * non-empty text is stored, uppercased. A later match replaces an earlier one.
     */
    public final void processPlaceOfBirth(ImageFrame.TextElement element, ImageFrame.TextElement[] textsArray, int index) {
        try {
            ImageFrame.TextElement placeOfBirthElement = null;
            if (element.getText().toLowerCase().equals("place")) {
                if (textsArray[index + 2].getText().toLowerCase().equals("birth"))
                    placeOfBirthElement = BitmapCropper.findValueBeside(element, textsArray, HorizontalAlignment.Center, 2f, null);
            }

            if (model.getDateOfBirth() != null) {
                if (dateOfBirthElement != null) {
                    // The match is by text, not by identity, so any other word with the same text
                    // also serves as the anchor.
                    if (element.getText().equals(dateOfBirthElement.getText())) {
                        placeOfBirthElement = BitmapCropper.findValueInline(element, textsArray, VerticalAlignment.Inline, 15f, 60f, null);
                    }
                }
            }

            if (placeOfBirthElement != null) {

                String elementText = BitmapCropper.readInlineText(placeOfBirthElement, textsArray, VerticalAlignment.Inline, 2f, 15);
                if (elementText != null && !elementText.equals("")) {
                    model.setPlaceOfBirth(elementText.toUpperCase());
                }
            }
        } catch (Exception x) {
            Log.e("Seafarer record book", "Place of birth using elements");
        }
    }

    /**
     * Builds the date of issue in the same way as the date of birth, from three words after a
     * "date of issue" label (4f). The third word is kept in dateOfIssueElement for
     * processPlaceOfIssue.
     */
    public final void processDateOfIssue(ImageFrame.TextElement element, ImageFrame.TextElement[] textsArray, int index) {
        try {
            ImageFrame.TextElement dateOfIssueElement = null;
            if (element.getText().toLowerCase().equals("date")) {
                if (textsArray[index + 2].getText().toLowerCase().equals("issue"))
                    dateOfIssueElement = BitmapCropper.findValueBeside(element, textsArray, HorizontalAlignment.Right, 4f, null);
            }

            String month, day, year = "";

            if (dateOfIssueElement != null) {

                ImageFrame.TextElement monthElement = BitmapCropper.findValueInline(dateOfIssueElement, textsArray, VerticalAlignment.Inline, 2f, 15f, null);
                if (monthElement != null)
                    this.dateOfIssueElement = BitmapCropper.findValueInline(monthElement, textsArray, VerticalAlignment.Inline, 2f, 15f, null);

                if (this.dateOfIssueElement != null) {
                    String dateChunk1 = dateOfIssueElement.getText();
                    String dateChunk2 = monthElement.getText();
                    String dateChunk3 = this.dateOfIssueElement.getText();

                    month = BitmapCropper.normalizeNumber(dateChunk2).replace(",", " ").replace(" ", "");
                    month = BitmapCropper.cleanNumber(month);
                    day = BitmapCropper.normalizeText(dateChunk1).replace(",", " ").replace(" ", "");

                    if (day.length() >= 3) {
                        day = BitmapCropper.normalizeMonth(day.substring(0, 3));

                        year = BitmapCropper.normalizeNumber(dateChunk3).replace(",", " ").replace(" ", "");
                        year = BitmapCropper.cleanNumber(year);

                        String dateOfBirth = BitmapCropper.removeAll(day + " " + month + " " + year, separators);
                        dateOfBirth = BitmapCropper.formatDate(dateOfBirth, " ", "MMMddyyyy");
                        boolean isValid = true;

                        try {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("MMMddyyyy", Locale.US);
                            Date date = dateFormat.parse(dateOfBirth);
                        } catch (ParseException e) {
                            isValid = false;
                        }

                        if (isValid) {
                            Date dateRes = dateFormat.parse(dateOfBirth);
                            model.setDateOfIssue(dateRes);
                        }
                    }
                }
            }
        } catch (Exception x) {
            Log.e("Seafarer record book", "Date of issued using elements");
        }
    }

    /**
     * Place of issue comes from the value right of a "place of issue" label (8f), or, once a date
     * of issue is stored, from the inline value after a word equal to the stored third date word
     * (6f, 90f). Only that single word is stored, not uppercased, and a later match replaces it.
     */
    public final void processPlaceOfIssue(ImageFrame.TextElement element, ImageFrame.TextElement[] textsArray, int index) {
        try {
            ImageFrame.OcrWord placeOfIssueElement = null;
            if (element.getText().toLowerCase().equals("place")) {
                if (textsArray[index + 2].getText().toLowerCase().equals("issue"))
                    placeOfIssueElement = BitmapCropper.findValueBeside(element, textsArray, HorizontalAlignment.Right, 8f, null);
            }

            if (model.getDateOfIssue() != null) {
                if (dateOfIssueElement != null) {
                    if (element.getText().equals(dateOfIssueElement.getText())) {
                        placeOfIssueElement = BitmapCropper.findValueInline(element, textsArray, VerticalAlignment.Inline, 6f, 90f, null);
                    }
                }
            }

            if (placeOfIssueElement != null) {
                model.setPlaceOfIssue(placeOfIssueElement.getText());
            }
        } catch (Exception x) {
            Log.e("Seafarer record book", "Place of issue using elements");
        }
    }

    /**
     * Reads the expiry date as three words: the first is found inline (0.5f, 90f) after a word
     * equal to the stored place of issue, and the next two follow inline from it. They are
     * assembled and parsed like the date of birth, and only while no expiry date is stored.
     */
    public final void processValidUntil(ImageFrame.TextElement element, ImageFrame.TextElement[] textsArray) {
        try {

            ImageFrame.TextElement validUntilElement = null;

            // the expiry date follows the place of issue on the same line
            if (model.getPlaceOfIssue() != null) {
                if (model.getValidUntil() == null) {
                    if (element.getText().equals(model.getPlaceOfIssue())) {
                        validUntilElement = BitmapCropper.findValueInline(element, textsArray, VerticalAlignment.Inline, 0.5f, 90f, null);
                    }
                }
            }

            String day;
            String month;
            String year;

            if (validUntilElement != null) {

                ImageFrame.TextElement monthElement = BitmapCropper.findValueInline(validUntilElement, textsArray, VerticalAlignment.Inline, 2f, 15f, null);
                ImageFrame.OcrWord dayElement = null;
                if (monthElement != null)
                    dayElement = BitmapCropper.findValueInline(monthElement, textsArray, VerticalAlignment.Inline, 2f, 15f, null);

                if (dayElement != null) {
                    String dateChunk1 = validUntilElement.getText();
                    String dateChunk2 = monthElement.getText();
                    String dateChunk3 = dayElement.getText();

                    month = BitmapCropper.normalizeNumber(dateChunk2).replace(",", " ").replace(" ", "");
                    month = BitmapCropper.cleanNumber(month);
                    day = BitmapCropper.normalizeText(dateChunk1).replace(",", " ").replace(" ", "");

                    if (day.length() >= 3) {
                        day = BitmapCropper.normalizeMonth(day.substring(0, 3));

                        year = BitmapCropper.normalizeNumber(dateChunk3).replace(",", " ").replace(" ", "");
                        year = BitmapCropper.cleanNumber(year);

                        String validUntilDate = BitmapCropper.removeAll(day + " " + month + " " + year, separators);
                        validUntilDate = BitmapCropper.formatDate(validUntilDate, " ", "MMMddyyyy");

                        if (validUntilDate != null) {
                            boolean isValid = true;

                            try {
                                SimpleDateFormat dateFormat = new SimpleDateFormat("MMMddyyyy", Locale.US);
                                Date date = dateFormat.parse(validUntilDate);
                            } catch (ParseException e) {
                                isValid = false;
                            }

                            if (isValid) {
                                Date dateRes = dateFormat.parse(validUntilDate);
                                model.setValidUntil(dateRes);
                            }
                        }
                    }
                }
            }
        } catch (Exception x) {
            Log.e("Seafarer record book", "Valid until date using elements");
        }
    }

    /**
     * Uses the same eight-character pattern as the line check in processBlocks, but on single
     * words, and stores the match uppercased; a later matching word replaces an earlier one.
     */
    private void processDocumentNumber(ImageFrame.TextElement element) {

        try {
            if (element.getText().toLowerCase().matches("([a-zA-Z0-9]{1}[0-9]{7})")) {
                model.setDocumentNumber(element.getText().toUpperCase());
            }
        } catch (Exception x) {
            Log.e("Seafarer record book", "Document number using elements");
        }
    }

    /**
     * Complete only once a document-number line has been seen and all thirteen fields are
     * non-null. If every field but sex is filled, for example, the result is still false.
     */
    @Override
    public boolean isComplete() {
        if (!hasDocumentNumber)
            return false;

        boolean isComplete = true;

        if (model.getFullName() == null)
            isComplete = false;
        if (model.getDateOfBirth() == null)
            isComplete = false;
        if (model.getPlaceOfBirth() == null)
            isComplete = false;
        if (model.getHeight() == null)
            isComplete = false;
        if (model.getWeight() == null)
            isComplete = false;
        if (model.getEyeColor() == null)
            isComplete = false;
        if (model.getHairColor() == null)
            isComplete = false;
        if (model.getDistinguishingMarks() == null)
            isComplete = false;
        if (model.getSex() == null)
            isComplete = false;
        if (model.getDateOfIssue() == null)
            isComplete = false;
        if (model.getPlaceOfIssue() == null)
            isComplete = false;
        if (model.getValidUntil() == null)
            isComplete = false;
        if (model.getDocumentNumber() == null)
            isComplete = false;

        return isComplete;
    }
}
