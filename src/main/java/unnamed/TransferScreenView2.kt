package unnamed

interface TransferScreenView2 : BaseView {

    fun onSaveDraft()

    fun isValid(): Boolean

    /**
     * Whether the loading progress is shown or not visible.
     *
     * @return true if the loading progress is visible; otherwise, false.
     */
    fun isLoading(): Boolean
    /**
     * Shows the keyboard.
     */
    fun showKeyboard()

    fun onTermsAccepted()
    fun showTerms()

    fun clearErrors()

    fun hideTerms()


    /**
     * The form is exposed as an ApplicationStore, the same type ApplicationFormFiller fills from a
     * response.
     */
    fun getForm(): ApplicationStore

    fun submitForm()

    fun showDatePicker()

    fun showAmountError()

    fun navigateBack()

    fun onOfferShown()


    fun isConfirmed(): Boolean

    fun showReview()


    fun resetForm()


    fun showFees()
    fun hideFees()


    fun showConfirmation()

    fun finishFlow()
}
