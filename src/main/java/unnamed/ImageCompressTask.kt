/*
 * Rewrites a photo file in place in three passes: rotate by the given degrees, shrink so the
 * longer side fits maxSide, then re-encode at falling JPEG quality until under maxBytes. Each pass
 * decodes the file the previous pass wrote, so their order matters.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import io.reactivex.functions.Action
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class ImageCompressTask(
    private val compressors: ImageProcessors,
    private val filePath: String,
    private val rotation: Int,
    private val maxSide: Int,
    private val maxBytes: Int
) : Action {

    override fun run() {
        val imageFile = File(filePath)

        // Rotate the photo and write it back to the same file
        val source = BitmapFactory.decodeFile(imageFile.absolutePath)
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        val rotated = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        FileOutputStream(imageFile).buffered().use {
            rotated.compress(Bitmap.CompressFormat.JPEG, 80, it)
        }

        // Scale down so that the longer side is at most maxSide
        var resizeResult = BitmapFactory.decodeFile(imageFile.absolutePath)
        val longSide = maxOf(resizeResult.height, resizeResult.width)
        val shortSide = minOf(resizeResult.height, resizeResult.width)
        if (longSide > maxSide) {
            // Keeps the aspect ratio; e.g. maxSide 1280 and a 4000x3000 image give 1280 * 0.75 =
            // 960, so the result is 1280x960.
            val scaledSide = (maxSide * (shortSide.toDouble() / longSide)).toInt()
            resizeResult = if (resizeResult.width > resizeResult.height) {
                Bitmap.createScaledBitmap(resizeResult, maxSide, scaledSide, false)
            } else {
                Bitmap.createScaledBitmap(resizeResult, scaledSide, maxSide, false)
            }
        }
        FileOutputStream(imageFile).use { resizeResult.compress(Bitmap.CompressFormat.JPEG, 85, it) }

        // Lower the JPEG quality step by step while the encoded size stays at or above maxBytes
        if (imageFile.length() > maxBytes) {
            var quality = 100
            val stream = ByteArrayOutputStream()
            var size = maxBytes
            while (size >= maxBytes && quality >= 50) {
                stream.use {
                    it.flush()
                    it.reset()
                }
                quality -= 8
                // Each attempt decodes from the file, which holds the resized image, so quality
                // losses from earlier attempts do not stack.
                BitmapFactory.decodeFile(imageFile.absolutePath).compress(Bitmap.CompressFormat.JPEG, quality, stream)
                size = stream.toByteArray().size
            }
            imageFile.writeBytes(stream.toByteArray())
        }
    }

}
