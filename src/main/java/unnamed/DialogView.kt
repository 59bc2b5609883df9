/*
 * Contract for a screen that shows a dynamic-field dialog, a spinner and toasts, and handles
 * confirm or cancel.
 */
package unnamed

interface DialogView : BaseListener {
    fun showDialog(message: DynamicFieldModel, title: String)

    fun hideDialog()

    fun showSpinner()

    fun onConfirm()

    fun onCancel()

    fun showToast(error: String)
}
