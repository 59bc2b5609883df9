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
    /** Frames with text, and frames with the postal ID's (elementCount, lineCount) or the PRC card's (frameCount, lineCount) marks. */
    public static int elementCount;
    public static int frameCount;
    public static int lineCount;
    /** Frames with text, and frames with a seafarer's record book number, since the scan began. */
    public static int fieldCounter;
    public static int blockCounter;
    /** Frames of the QC ID read since the scan began (the card's partial-scan counts). */
    public static int DEFAULT_PARTIAL_SCAN_LIMIT;
    public static int DEFAULT_FRAME_COUNT;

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
        elementCount = frameCount = lineCount = fieldCounter = blockCounter = DEFAULT_PARTIAL_SCAN_LIMIT = DEFAULT_FRAME_COUNT = 0;
        TextLineUtils.scannerHelper = TextLineUtils.ocrProcessor = 0;
        ScanUtils.resetCounters();
    }

    public static void ensureInitialized() { initialize(); }

    public static void ensureLoaded() { initialize(); }

    public static void resetScanState() { initialize(); }

    public static void beginScan() { elementCount++; }

    public static void endScan() { lineCount++; }

    public static void onFrameStart() { frameCount++; }

    public static void onCardFrame() { lineCount++; }

    public static void onBlocksDetected() { fieldCounter++; }

    public static void onDocumentNumberDetected() { blockCounter++; }

    /** A frame of the QC ID was read. */
    public static void sortLines() {
        DEFAULT_PARTIAL_SCAN_LIMIT++;
        DEFAULT_FRAME_COUNT++;
    }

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
        return Character.digit(digits(character).replace('<', '0').charAt(0), 10);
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

    public static String correctCharacters(String line) { return normalizeNameLine(line); }

    public static String correctLineCharacters(String line) { return normalizeNameLine(line); }

    public static String normalizeOcrLine(String line) { return normalizeNameLine(line); }

    public static String normalizeMrzLine(String line) { return normalizeNameLine(line); }

    public static String correctDigits(String line) { return correctMrzLine(line); }

    public static String correctLineDigits(String line) { return correctMrzLine(line); }

    public static String normalizeOcrDigits(String line) { return correctMrzLine(line); }

    public static String fixDataLine(String line) { return correctLineAlternate(line); }

    public static String correctTd3DataLine(String line) { return correctLineAlternate(line); }

    public static String correctMisreadCharacters(String line) { return correctLineAlternate(line); }

    public static String alternateMrzLine(String line) { return correctLineAlternate(line); }

    public static String toNumeric(String text) { return digits(text); }

    public static String normalizeNumber(String text) { return digits(text); }

    public static String normalizeDigits(String text) { return digits(text); }

    public static String correctOcrText(String text) { return digits(text); }

    public static String toAlphabetic(String text) { return letters(text); }

    public static String normalizeText(String text) { return letters(text); }

    /** Only the digits of text. */
    public static String cleanNumber(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    public static String formatValue(String text) { return cleanNumber(text); }

    /** Only the letters and digits of text: marks and spaces left out. */
    public static String cleanText(String text) {
        return text.replaceAll("[^\\p{L}0-9]", "");
    }

    /** A month's first three letters as the US date formats write them: "JAN" or "JAn" gives "Jan". */
    public static String normalizeMonth(String month) {
        String text = letters(month.toUpperCase(Locale.ROOT));
        return capitalize(text.toLowerCase(Locale.ROOT));
    }

    /** text without spaces. */
    public static String stripSpaces(String text) {
        return text.replaceAll("\\s", "");
    }

    /** text with target replaced and each of the parts left out. */
    public static String cleanText(String text, String target, String replacement, String[] parts) {
        return removeAll(replaceText(text, target, replacement), parts);
    }

    public static String replaceText(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }

    /** text with each of the parts left out. */
    public static String removeAll(String text, String[] parts) {
        for (String part : parts) {
            text = text.replace(part, "");
        }
        return text;
    }

    public static String removeSeparators(String text, String[] parts) { return removeAll(text, parts); }

    public static String removeStrings(String text, String[] parts) { return removeAll(text, parts); }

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
            int length = text.length();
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

    /**
     * A date of three parts (day, month and year in the order that pattern names them, "dd",
     * "MMM" or "mm", "yy" or "yyyy"), split at separator, as month, day and year in one word:
     * "05 JAN 85" with "ddMMMyy" gives "JAN0585", "1985/03/15" with "yyyymmdd" gives "03151985".
     * A date of other than three parts gives null.
     */
    public static String formatDate(String date, String separator, String pattern) {
        List<String> parts = new ArrayList<>();
        for (String part : date.trim().split(java.util.regex.Pattern.quote(separator))) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        String order = pattern.toLowerCase(Locale.ROOT).replaceAll("(.)\\1*", "$1");
        if (parts.size() != 3 || order.length() != 3 || order.indexOf('m') < 0 || order.indexOf('d') < 0 || order.indexOf('y') < 0) {
            return null;
        }
        return parts.get(order.indexOf('m')) + parts.get(order.indexOf('d')) + parts.get(order.indexOf('y'));
    }

    public static String normalizeDate(String date, String separator, String pattern) { return formatDate(date, separator, pattern); }

    public static String cleanDate(String date) { return digits(date.toUpperCase()); }

    /**
     * The piece of text nearest to anchor in one direction (dx, dy: 1, 0 to the right, -1, 0 to
     * the left, 0, 1 below, 0, -1 above) that lines up with it across that direction, or null.
     * The candidate's middle lies past the anchor's, the gap between the two boxes from minGap to
     * maxGap; gaps and alignment tolerances are in heights of the anchor's box. Across the direction, the alignment's name says what lines up:
     * Left or Top the near edges, Right or Bottom the far edges, Center the middles (within
     * tolerance), Inline any overlap, InlineThreshold the middles (within tolerance), Ignore
     * nothing. A pattern, when given, is one that the text must match.
     */
    public static <T extends ImageFrame.OcrWord> T findAligned(T anchor, T[] candidates, int dx, int dy, Enum<?> alignment,
                                                               float tolerance, float minGap, float maxGap, String pattern) {
        if (anchor == null || anchor.bounds == null || candidates == null) {
            return null;
        }
        Rect a = anchor.bounds;
        float height = Math.max(1, a.height());
        T best = null;
        float bestGap = Float.MAX_VALUE;
        for (T candidate : candidates) {
            if (candidate == null || candidate == anchor || candidate.bounds == null || candidate.bounds.equals(a)) {
                continue;
            }
            Rect c = candidate.bounds;
            float gap = (dx > 0 ? c.left - a.right : dx < 0 ? a.left - c.right : dy > 0 ? c.top - a.bottom : a.top - c.bottom) / height;
            boolean ahead = dx != 0 ? (c.centerX() - a.centerX()) * dx > 0 : (c.centerY() - a.centerY()) * dy > 0;
            if (!ahead || gap < minGap || gap > maxGap || gap >= bestGap) {
                continue;
            }
            boolean across = dx != 0;
            if (!linesUp(across ? a.top : a.left, across ? a.bottom : a.right, across ? c.top : c.left, across ? c.bottom : c.right,
                    alignment == null ? "Ignore" : alignment.name(), tolerance * height)) {
                continue;
            }
            if (pattern != null && !candidate.getText().matches(pattern)) {
                continue;
            }
            best = candidate;
            bestGap = gap;
        }
        return best;
    }

    private static boolean linesUp(int a0, int a1, int c0, int c1, String alignment, float tolerance) {
        switch (alignment) {
            case "Left":
            case "Top":
                return Math.abs(c0 - a0) <= tolerance;
            case "Right":
            case "Bottom":
                return Math.abs(c1 - a1) <= tolerance;
            case "Center":
            case "InlineThreshold":
                return Math.abs((c0 + c1) - (a0 + a1)) / 2f <= tolerance;
            case "Inline":
                return c0 < a1 && c1 > a0;
            default:
                return true;
        }
    }

    /** Boxes that touch or overlap a little still count as next to each other. */
    private static final float OVERLAP = -0.5f;
    /** The tolerance, in heights, of a search that names none. */
    private static final float ONE_HEIGHT = 1f;

    public static <T extends ImageFrame.OcrWord> T findBelow(T anchor, T[] candidates, Enum<?> alignment, float maxGap, String pattern) {
        return findAligned(anchor, candidates, 0, 1, alignment, ONE_HEIGHT, OVERLAP, maxGap, pattern);
    }

    public static <T extends ImageFrame.OcrWord> T findAbove(T anchor, T[] candidates, Enum<?> alignment, float maxGap, String pattern) {
        return findAligned(anchor, candidates, 0, -1, alignment, ONE_HEIGHT, OVERLAP, maxGap, pattern);
    }

    public static <T extends ImageFrame.OcrWord> T findRight(T anchor, T[] candidates, Enum<?> alignment, float tolerance, float maxGap, String pattern) {
        return findAligned(anchor, candidates, 1, 0, alignment, tolerance, OVERLAP, maxGap, pattern);
    }

    public static <T extends ImageFrame.OcrWord> T findLeft(T anchor, T[] candidates, Enum<?> alignment, float tolerance, float maxGap, String pattern) {
        return findAligned(anchor, candidates, -1, 0, alignment, tolerance, OVERLAP, maxGap, pattern);
    }

    public static <T extends ImageFrame.OcrWord> T findElementBelow(T anchor, T[] candidates, Enum<?> alignment, float maxGap, String pattern) { return findBelow(anchor, candidates, alignment, maxGap, pattern); }

    public static <T extends ImageFrame.OcrWord> T findLineBelow(T anchor, T[] candidates, Enum<?> alignment, float maxGap, String pattern) { return findBelow(anchor, candidates, alignment, maxGap, pattern); }

    public static <T extends ImageFrame.OcrWord> T findValueBeside(T anchor, T[] candidates, Enum<?> alignment, float maxGap, String pattern) { return findBelow(anchor, candidates, alignment, maxGap, pattern); }

    public static <T extends ImageFrame.OcrWord> T findInlineValue(T anchor, T[] candidates, Enum<?> alignment, float maxGap, String pattern) { return findBelow(anchor, candidates, alignment, maxGap, pattern); }

    public static <T extends ImageFrame.OcrWord> T findElementAbove(T anchor, T[] candidates, Enum<?> alignment, float maxGap, String pattern) { return findAbove(anchor, candidates, alignment, maxGap, pattern); }

    public static <T extends ImageFrame.OcrWord> T findLineAbove(T anchor, T[] candidates, Enum<?> alignment, float maxGap, String pattern) { return findAbove(anchor, candidates, alignment, maxGap, pattern); }

    public static <T extends ImageFrame.OcrWord> T findElementRight(T anchor, T[] candidates, Enum<?> alignment, float tolerance, float maxGap, String pattern) { return findRight(anchor, candidates, alignment, tolerance, maxGap, pattern); }

    public static <T extends ImageFrame.OcrWord> T findValueInline(T anchor, T[] candidates, Enum<?> alignment, float tolerance, float maxGap, String pattern) { return findRight(anchor, candidates, alignment, tolerance, maxGap, pattern); }

    public static <T extends ImageFrame.OcrWord> T findValueAligned(T anchor, T[] candidates, Enum<?> alignment, float tolerance, float maxGap, String pattern) { return findRight(anchor, candidates, alignment, tolerance, maxGap, pattern); }

    public static <T extends ImageFrame.OcrWord> T findElementLeft(T anchor, T[] candidates, Enum<?> alignment, float tolerance, float maxGap, String pattern) { return findLeft(anchor, candidates, alignment, tolerance, maxGap, pattern); }

    /** The line to the right of anchor, in the same row, up to maxGap heights away. */
    public static <T extends ImageFrame.OcrWord> T findLineRight(T anchor, T[] candidates, Enum<?> alignment, float maxGap, String pattern) { return findRight(anchor, candidates, alignment, ONE_HEIGHT, maxGap, pattern); }

    public static <T extends ImageFrame.OcrWord> T findAlignedWord(T anchor, T[] candidates, Enum<?> alignment, float maxGap, String pattern) { return findLineRight(anchor, candidates, alignment, maxGap, pattern); }

    /** The text to the right of anchor, from minGap to maxGap heights away, its middle within one height of the anchor's. */
    public static <T extends ImageFrame.OcrWord> T findAlignedText(T anchor, T[] candidates, Enum<?> alignment, float maxGap, float minGap, String pattern) {
        return findAligned(anchor, candidates, 1, 0, alignment, ONE_HEIGHT, minGap, maxGap, pattern);
    }

    public static <T extends ImageFrame.OcrWord> T findNearbyText(T anchor, T[] candidates, Enum<?> alignment, float tolerance, float maxGap, String pattern) {
        return findAligned(anchor, candidates, 0, 1, alignment, tolerance, OVERLAP, maxGap, pattern);
    }

    public static <T extends ImageFrame.OcrWord> T findAdjacentLine(T anchor, T[] candidates, Enum<?> alignment, Float tolerance, Float maxGap, String pattern) { return findNearbyText(anchor, candidates, alignment, tolerance, maxGap, pattern); }

    /**
     * The text of start and of the pieces that follow it in its row, one after another, each up
     * to maxGap heights from the one before it (dx 1 to the right, -1 to the left), in reading order.
     */
    public static <T extends ImageFrame.OcrWord> String readRow(T start, T[] candidates, int dx, Enum<?> alignment, float tolerance, float maxGap) {
        StringBuilder text = new StringBuilder(start.getText());
        for (T next = findAligned(start, candidates, dx, 0, alignment, tolerance, OVERLAP, maxGap, null); next != null;
             next = findAligned(next, candidates, dx, 0, alignment, tolerance, OVERLAP, maxGap, null)) {
            if (dx > 0) {
                text.append(' ').append(next.getText());
            } else {
                text.insert(0, next.getText() + " ");
            }
        }
        return text.toString();
    }

    public static <T extends ImageFrame.OcrWord> String readTextRight(T start, T[] candidates, Enum<?> alignment, float tolerance, float maxGap) { return readRow(start, candidates, 1, alignment, tolerance, maxGap); }

    public static <T extends ImageFrame.OcrWord> String readInlineText(T start, T[] candidates, Enum<?> alignment, float tolerance, float maxGap) { return readRow(start, candidates, 1, alignment, tolerance, maxGap); }

    public static <T extends ImageFrame.OcrWord> String readTextLeft(T start, T[] candidates, Enum<?> alignment, float tolerance, float maxGap) { return readRow(start, candidates, -1, alignment, tolerance, maxGap); }

    /**
     * The lines from..to places after line, joined one at a time with spaces, until the text
     * matches pattern: its first group (or all of it), or empty when it never does.
     */
    public static String readLinesBelow(ImageFrame.TextLine line, ImageFrame.TextLine[] lines, int from, int to, String pattern) {
        int at = java.util.Arrays.asList(lines).indexOf(line);
        java.util.regex.Pattern compiled = java.util.regex.Pattern.compile(pattern, java.util.regex.Pattern.CASE_INSENSITIVE);
        StringBuilder text = new StringBuilder();
        for (int i = at + from; at >= 0 && i <= at + to && i < lines.length; i++) {
            text.append(text.length() == 0 ? "" : " ").append(lines[i].getText());
            java.util.regex.Matcher matcher = compiled.matcher(text);
            if (matcher.find()) {
                return matcher.groupCount() > 0 ? matcher.group(1) : matcher.group();
            }
        }
        return "";
    }

    public static List<FieldMatch> findCandidates(String label, ImageFrame.TextLine[] lines, Float threshold) { return findMatches(label, lines, threshold); }

    /** The frame's lines, in order. */
    public static ImageFrame.TextLine[] toTextLines(ImageFrame frame) {
        return frame.lines.toArray(new ImageFrame.TextLine[0]);
    }

    public static ImageFrame.TextLine[] toLines(ImageFrame frame) { return toTextLines(frame); }

    public static ImageFrame.TextLine[] cropFrame(ImageFrame frame) { return toTextLines(frame); }

    public static ImageFrame.TextLine[] extractLines(ImageFrame frame) { return toTextLines(frame); }


    public static ImageFrame.TextLine[] toBytes(ImageFrame frame) { return toTextLines(frame); }

    public static <O> FaceDetectorEngine getFaceDetector(O options) { return createFaceDetector(options); }

    /** The text recogniser that the vision processors run on each frame. */
    public static DetectorEngine createTextDetector(DetectorSettings settings) {
        return new DetectorEngine(settings);
    }

    public static DetectorEngine getDetector(DetectorSettings settings) { return createTextDetector(settings); }
}
