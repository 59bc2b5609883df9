package unnamed

/**
 * Groups the QR writer and encoder so they are passed together.
 */
class QrComponents(val qrWriter: QrWriter, val qrEncoder: QrEncoder)
