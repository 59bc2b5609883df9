package unnamed

/**
 * Extends SecretEntryView and exposes its presenter as an ApplicationStore.
 */
interface OnboardingView2 : SecretEntryView {

    fun hideProgress()

    val presenter: ApplicationStore

    fun onBack()

    fun showSuccess()

}
