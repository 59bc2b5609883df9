package unnamed

/**
 * Adds state display and navigation callbacks on top of BaseListener for one screen.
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
}
