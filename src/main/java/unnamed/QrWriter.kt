package unnamed

/** Encodes text into a QR bit matrix. */
typealias QrWriter = com.google.zxing.qrcode.QRCodeWriter
