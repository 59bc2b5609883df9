package unnamed

/**
 * The "show my QR" screen: the holder's name, the masked account number and the QR payload to
 * draw.
 */
interface ShowQrView : BaseView {
    fun showName(name: String)
    fun showAccountNumber(account: String)
    fun encodeQr(qrPhString: String)
}
