/*
 * Turns an NV21 frame buffer into an upright Bitmap by compressing it to JPEG, decoding it, and
 * rotating it by the frame's rotation. Any error along the way is logged and gives null. crop
 * hands its work to BitmapCropper.
 */
package com.evnefen.camera.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Log;

import androidx.annotation.Keep;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import unnamed.FrameMetadata;

public class BitmapUtils {

    /**
     * Converts NV21 format byte buffer to bitmap.
     */

    @Keep
    public static Bitmap getBitmap(ByteBuffer data, FrameMetadata metadata) {
        // Rewinding copies from position 0 up to the limit, so earlier reads of the buffer don't
        // shorten the copy.
        data.rewind();
        byte[] imageInBuffer = new byte[data.limit()];
        data.get(imageInBuffer, 0, imageInBuffer.length);
        try {
            YuvImage image = new YuvImage(imageInBuffer, ImageFormat.NV21, metadata.width, metadata.height, null);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 80 makes the round trip lossy, so the bitmap is slightly degraded compared
            // with the raw frame.
            image.compressToJpeg(new Rect(0, 0, metadata.width, metadata.height), 80, stream);

            Bitmap bmp = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size());

            stream.close();

            Matrix matrix = new Matrix();

            // Rotate the image back to straight.
            matrix.postRotate(metadata.rotation);

            matrix.postScale(1.0f, 1.0f);
            // For a 640x480 frame with rotation 90 the result is 480x640; filtering is on for the
            // resampling.
            Bitmap rotatedBitmap =
                    Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

            // Recycle the old bitmap if it has changed.
            if (rotatedBitmap != bmp) {
                // With rotation 0 createBitmap may return the source itself, which must stay
                // unrecycled because it is returned.
                bmp.recycle();
            }
            return rotatedBitmap;
        } catch (Exception e) {
            Log.e("VisionProcessorBase", "Error: " + e.getMessage());
        }
        return null;
    }

    public static Bitmap crop(Bitmap frame, Rect rect) { return unnamed.BitmapCropper.crop(frame, rect); }
}
