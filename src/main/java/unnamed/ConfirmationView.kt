/*
 * Contract for a confirmation screen covering loading, errors, input, keyboard, terms and
 * navigation.
 */
package unnamed

/**
 * Screen contract. viewModel exposes the ResetPasswordViewModel that drives it.
 */
interface ConfirmationView : BaseView, BaseOtpView {

    val viewModel: ResetPasswordViewModel

    fun showLoading()

    fun hideLoading()

    fun showErrorMessage(text: String)

    fun showTitle()

    fun showPhoneNumber(text: String)

    fun showSuccess()

    fun clearInput()

    fun showKeyboard()

    fun hideKeyboard()

    fun showTerms()

    fun navigateNext()

    fun showProgress()

    fun hideProgress()

    /**
     * By default, a retrieved username just moves on through navigateNext.
     */
    fun onUsernameRetrieved() = navigateNext()
}
