package unnamed;

import java.util.List;

/**
 * The image and text helpers (BitmapCropper) under the name that the UMID reader uses, with the
 * UMID's frame counters: frames with text (scannerHelper) and frames with the card's header
 * (ocrProcessor) since the scan began.
 */
public final class TextLineUtils {

    public static int scannerHelper;
    public static int ocrProcessor;

    private TextLineUtils() {
    }

    public static void resetIteration() { scannerHelper++; }

    public static void logEvidence() { ocrProcessor++; }

    public static List<FieldMatch> findMatches(String label, ImageFrame.TextLine[] lines, Float threshold) { return BitmapCropper.findMatches(label, lines, threshold); }

    public static <T extends ImageFrame.OcrWord> T getTextLineBelow(T anchor, T[] candidates, Enum<?> alignment, float maxGap, String pattern) { return BitmapCropper.findBelow(anchor, candidates, alignment, maxGap, pattern); }

    public static <T extends ImageFrame.OcrWord> T getTextLineAbove(T anchor, T[] candidates, Enum<?> alignment, float maxGap, String pattern) { return BitmapCropper.findAbove(anchor, candidates, alignment, maxGap, pattern); }

    public static String joinFollowingLines(ImageFrame.TextLine line, ImageFrame.TextLine[] lines, int from, int to, String pattern) { return BitmapCropper.readLinesBelow(line, lines, from, to, pattern); }

    public static String removeTokens(String text, String[] parts) { return BitmapCropper.removeAll(text, parts); }

    public static String cleanText(String text) { return BitmapCropper.cleanText(text); }

    public static String normalizeCharacters(String text) { return BitmapCropper.digits(text); }

    public static String reformatDate(String date, String separator, String pattern) { return BitmapCropper.formatDate(date, separator, pattern); }
}
