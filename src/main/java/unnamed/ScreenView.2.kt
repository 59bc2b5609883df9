package unnamed

/**
 * Screen contract driven by its presenter. The two set...Enabled methods take true to enable and
 * false to disable.
 */
interface ScreenView : BaseScreenView {
    fun resetForm()

    fun showHelp()
    fun getSelectedPosition(): Int
    fun showNextPage()
    fun showPreviousPage()
    fun showSuccess()
    fun showFailure()
    fun showConfirmation()
    fun hideConfirmation()
    fun setContinueEnabled(enable: Boolean)
    fun showKeyboard()
    fun close()
    fun hideKeyboard()
    fun openSettings()

    fun showRetry()

    fun setInputEnabled(enable:Boolean)

    fun showLoading()


    fun showError(text:String)

    fun hideLoading()

    fun navigateBack()
}
