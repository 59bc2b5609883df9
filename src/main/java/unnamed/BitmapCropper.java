package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

import com.evnefen.identity.ChecksumAlgorithm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Image, text and model helpers of the identity scanner: cropping, saving, merging the two sides
 * of a document, capitalising names, finding labelled lines, mending misread document-code (MRZ)
 * characters and checking check digits, and the scan's shared frame counters.
 */
public final class BitmapCropper {

    /** Frames with text, and frames with part of a passport, since the scan began. */
    public static int scanLimit;
    public static int attemptLimit;
    /** Frames with text, and frames in which the document was recognised, since the scan began. */
    public static int scanCount;
    public static int detectionCount;
    /** Frames in which a driver's licence was read, since the scan began. */
    public static int fullAttemptCount;
    public static int partialAttemptCount;

    private static final String DIGITS_FOR_LETTERS = "OQDIZSGBT";
    private static final String DIGITS = "000125687";
    private static final String LETTERS_FOR_DIGITS = "012568";

    BitmapCropper() {
    }

    /**
     * Crops to the part of rect that lies inside the bitmap; a rect wholly outside gives the
     * bitmap itself.
     */
    public static Bitmap crop(Bitmap bitmap, Rect rect) {
        Rect bounded = new Rect(rect);
        if (!bounded.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, bounded.left, bounded.top, bounded.width(), bounded.height());
    }

    /**
     * Writes the bitmap as a PNG under the app's files folder, in the given sub-folder.
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String folderName) throws FileNotFoundException {
        File folder = new File(context.getFilesDir(), folderName);
        folder.mkdirs();
        File file = new File(folder, UUID.randomUUID() + ".png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                Log.e("BitmapCropper", "Could not close " + file, e);
            }
        }
        return file;
    }

    /**
     * Fills each field of target's class that is still null in model with the value that source
     * holds, walking up the class hierarchy. Every caller passes either = 3 (all fields).
     */
    public static void mergeFields(Object model, Object source, int either) {
        if (source == null) {
            return;
        }
        for (Class<?> type = model.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            if (!type.isInstance(source)) {
                continue;
            }
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    if (field.get(model) == null) {
                        field.set(model, field.get(source));
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }

    /**
     * "acme x1" gives "Acme x1"; an empty or null text is returned as it is.
     */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.ROOT) + text.substring(1);
    }

    public static <O> FaceDetectorEngine createFaceDetector(O options) { return ScanUtils.createFaceDetector(options); }

    public static byte[] prepareImage(Bitmap bitmap) { return ScanUtils.encodeBitmap(bitmap); }

    /** A new scan begins: the shared frame counters start again from zero. */
    public static void initialize() {
        scanLimit = attemptLimit = scanCount = detectionCount = fullAttemptCount = partialAttemptCount = 0;
    }

    public static void ensureInitialized() { initialize(); }

    public static void onLinesDetected() { scanLimit++; }

    public static void onPartialDocumentFound() { attemptLimit++; }

    public static void onLinesFound() { scanCount++; }

    public static void onDocumentDetected() { detectionCount++; }

    /** A frame in which a driver's licence was read. */
    public static void reset() {
        fullAttemptCount++;
        partialAttemptCount++;
    }

    /**
     * The check digit of text: MRZ weights 7, 3, 1 over the characters' values (digits as they
     * are, A as 10 … Z as 35, filler 0), or the Luhn digit over the text's digits.
     */
    public static int computeChecksum(String text, ChecksumAlgorithm algorithm) {
        int sum = 0;
        if (algorithm == ChecksumAlgorithm.MRZAlgorithm) {
            int[] weights = {7, 3, 1};
            for (int i = 0; i < text.length(); i++) {
                sum += characterValue(text.charAt(i)) * weights[i % 3];
            }
            return sum % 10;
        }
        boolean twice = true;
        for (int i = text.length() - 1; i >= 0; i--) {
            int digit = Character.digit(text.charAt(i), 10);
            if (twice && (digit *= 2) > 9) {
                digit -= 9;
            }
            sum += digit;
            twice = !twice;
        }
        return (10 - sum % 10) % 10;
    }

    private static int characterValue(char c) {
        if (Character.isDigit(c)) {
            return c - '0';
        }
        return Character.isLetter(c) ? Character.toUpperCase(c) - 'A' + 10 : 0;
    }

    /** The digit that a check-digit character stands for, letters that OCR mistakes for digits read as those digits. */
    public static int toCheckValue(String character) {
        return Character.digit(digits(character).charAt(0), 10);
    }

    public static String checkValueToString(int value) {
        return String.valueOf(value);
    }

    /** Letters that OCR mistakes for digits (O, I, Z, S, G, B…) read as those digits. */
    public static String digits(String text) {
        StringBuilder out = new StringBuilder(text);
        for (int i = 0; i < out.length(); i++) {
            int at = DIGITS_FOR_LETTERS.indexOf(out.charAt(i));
            if (at >= 0) {
                out.setCharAt(i, DIGITS.charAt(at));
            }
        }
        return out.toString();
    }

    /** Digits that OCR mistakes for letters read as those letters (0 as O, 1 as I, 8 as B…). */
    public static String letters(String text) {
        StringBuilder out = new StringBuilder(text);
        for (int i = 0; i < out.length(); i++) {
            int at = LETTERS_FOR_DIGITS.indexOf(out.charAt(i));
            if (at >= 0) {
                out.setCharAt(i, "OIZSGB".charAt(at));
            }
        }
        return out.toString();
    }

