/*
 * Extracts fields from OCR text blocks of a South African green book and publishes bookModel once
 * every field is found. parseBlocks first settles the book type from the label, then tests each
 * block against the field patterns in order, taking the value from the block itself or from a
 * later block. A switch then validates the value, stores it in bookModel and sets the matching
 * found flag. The flags are never cleared here, so fields found in earlier calls still count
 * towards isComplete. Failures become Negligible ScanningExceptions that are rethrown unchecked.
 */
package unnamed;

import android.graphics.Rect;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.countries.SouthAfrica.GreenBook.SouthAfricaGreenBookModel;
import com.evnefen.identity.enums.Country;
import com.evnefen.identity.enums.GreenBookField;
import com.evnefen.identity.enums.GreenBookType;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class SouthAfricaGreenBookParser extends BaseDocumentProcessor<SouthAfricaGreenBookModel> {
    /**
     * Each flag is set only after its value has been validated and stored. All six must be true
     * for isComplete.
     */
    public boolean identityFound = false;
    public boolean surnameFound = false;
    public boolean firstNamesFound = false;
    public boolean countryFound = false;
    public boolean birthDateFound = false;
    public boolean issueDateFound = false;
    /**
     * Must be set before parseBlocks. A null label makes the lowercase call fail, and that ends as
     * a ScanningException.
     */
    public String label;
    public SouthAfricaGreenBookModel bookModel = new SouthAfricaGreenBookModel();

    /**
     * Find index of next column
     *
     * @param index  - Index of current text block
     * @param blocks - OCR blocks
     * @return index of the first block from index on that lines up with the previous block, else index
     */
    public final int findNextColumn(int index, ImageFrame.TextLine[] blocks) {
        // index must be at least 1, because the block just before it is the reference.
        Rect prevBlock = blocks[index - 1].bounds;
        for (int i = index; i < blocks.length; i++) {
            // A candidate is accepted when its left edge is at most 15 left of the reference, or
            // anywhere to its right, where the difference is negative. With a reference left of
            // 100, left 90 gives 10 and is chosen, while left 80 gives 20 and is skipped.
            if (prevBlock.left - blocks[i].bounds.left <= 15) {
                return i;
            }
        }
        // With index equal to blocks.length, that value comes back, and the caller's blocks lookup
        // throws.
        return index;
    }

    /**
     * Walks the blocks once. Most patterns run only while field is still Unspecified, so a block
     * usually yields one field, but the Afrikaans halves of the country and date-issued tests
     * ignore that condition.
     */
    public void parseBlocks(ImageFrame.TextLine[] blocks) {
        try {
            // Case is lowered and spaces removed, so keyword checks do not depend on OCR spacing.
            String labelText = label.toLowerCase().replace(" ", "");
            for (int i = 0; i < blocks.length; ++i) {
                String value = "";
                GreenBookField field = GreenBookField.Unspecified;
                int next = i + 1;

                ImageFrame.TextLine data = blocks[i];
                String text = data.getText().toLowerCase().replace(" ", "");

                // The bilingual keywords are tested first, because a bilingual label such as
                // van/surname also contains the English keyword surname. While the type stays
                // Unspecified it is retried on every block from the same label.
                if (bookModel.getBookType() == null || bookModel.getBookType() == GreenBookType.Unspecified) {
                    if (labelText.contains("van/surname") || labelText.contains("voorname") || labelText.contains("geboorte") || labelText.contains("datum") || labelText.contains("distrik") || labelText.contains("uitgereik"))
                        bookModel.setBookType(GreenBookType.Bilingual);
                    else if (labelText.contains("surname") || labelText.contains("forenames") || labelText.contains("birth") || labelText.contains("date") || labelText.contains("country") || labelText.contains("issued"))
                        bookModel.setBookType(GreenBookType.English);
                    else
                        bookModel.setBookType(GreenBookType.Unspecified);
                }

                /* Identity Number pattern */
                String idN = text.replace(".", "").replace(",", "").replace("", "");
                // After dots and commas are dropped, a candidate must be exactly 17 characters,
                // and its last 13 are kept. For a 17-character text that is substring(4).
                if (field == GreenBookField.Unspecified && idN.contains("") && idN.length() == 17) {
                    field = GreenBookField.IdentityNumber;
                    value = idN.substring(idN.length() - 13);
                }
                /* Surname pattern */
                if (field == GreenBookField.Unspecified && (text.contains("van/surname") || text.contains("surname"))) {
                    field = GreenBookField.Surname;
                    // findNextColumn is given i + 1, so the label block itself is the reference
                    // for the column search.
                    value = blocks[findNextColumn(next, blocks)].getText();
                }
                /* Firstnames pattern */
                if (field == GreenBookField.Unspecified && (text.contains("voorname") || text.contains("forenames"))) {
                    field = GreenBookField.FirstNames;
                    value = blocks[findNextColumn(next, blocks)].getText();
                }
                /* Country of birth pattern */
                if ((field == GreenBookField.Unspecified && text.contains("country") && text.contains("birth")) ||
                        (text.contains("geboorte") && (text.contains("distrik") || text.contains("land")))) {
                    // For the Afrikaans form the search starts one block later, so the block after
                    // the label becomes the reference.
                    if (text.contains("geboorte") && (text.contains("distrik") || text.contains("land")))
                        ++next;
                    field = GreenBookField.CountryOfBirth;
                    value = blocks[findNextColumn(next, blocks)].getText();
                }
                /* Birthdate pattern */
                if (field == GreenBookField.Unspecified && (text.length() >= 8) && (text.length() <= 10)) {
                    String date = text.replace("-", "");

                    boolean valid = false;

                    try {
                        new SimpleDateFormat("", Locale.US).parse(date);
                        valid = true;
                    } catch (ParseException ignored) {
                    }

                    if (valid) {
                        field = GreenBookField.DateOfBirth;
                        value = date;
                    }
                }
                /* Birthdate pattern 2 */
                if (field == GreenBookField.Unspecified && (text.contains("date") && text.contains("birth"))) {
                    String dateOfBirth = "";

                    if (bookModel.getBookType() == GreenBookType.Bilingual) {
                        if (text.length() >= 19) {
                            String date = text.replace("-", "");
                            // The offset comes from the length before hyphens are removed. A
                            // 20-character text with two hyphens leaves an 18-character date, and
                            // substring(10) keeps its last 8, the length accepted below.
                            date = date.substring(text.length() - 10);

                            boolean valid = false;

                            try {
                                new SimpleDateFormat("", Locale.US).parse(date);
                                valid = true;
                            } catch (ParseException ignored) {
                            }

                            if (valid)
                                dateOfBirth = date;
                        }
                    }

                    if (dateOfBirth.isEmpty()) {
                        // When this is the last block, blocks[next] throws and the whole call ends
                        // as a ScanningException.
                        value = blocks[next].getText();
                        value = value.replace("-", "");
                    }

                    // Only an 8-character date taken from the label becomes the date of birth.
                    if (dateOfBirth.length() == 8) {
                        field = GreenBookField.DateOfBirth;
                        value = dateOfBirth;
                    }
                }
                /* Date issued pattern */
                if ((field == GreenBookField.Unspecified && (text.contains("date") && text.contains("issued"))) ||
                        (text.contains("datum") && text.contains("uitgereik"))) {
                    // The Afrikaans form reads the value two blocks after the label instead of
                    // one. After hyphens are removed the value must be exactly 8 characters and
                    // must parse.
                    if (text.contains("datum") && text.contains("uitgereik"))
                        ++next;
                    String date = blocks[next].getText();
                    date = date.replace("-", "");
                    if (date.length() == 8) {
                        try {
                            new SimpleDateFormat("", Locale.US).parse(date);
                            field = GreenBookField.DateIssued;
                            value = date;
                        } catch (ParseException ignored) {
                        }
                    }
                }

                // Unspecified has no case, so a block that matched nothing changes no state.
                switch (field) {
                    case IdentityNumber:
                        // The number must pass the country validator for South Africa and then
                        // parse through IdNumberParser before identityFound is set.
                        CountryValidator validator = new CountryValidator();
                        validator.country = Country.SouthAfrica;

                        if (validator.isValid(value)) {
                            PassportData identityData = new IdNumberParser().parse2(value);
                            if (identityData != null) {
                                bookModel.setIdentityNumber(identityData);
                                identityFound = true;
                            }
                        }

                        break;
                    case Surname:
                        // Names and country are accepted only with 3 to 40 characters and no
                        // digits.
                        if (value.length() >= 3 && value.length() <= 40
                                && Pattern.compile("^[^0-9]*$").matcher(value).matches()) {
                            bookModel.setSurname(value);
                            surnameFound = true;
                        }
                        break;
                    case FirstNames:
                        if (value.length() >= 3 && value.length() <= 40
                                && Pattern.compile("^[^0-9]*$").matcher(value).matches()) {
                            bookModel.setFirstNames(value);
                            firstNamesFound = true;
                        }
                        break;
                    case CountryOfBirth:
                        if (value.length() >= 3 && value.length() <= 40
                                && Pattern.compile("^[^0-9]*$").matcher(value).matches()) {
                            bookModel.setCountryOfBirth(value);
                            countryFound = true;
                        }
                        break;
                    case DateOfBirth:
                        try {
                            // The parse only screens the value. Storing it and the cross-check are
                            // left to applyDateOfBirth.
                            new SimpleDateFormat("", Locale.US).parse(value);

                            applyDateOfBirth(value);
                        } catch (ParseException ignored) {
                        }

                        break;
                    case DateIssued:
                        try {
                            new SimpleDateFormat("", Locale.US).parse(value);

                            // Values reaching this case are always 8 characters, because the
                            // date-issued pattern accepts no other length, so the parsed date is
                            // what gets stored.
                            Date dateIssued = new Date();
                            try {
                                if (value.length() == 8 || value.length() == 10) {
                                    if (value.length() == 8)
                                        dateIssued = new SimpleDateFormat("", Locale.US).parse(value);

                                    bookModel.setDateIssued(dateIssued);
                                    issueDateFound = true;
                                }
                            } catch (Exception ignored) {
                            }
                        } catch (ParseException ignored) {
                        }

                        break;
                }
            }
            // Without all six fields or an image nothing is published, and the flags already set
            // carry over to the next call.
            if (isComplete() && image != null)
                publishResult(bookModel, image, auxImage);
        } catch (Exception ex) {
            // Index errors from the column and next-block lookups end up here as well.
            ScanningException scanningException = new ScanningException(ex.getLocalizedMessage());
            scanningException.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw sneakyThrow(scanningException);
        }
    }

    @Override
    public boolean isComplete() {
        // True only when all six found flags are set. Nothing in this class sets them back to
        // false.
        return identityFound && surnameFound && firstNamesFound && countryFound && birthDateFound && issueDateFound;
    }

    /**
     * Stores the date of birth only when it matches the one in the identity number.
     */
    public final void applyDateOfBirth(String value) {
        // Any failure, including a null identity date, is swallowed and leaves birthDateFound
        // unchanged.
        try {
            Date dateOfBirth = new Date();
            if (value.length() != 8 && value.length() != 10)
                return;

            if (value.length() == 8)
                dateOfBirth = new SimpleDateFormat("", Locale.US).parse(value);

            // The date is stored only when it compares equal to getIdentityNumberDateOfBirth.
            if (bookModel.getIdentityNumberDateOfBirth().compareTo(dateOfBirth) != 0)
                return;

            bookModel.setDateOfBirth(dateOfBirth);
            birthDateFound = true;
        } catch (Exception ignored) {
        }
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Same unchecked rethrow as in the other parsers, so parseBlocks declares no checked
        // exception.
        throw (T) throwable;
    }
}
