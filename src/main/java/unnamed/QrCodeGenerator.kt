package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import com.jalmevex.mobile.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.concurrent.Callable

/**
 * Generates a QR code Bitmap with the logo drawn at its centre.
 *
 * @param encoder holds the writer and encoder that are used to generate the QR Bitmap
 * @param content the text that should be converted into a QR Code
 * @param size the size in px to generate the Bitmap as
 */
class QrCodeGenerator(
    private val encoder: QrCodeGenerator2,
    private val content: String,
    private val size: Int,
) : Callable<Bitmap> {
    override fun call(): Bitmap {
        val hints =
            mapOf(
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.Q,
            )

        val bits =
            encoder.qrWriter.encode(
                content,
                BarcodeFormat.QR_CODE,
                size,
                size,
                hints,
            )

        val bitmap = encoder.qrEncoder.createBitmap(bits)

        val logo =
            BitmapFactory.decodeResource(
                encoder.appContext.resources,
                R.drawable.ic_logo_qr,
            )

        // The logo side is 20% of the code side. For size 500, the logo is 100 px.
        val logoSize = (size * 0.2f).toInt()

        val scaledLogo = Bitmap.createScaledBitmap(logo, logoSize, logoSize, false)

        // Both layers are drawn onto a fresh ARGB_8888 bitmap, leaving the encoder's bitmap as it
        // was.
        val canvasBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(canvasBitmap)

        canvas.drawBitmap(
            bitmap,
            0f,
            0f,
            Paint(),
        )

        // Half the logo width is integer division. For size 500 and a 100 px logo, it is drawn at
        // 200,200.
        canvas.drawBitmap(
            scaledLogo,
            size.toFloat() / 2 - scaledLogo.width / 2,
            size.toFloat() / 2 - scaledLogo.height / 2,
            Paint(),
        )

        return canvasBitmap
    }
}
