package unnamed

import com.jalmevex.mobile.ui.transfer.TransferPreFillModel

/**
 * The scan QR screen as its presenter drives it: camera and permission states, the result
 * snackbars, the QR type sheet, the gallery picker and the scanned transfer.
 */
interface ScanQrView {
    fun showNoPermissions()
    fun showRecipient()
    fun showSuccess()
    fun close()
    fun showReview()
    fun showProgress()
    fun showError()
    fun showBack()
    fun isValid(): Boolean
    fun showAmount()
    fun showSecond()
    fun showNext()
    fun showThird()
    fun hideKeyboard()
    fun showKeyboard()
    fun resetForm()
    fun prefill(preFillModel: TransferPreFillModel)
    fun onOtherQrTypeSelected()

    fun hasCameraPermission() = isValid()
    fun startCamera() = showError()
    fun requestCameraPermission() = showSuccess()
    fun showFees() = showNoPermissions()
    fun showFirst() = resetForm()
}
