// Stand-in for ML Kit's input image (ML Kit is not on Maven Central): a bitmap, a camera frame, or a
// camera frame buffer, each with its size and the rotation it is to be read at.
package com.google.mlkit.vision.common

import android.graphics.Bitmap
import android.media.Image
import java.nio.ByteBuffer

class InputImage private constructor(
    val bitmapInternal: Bitmap?,
    val mediaImage: Image?,
    val byteBuffer: ByteBuffer?,
    val width: Int,
    val height: Int,
    val rotationDegrees: Int
) {

    constructor(bitmap: Bitmap, rotationDegrees: Int) :
        this(bitmap, null, null, bitmap.width, bitmap.height, rotationDegrees)

    constructor(image: Image, width: Int, height: Int, rotationDegrees: Int, matrix: Any?) :
        this(null, image, null, width, height, rotationDegrees)

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int): InputImage = InputImage(bitmap, rotationDegrees)

        @JvmStatic
        fun fromByteBuffer(byteBuffer: ByteBuffer, width: Int, height: Int, rotationDegrees: Int, format: Int): InputImage =
            InputImage(null, null, byteBuffer, width, height, rotationDegrees)

        /**
         * ML Kit's record of one analysed frame (format, source, start time, size, bytes and
         * rotation) for its usage logging; the stand-in logs nothing.
         */
        @JvmStatic
        fun d(format: Int, source: Int, startTimeMs: Long, height: Int, width: Int, sizeInBytes: Int, rotationDegrees: Int) {
        }
    }
}
