package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.common.BitMatrix

/**
 * Draws a QR bit matrix as a black-on-white bitmap, one pixel a module.
 */
class QrEncoder {
    fun createBitmap(bits: BitMatrix): Bitmap {
        val pixels = IntArray(bits.width * bits.height) { i ->
            if (bits.get(i % bits.width, i / bits.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, bits.width, bits.height, Bitmap.Config.ARGB_8888)
    }
}
