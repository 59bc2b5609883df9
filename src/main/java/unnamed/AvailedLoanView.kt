package unnamed

/**
 * Extends BaseListener rather than BaseView, unlike the other loan views.
 */
interface AvailedLoanView : BaseListener {

    fun showLoanDetails()
    fun showLoading()
    fun hideLoading()

}
