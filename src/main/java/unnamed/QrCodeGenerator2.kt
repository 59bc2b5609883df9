package unnamed

import android.content.Context

/**
 * Holds the app context, a QrWriter and a QrEncoder, with no behaviour of its own.
 */
class QrCodeGenerator2(
    val appContext: Context,
    val qrWriter: QrWriter,
    val qrEncoder: QrEncoder
) {
}
