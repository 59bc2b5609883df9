package unnamed

/**
 * Application status screen contract. getStatusPresenter lets callers reach the presenter through
 * the view.
 */
interface ApplicationStatusView : BaseView2 {

    fun showStatusLoading()

    fun hideStatusError()

    fun showStatusRetry()

    fun showStatus()

    fun hideStatus()

    fun showStatusEmpty()

    fun getStatusState(): PasscodeFieldsHolder

    fun getStatusPresenter(): ApplicationStatusPresenter

    fun showStatusMessage(statusMessage: String)

    fun showDocuments()

    fun showAction()

    fun hideAction()

    fun showSubmitted()

    fun showRejected()

    fun navigateBack()
}