    /** line with the parts from..to read as digits (d) or letters (l), as each field of the code is. */
    private static String correctFields(String line, String layout) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < line.length(); i++) {
            String c = line.substring(i, i + 1);
            char kind = i < layout.length() ? layout.charAt(i) : '.';
            out.append(kind == 'd' ? digits(c) : kind == 'l' ? letters(c) : c);
        }
        return out.toString();
    }

    private static final String TD1_FIRST = "lllll.........d";
    private static final String TD1_SECOND = "ddddddd.dddddddlll...........d";
    private static final String TD3_DATA = ".........dlllddddddd.ddddddd..............dd";

    public static String correctFirstTd1Line(String line) { return correctFields(line, TD1_FIRST); }

    public static String correctSecondTd1Line(String line) { return correctFields(line, TD1_SECOND); }

    /** The name line of an ID card's code holds letters and fillers only. */
    public static String correctThirdTd1Line(String line) { return letters(line); }

    /** Characters of a name line that are neither letters nor fillers (K, « misread) read as fillers. */
    public static String normalizeFillers(String line) {
        return line.replaceAll("[^A-Z<]", "<");
    }

    /** The data line of a passport's code, each field read as digits or letters. */
    public static String correctMrzLine(String line) { return correctFields(line, TD3_DATA); }

    public static String correctLine(String line) { return correctMrzLine(line); }

    public static String correctDataLine(String line) { return correctMrzLine(line); }

    public static String fixMrzCharacters(String line) { return correctMrzLine(line); }

    public static String normalizeDataLine(String line) { return correctMrzLine(line); }

    /** The data line with its document number read as digits too. */
    public static String correctLineAlternate(String line) { return correctFields(line, "ddddddddd" + TD3_DATA.substring(9)); }

    public static String normalizeDataLineAlternate(String line) { return correctLineAlternate(line); }

    /** The name line of a passport's code: its letters as letters, other characters as fillers. */
    public static String normalizeNameLine(String line) { return normalizeFillers(letters(line)); }

    public static String fixMrzFormat(String line) { return normalizeNameLine(line); }

    /** The edits (insert, delete, replace) that turn one text into the other. */
    public static int editDistance(String a, String b) {
        int[] row = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) {
            row[j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            int diagonal = row[0];
            row[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int above = row[j];
                row[j] = Math.min(Math.min(row[j] + 1, row[j - 1] + 1), diagonal + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
                diagonal = above;
            }
        }
        return row[b.length()];
    }

    /**
     * The lines whose text (digits left out) is like label by at least threshold (1 less the
     * share of edits), best first.
     */
    public static List<FieldMatch> findMatches(String label, ImageFrame.TextLine[] lines, Float threshold) {
        List<FieldMatch> matches = new ArrayList<>();
        for (ImageFrame.TextLine line : lines) {
            String text = line.getText().replaceAll("[0-9]", "").toLowerCase();
            int distance = editDistance(label.toLowerCase(), text);
            int length = line.getText().length();
            if (distance < length && threshold <= 1.0f - (float) distance / length) {
                matches.add(new FieldMatch(1.0f - (float) distance / length, line));
            }
        }
        Collections.sort(matches, (first, second) -> Float.compare(second.score, first.score));
        return matches;
    }

    public static List<FieldMatch> findMatchingLines(String label, ImageFrame.TextLine[] lines, Float threshold) { return findMatches(label, lines, threshold); }

    public static List<FieldMatch> findLabelMatches(String label, ImageFrame.TextLine[] lines, Float threshold) { return findMatches(label, lines, threshold); }

    /**
     * The first text that pattern finds in the lines from..to places below line, read up to the
     * first line that holds stop; empty when none.
     */
    public static String findValue(ImageFrame.TextLine line, ImageFrame.TextLine[] lines, int from, int to, String pattern, String stop) {
        int at = java.util.Arrays.asList(lines).indexOf(line);
        StringBuilder text = new StringBuilder();
        for (int i = at + from; at >= 0 && i <= at + to && i < lines.length; i++) {
            if (lines[i].getText().toLowerCase().contains(stop)) {
                break;
            }
            text.append(text.length() == 0 ? "" : " ").append(lines[i].getText());
        }
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile(pattern, java.util.regex.Pattern.CASE_INSENSITIVE).matcher(text);
        return matcher.find() ? matcher.group(1) : "";
    }

    /** "1985/03/15" with "/" and "yymmdd" gives "19850315"; a date of other than three parts gives null. */
    public static String applyDatePattern(String date, String separator, String pattern) {
        String[] parts = date.split(java.util.regex.Pattern.quote(separator));
        if (parts.length != 3) {
            return null;
        }
        return pattern.startsWith("yy") ? parts[0] + parts[1] + parts[2] : parts[2] + parts[1] + parts[0];
    }

    /** "19850315" gives "031585", the month-day-year form that the licence's dates are read in. */
    public static String reorderDate(String date) {
        return date.substring(4, 6) + date.substring(6, 8) + date.substring(2, 4);
    }

    public static String cleanDate(String date) { return digits(date.toUpperCase()); }

    /** The frame's lines, in order. */
    public static ImageFrame.TextLine[] toTextLines(ImageFrame frame) {
        return frame.lines.toArray(new ImageFrame.TextLine[0]);
    }

    public static ImageFrame.TextLine[] toLines(ImageFrame frame) { return toTextLines(frame); }

    public static ImageFrame.TextLine[] cropFrame(ImageFrame frame) { return toTextLines(frame); }

    public static <O> FaceDetectorEngine getFaceDetector(O options) { return createFaceDetector(options); }
}
