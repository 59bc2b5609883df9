package unnamed

interface AccountInfoReviewView : BaseView {

    fun showVerificationConsent()

    fun updateSssViews()

    fun returnToPreviousScreen()

    fun launchSubmit()

    fun onNext()

    val isCustomerRejected: Boolean

    /**
     * Whether the loading progress is shown or not visible.
     *
     * @return true if the loading progress is visible; otherwise, false.
     */
    val isCustomerSuspended: Boolean
    /**
     * Shows the keyboard.
     */

    fun showTerms()

    fun clearErrors()

    fun hideTerms()


    /**
     * The form is exposed as an ApplicationStore, the same type ApplicationFormFiller fills from a
     * response.
     */
    val form: ApplicationStore


    fun showDatePicker()

    fun showAmountError()

    fun navigateBack()

    fun onOfferShown()


    val isCustomerRestricted: Boolean

    fun showReview()


    fun resetForm()


    fun showFees()
    fun hideFees()


    fun showConfirmation()

    fun finishFlow()

    // The names that AccountInfoReviewPresenter calls the same actions by.
    fun onSaveDraft() = showVerificationConsent()
    fun showKeyboard() = updateSssViews()
    fun onTermsAccepted() = onNext()
    fun submitForm() = launchSubmit()
    fun showProgress() = showTerms()
    fun hideProgress() = hideTerms()
}
