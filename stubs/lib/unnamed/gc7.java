package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Stand-in for the vision library's input image, under the code's name: a bitmap, or a camera
 * frame buffer with its size, rotation and image format.
 */
public class gc7 {
    public final Bitmap bitmap;
    public final ByteBuffer buffer;
    public final int width;
    public final int height;
    public final int rotation;
    public final int format;

    public gc7(Bitmap bitmap, ByteBuffer buffer, int width, int height, int rotation, int format) {
        this.bitmap = bitmap;
        this.buffer = buffer;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = format;
    }

    public static gc7 a(Bitmap bitmap, int rotation) {
        return new gc7(bitmap, null, bitmap.getWidth(), bitmap.getHeight(), rotation, -1);
    }

    public static gc7 b(ByteBuffer buffer, int width, int height, int rotation, int format) {
        return new gc7(null, buffer, width, height, rotation, format);
    }
}
