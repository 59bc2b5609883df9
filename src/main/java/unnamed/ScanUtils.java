/*
 * Static helpers for the ID scanners: a line-based file read and write, the network check, PNG
 * encoding, the face and passport detector factories, and process-wide frame and line counters.
 * Most text and frame methods pass straight through to BitmapCropper, and several do so under more
 * than one name. Changing a BitmapCropper method therefore changes every alias that reaches it.
 * The counters are plain static ints that each call raises by one. Only resetCounters sets all six
 * back to zero, so a scan that calls it first counts from zero.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Helpers of the scanning SDK: the licence record file and the connectivity check, and the text
 * helpers and frame counters of the ID documents that read them from here.
 */
public final class ScanUtils {

    /** Frames with text, and frames with the document's mark, since the scan began, as each document counts them. */
    public static int frameCount;
    /**
     * These are static, so every document and scan in the process shares one set of counters, with
     * no synchronisation.
     */
    public static int scanCount;
    public static int lineCount;
    public static int minLineCount;
    public static int lineScanCount;
    public static int frameScanCount;

    private ScanUtils() {
    }

    /** The image helpers, as the scan screens' modules provide them. */
    public static BitmapCropper createCropper(Context context) {
        // Each call returns a new BitmapCropper.
        return new BitmapCropper();
    }

    /**
     * An unreadable file gives no lines.
     */
    public static String[] readLines(File file) {
        try {
            // readAllLines splits on any line terminator and drops the terminators, so an empty
            // file gives an empty array.
            List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
            return lines.toArray(new String[0]);
        } catch (IOException e) {
            e.printStackTrace();
            return new String[0];
        }
    }

