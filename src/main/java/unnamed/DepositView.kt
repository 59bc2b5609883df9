/*
 * Screen contract for a presenter: progress, status messages, loan document items with or without
 * a creation date, a title, button state and disposal.
 */
package unnamed

interface DepositView : OtpCallback {
    fun showProgress()

    fun showStatusMessage(title: String, message: String, status: Int)

    fun showItem(item: LoanDocumentModel)

    fun getItemLabel(item: LoanDocumentModel): String

    fun hideProgress()

    fun setButtonEnabled(isEnabled: Boolean)

    fun showTitle(givenTo: String)

    fun showItemWithDate(item: LoanDocumentModel, createdDate: Long)

    fun dispose()
}
