package unnamed

/**
 * Adds state display and navigation callbacks on top of BaseListener (also named BaseScreenView)
 * for one screen, and the screen contract driven by its presenter. The two set...Enabled methods
 * take true to enable and false to disable. Its one implementer, a presenter, takes only the
 * first group; the members of the second do nothing unless overridden.
 */
interface ScreenView : BaseListener {
  fun showLoading()
  fun showCountdown(s: Long)
  fun showEmpty()
  fun showSuccess()
  fun showFailure()
  fun onReload()
  fun onBack()
  fun onNext()
  fun onSkip()

    fun resetForm() {}

    fun showHelp() {}
    fun getSelectedPosition(): Int = -1
    fun showNextPage() {}
    fun showPreviousPage() {}
    fun showConfirmation() {}
    fun hideConfirmation() {}
    fun setContinueEnabled(enable: Boolean) {}
    fun showKeyboard() {}
    fun close() {}
    fun hideKeyboard() {}
    fun openSettings() {}

    fun showRetry() {}

    fun setInputEnabled(enable:Boolean) {}


    fun showError(text:String) {}

    fun hideLoading() {}

    fun navigateBack() {}
}
