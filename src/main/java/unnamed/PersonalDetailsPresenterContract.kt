package unnamed

/**
 * What the DT loan's personal details screen asks of its presenter.
 */
interface PersonalDetailsPresenterContract : OtpCallback {
    fun onMobileNumberChanged(mobileNumber: String)

    fun onEmailChanged(email: String)

    fun onIncomeChanged(income: String)

    fun onNextClicked()

    fun getUserDetails()

    fun updateUserCustomerDetails()

    fun dispose()
}
