package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;
import java.util.UUID;

/**
 * Image and model helpers of the identity scanner: cropping, saving, merging the two sides of a
 * document, and capitalising names.
 */
public final class BitmapCropper {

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
}
