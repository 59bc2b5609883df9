package unnamed

import android.content.Context
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Holds the app context, a QRCodeWriter and a QrEncoder, with no behaviour of its own.
 */
class QrCodeGenerator2(
    val appContext: Context,
    val qrWriter: QRCodeWriter,
    val qrEncoder: QrEncoder
) {
}
