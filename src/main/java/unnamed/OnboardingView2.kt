package unnamed

/**
 * Extends SecretEntryView and exposes its presenter as an ApplicationStore.
 */
interface OnboardingView2 : SecretEntryView {

    fun onResultReady()

    fun hideProgress() = onResultReady()

    val viewModel: ApplicationStore

    fun onBack()

    fun showSuccess()

}
