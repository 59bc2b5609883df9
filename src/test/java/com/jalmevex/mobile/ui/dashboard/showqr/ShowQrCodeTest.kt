/*
 * Renders the payload to a 400-pixel QR bitmap through QrCodeGenerator and QrCodeGenerator2. It
 * then reads the bitmap's pixels back with ZXing's QRCodeReader and checks that the decoded text
 * equals the payload. Native graphics mode makes Robolectric draw real pixels, so the decoder sees
 * what was actually drawn.
 */
package com.jalmevex.mobile.ui.dashboard.showqr

import android.app.Application
import com.google.zxing.qrcode.QRCodeWriter
import org.robolectric.RuntimeEnvironment
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.QrCodeGenerator
import unnamed.QrCodeGenerator2
import unnamed.QrEncoder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShowQrCodeTest {

    @Test
    fun theQrDrawnFromTheServerPayloadReadsBackAsThePayloadDespiteTheLogo() {
        val payload = "00020101021127360012com.p2pqrpay0111JALMPHM1XXX0204123452040000530360854041.005802PH6304ABCD"
        val generator = QrCodeGenerator2(RuntimeEnvironment.getApplication(), QRCodeWriter(), QrEncoder())

        val bitmap = QrCodeGenerator(encoder = generator, content = payload, size = 400).call()

        // getPixels fills a row-major ARGB array with a stride equal to the width, which is the
        // layout RGBLuminanceSource reads.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals(payload, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }
}
