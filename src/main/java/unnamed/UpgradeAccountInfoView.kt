/*
 * Screen contract listing the state, field-display and navigation callbacks that a presenter
 * drives.
 */
package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.brn.Fields

interface UpgradeAccountInfoView : BaseView {

    fun showError()
    fun showRetryError()
    fun showEmptyState()
    fun showLoading()
    fun hideLoading()
    fun showSuccess()
    fun navigateBack()
    fun showConfirmation()
    fun showProgress()
    fun hideProgress()
    fun showFields(data: Fields)
    fun getScreenState(): ApplicationStore
    fun showNextStep()

    // The names that BrnPresenter shows and hides the processing overlay by.
    fun showProcessing() = showNextStep()
    fun hideProcessing() = hideProgress()

}
