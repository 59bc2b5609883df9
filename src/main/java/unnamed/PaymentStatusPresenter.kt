/*
 * On each state change, hides the recipient error if the shared merchant has a bar code.
 * Otherwise, including when no merchant is set, it shows the error.
 */
package unnamed

class PaymentStatusPresenter(private val view: RecipientView) : RecipientStateListener {
    override fun onStateChanged() {
        val scanResult = view.sharedViewModel.merchant

        if (scanResult?.hasBarCode == true) {
            view.hideRecipientError()
        } else {
            view.showRecipientError()
        }
    }
}
