/*
 * A missions screen implements this contract, on top of SecretEntryView, so a caller can drive it.
 * It covers showing mission items or an empty state, loading and progress indicators, errors and
 * messages, form input state, and leaving the screen.
 */
package unnamed

interface MissionsView : SecretEntryView {
    fun showAmount(mission: MissionModel, amount: Double?)
    fun showItems(items: List<MissionModel>)
    fun showEmpty()
    fun showLoading()
    fun hideKeyboard()
    fun showSuccess()
    fun showDialog()
    fun navigateBack()
    fun refresh()
    fun showRetry()
    fun showConfirm()
    fun showTitle(title: String)
    fun showError(error: String)
    fun hideLoading()
    fun setEnabled(enabled: Boolean)
    fun clearInput()
    fun showProgress()
    fun hideProgress()
    fun finishScreen()
    fun resetForm()
    fun showMessage5(message: String?)
}
