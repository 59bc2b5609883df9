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
 * Helpers of the scanning SDK: the licence record file and the connectivity check.
 */
public final class ScanUtils {

    private ScanUtils() {
    }

    /** The image helpers, as the scan screens' modules provide them. */
    public static BitmapCropper createCropper(Context context) {
        return new BitmapCropper();
    }

    /**
     * An unreadable file gives no lines.
     */
    public static String[] readLines(File file) {
        try {
            List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
            return lines.toArray(new String[0]);
        } catch (IOException e) {
            e.printStackTrace();
            return new String[0];
        }
    }

    public static void writeLines(File file, String[] lines) {
        try {
            Files.write(file.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean isOnline(Context context) {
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

    public static String capitalize(String text) { return BitmapCropper.capitalize(text); }

    /**
     * The bitmap as PNG bytes, for upload.
     */
    public static byte[] encodeBitmap(Bitmap bitmap) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static void initialize() { BitmapCropper.initialize(); }

    public static int calculateChecksum(String text, com.evnefen.identity.ChecksumAlgorithm algorithm) { return BitmapCropper.computeChecksum(text, algorithm); }

    public static ImageFrame.TextLine[] getTextLines(ImageFrame frame) { return BitmapCropper.toTextLines(frame); }

    public static ImageFrame.TextLine[] toLines(ImageFrame frame) { return BitmapCropper.toTextLines(frame); }

    public static ImageFrame.TextLine[] convertFrame(ImageFrame frame) { return BitmapCropper.toTextLines(frame); }

    public static String correctDataLine(String line) { return BitmapCropper.correctMrzLine(line); }

    public static String correctCharacters(String line) { return BitmapCropper.correctMrzLine(line); }

    public static String correctDoubleCharacters(String line) { return BitmapCropper.correctLineAlternate(line); }

    public static String replaceAmbiguousCharacters(String line) { return BitmapCropper.normalizeFillers(line); }
}
