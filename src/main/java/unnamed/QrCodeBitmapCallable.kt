/*
 * Builds a square QR code bitmap for the given text: the writer encodes the content into a
 * size-by-size bit matrix, then the encoder turns that matrix into a Bitmap.
 */
package unnamed

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.concurrent.Callable

class QrCodeBitmapCallable(private val qrComponents: QrComponents,
                           private val content: String,
                           private val size: Int,
) : Callable<Bitmap> {
    @Throws(WriterException::class)
    override fun call(): Bitmap {
        // Error correction is fixed at level Q, about a quarter of the code recoverable; a
        // WriterException from encoding reaches the caller.
        val bitmapMatrix = qrComponents.qrWriter.encode(
            content,
            BarcodeFormat.QR_CODE,
            size,
            size,
            mapOf(
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.Q,
            ),
        )
        val bit = qrComponents.qrEncoder.createBitmap(bitmapMatrix)

        return bit
    }
}
