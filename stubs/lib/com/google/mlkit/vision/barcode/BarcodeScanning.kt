// Stand-in for ML Kit's barcode-scanning entry point (ML Kit is not on Maven Central): the scanner
// it gives hands the image on to ZXing, which decodes every QR code in it.
package com.google.mlkit.vision.barcode

import android.graphics.ImageFormat
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.LuminanceSource
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.qrcode.QRCodeMultiReader

object BarcodeScanning {

    @JvmStatic
    fun getClient(): BarcodeScanner = ZxingBarcodeScanner()

    private class ZxingBarcodeScanner : BarcodeScanner {

        override fun process(image: InputImage): Task<List<Barcode>> = try {
            val bitmap = BinaryBitmap(HybridBinarizer(luminance(image)))
            Task.forResult(QRCodeMultiReader().decodeMultiple(bitmap).map { Barcode(it.text) })
        } catch (e: NotFoundException) {
            Task.forResult(emptyList())
        } catch (e: Exception) {
            Task.forException(e)
        }

        /** The image's brightness: a bitmap's pixels, or a YUV frame's first (Y) plane. */
        private fun luminance(image: InputImage): LuminanceSource {
            image.bitmapInternal?.let { bitmap ->
                val pixels = IntArray(bitmap.width * bitmap.height)
                bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                return RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            }
            val frame = requireNotNull(image.mediaImage)
            require(frame.format == ImageFormat.YUV_420_888) { "Only YUV_420_888 frames are read" }
            val plane = frame.planes[0]
            val buffer = plane.buffer.duplicate().apply { rewind() }
            val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
            return PlanarYUVLuminanceSource(bytes, plane.rowStride, bytes.size / plane.rowStride, 0, 0, image.width, image.height, false)
        }
    }
}
