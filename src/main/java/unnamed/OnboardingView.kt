/*
 * View contract for onboarding screens, covering confirmation, PIN creation, loading and progress
 * indicators, errors, the terms dialog and success.
 */
package unnamed

interface OnboardingView : ConfirmationView2 {

    fun showConfirmation()

    fun showCreatePin()

    fun showLoading()

    fun hideLoading()

    fun showProgress()

    fun hideProgress()

    fun showError()

    fun showTermsDialog()

    fun showSuccess()
}
