/*
 * Callbacks a dependents screen implements for errors, progress, state or empty display, and
 * navigation.
 */
package unnamed

interface InsuranceDependentsView : BaseListener {

    fun showError(throwable: Throwable)

    fun showProgress()

    fun hideProgress()

    fun showState(state: PendingWithdrawalModel)

    fun showEmptyState()

    fun navigateNext()

    fun navigateBack()

}
