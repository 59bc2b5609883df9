package unnamed

/**
 * What the biller details screen asks of its presenter: load the biller (hideDialog), take the
 * field and amount input, check them and show the fees (onConfirm), pay once the sheet is
 * confirmed (onCancel) and let go of pending requests (showSpinner).
 */
interface BillerDetailsMvpPresenter : BaseListener {
    fun hideDialog()
    fun dynamicFieldValueChanged(field: DynamicFieldModel, value: String)
    fun showToast(amount: String)
    fun onConfirm()
    fun onCancel()
    fun showSpinner()
}
