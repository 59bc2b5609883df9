/*
 * Pairs a ZXing QRCodeWriter with a QrEncoder in one holder object.
 */
package unnamed

import com.google.zxing.qrcode.QRCodeWriter

class QrComponents(val qrWriter: QRCodeWriter, val qrEncoder: QrEncoder)