    public static void writeLines(File file, String[] lines) {
        try {
            // Lines are joined with "\n" and no trailing newline, and Files.write replaces an
            // existing file. For example, {"a","b"} is written as "a\nb" and readLines returns
            // {"a","b"} again.
            Files.write(file.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean isOnline(Context context) {
        // getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission. A missing manager or no
        // active network both count as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The face detector that the vision processors run on each frame.
     */
    public static <O> FaceDetectorEngine createFaceDetector(O options) {
        return new FaceDetectorEngine(options);
    }

    /** The barcode reader that the passport processors run on each frame. */
    public static PassportDetector createPassportDetector(PassportDetectorOptions options) {
        return new PassportDetector(options);
    }

    public static String capitalize(String text) { return BitmapCropper.capitalize(text); }

    /**
     * The bitmap as PNG bytes, for upload.
     */
    public static byte[] encodeBitmap(Bitmap bitmap) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 does not change the bytes. A
        // ByteArrayOutputStream needs no closing.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static void initialize() { BitmapCropper.initialize(); }

    public static int calculateChecksum(String text, com.evnefen.identity.ChecksumAlgorithm algorithm) { return BitmapCropper.computeChecksum(text, algorithm); }

    /**
     * This, toLines, convertFrame, groupLines, toBlocks and toInputImage all return
     * BitmapCropper.toTextLines(frame).
     */
    public static ImageFrame.TextLine[] getTextLines(ImageFrame frame) { return BitmapCropper.toTextLines(frame); }

    public static ImageFrame.TextLine[] toLines(ImageFrame frame) { return BitmapCropper.toTextLines(frame); }

    public static ImageFrame.TextLine[] convertFrame(ImageFrame frame) { return BitmapCropper.toTextLines(frame); }

    /**
     * correctDataLine, correctCharacters and normalizeLineFallback all run
     * BitmapCropper.correctMrzLine; correctDoubleCharacters uses correctLineAlternate instead.
     */
    public static String correctDataLine(String line) { return BitmapCropper.correctMrzLine(line); }

    public static String correctCharacters(String line) { return BitmapCropper.correctMrzLine(line); }

    public static String correctDoubleCharacters(String line) { return BitmapCropper.correctLineAlternate(line); }

    public static String replaceAmbiguousCharacters(String line) { return BitmapCropper.normalizeFillers(line); }

    /** A new scan begins: the counters start again from zero. */
    public static void resetCounters() {
        // The chained assignment sets all six counters to zero in one statement.
        frameCount = scanCount = lineCount = minLineCount = lineScanCount = frameScanCount = 0;
    }

    public static void onFrame() { frameCount++; }

    /**
     * onKeywordFound and beginScan both raise scanCount.
     */
    public static void onKeywordFound() { scanCount++; }

    public static void beginScan() { scanCount++; }

    /**
     * endScan raises frameCount, the same counter as onFrame, so a frame followed by endScan adds
     * two.
     */
    public static void endScan() { frameCount++; }

    /**
     * resetScan raises lineCount by one and does not clear it.
     */
    public static void resetScan() { lineCount++; }

    public static void finishScan() { minLineCount++; }

    public static void trytoDrawBoxes() { lineScanCount++; }

    public static void finishLineScan() { frameScanCount++; }

    public static ImageFrame.TextLine[] groupLines(ImageFrame frame) { return BitmapCropper.toTextLines(frame); }

    public static ImageFrame.TextLine[] toBlocks(ImageFrame frame) { return BitmapCropper.toTextLines(frame); }

    public static ImageFrame.TextLine[] toInputImage(ImageFrame frame) { return BitmapCropper.toTextLines(frame); }

    public static List<FieldMatch> findFieldMatches(String label, ImageFrame.TextLine[] lines, Float threshold) { return BitmapCropper.findMatches(label, lines, threshold); }

    /**
     * This returns the same result as findFieldMatches, because both call
     * BitmapCropper.findMatches.
     */
    public static List<FieldMatch> findMatchingLines(String label, ImageFrame.TextLine[] lines, Float threshold) { return BitmapCropper.findMatches(label, lines, threshold); }

    public static <T extends ImageFrame.OcrWord> T findLine(T anchor, T[] candidates, Enum<?> alignment, float maxGap, String pattern) { return BitmapCropper.findBelow(anchor, candidates, alignment, maxGap, pattern); }

    /**
     * findLine, findLineStrict and findNearbyElement all call BitmapCropper.findBelow with the
     * same arguments.
     */
    public static <T extends ImageFrame.OcrWord> T findLineStrict(T anchor, T[] candidates, Enum<?> alignment, float maxGap, String pattern) { return BitmapCropper.findBelow(anchor, candidates, alignment, maxGap, pattern); }

    /** The line below anchor (BitmapCropper.findBelow), as one piece of text with its place in the frame. */
    public static ImageFrame.TextElement findAdjacentLine(ImageFrame.TextLine anchor, ImageFrame.TextLine[] lines, Enum<?> alignment, float maxGap, String pattern) {
        ImageFrame.TextLine line = BitmapCropper.findBelow(anchor, lines, alignment, maxGap, pattern);
        // When no line is found the result is null. Otherwise the line's text and bounds are
        // copied into a new TextElement.
        return line == null ? null : new ImageFrame.TextElement(line.getText(), line.bounds);
    }

    public static <T extends ImageFrame.OcrWord> T findNearbyElement(T anchor, T[] candidates, Enum<?> alignment, float maxGap, String pattern) { return BitmapCropper.findBelow(anchor, candidates, alignment, maxGap, pattern); }

    /**
     * Unlike the findBelow aliases, this one also passes a minGap to
     * BitmapCropper.findAlignedText.
     */
    public static <T extends ImageFrame.OcrWord> T findWord(T anchor, T[] candidates, Enum<?> alignment, float maxGap, float minGap, String pattern) { return BitmapCropper.findAlignedText(anchor, candidates, alignment, maxGap, minGap, pattern); }

    public static String extractText(ImageFrame.TextLine line, ImageFrame.TextLine[] lines, int from, int to, String pattern, String stop) { return BitmapCropper.findValue(line, lines, from, to, pattern, stop); }

    public static String joinNextLines(ImageFrame.TextLine line, ImageFrame.TextLine[] lines, int from, int to, String pattern) { return BitmapCropper.readLinesBelow(line, lines, from, to, pattern); }

    public static String normalizeDate(String date, String separator, String pattern) { return BitmapCropper.formatDate(date, separator, pattern); }

    public static String normalizeDate(String date) { return BitmapCropper.cleanDate(date); }

    public static String normalizeLine(String line) { return BitmapCropper.normalizeNameLine(line); }

    public static String normalizeLineFallback(String line) { return BitmapCropper.correctMrzLine(line); }

    public static String removeCharacters(String text, String[] parts) { return BitmapCropper.removeAll(text, parts); }

    public static String replace(String text, String target, String replacement) { return BitmapCropper.replaceText(text, target, replacement); }

    /**
     * This does the same as replace, since both call BitmapCropper.replaceText.
     */
    public static String replaceText(String text, String target, String replacement) { return BitmapCropper.replaceText(text, target, replacement); }

    /** text with each separator left out and its words one space apart: "JAN 05, 2020" gives "JAN 05 2020". */
    public static String tokenize(String text, String[] separators) {
        // \s+ also matches tabs and line breaks, so text that spans two lines comes back as one
        // line.
        return BitmapCropper.removeAll(text, separators).trim().replaceAll("\\s+", " ");
    }
}
