package unnamed

/**
 * Screen contract. presenter exposes the ResetPasswordViewModel that drives it.
 */
interface ConfirmationView : BaseView {

    val presenter: ResetPasswordViewModel

    fun showLoading()

    fun hideLoading()

    fun showErrorMessage(message: String)

    fun showTitle()

    fun showPhoneNumber(phoneNumber: String)

    fun showSuccess()

    fun clearInput()

    fun showKeyboard()

    fun hideKeyboard()

    fun showTerms()

    fun navigateNext()

    fun onBackPressed()

    fun onNextClicked()
}
