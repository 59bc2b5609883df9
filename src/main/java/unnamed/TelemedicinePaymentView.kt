package unnamed

import com.jalmevex.mobile.domain.telemedicine.TelemedicinePaymentType

/**
 * Payment subscription screen contract: the shared telemedicine state, the interval prices, the
 * chosen payment's description, moving on, and opening the terms.
 */
interface TelemedicinePaymentView {
    val telemedicineState: TelemedicineSummaryViewModel

    fun showProgress()

    fun showErrorMessage(termsSite: String)

    fun navigateToPayment(monthlyPrice: String, annuallyPrice: String)

    fun submitPayment(amount: String, telemedicinePaymentType: TelemedicinePaymentType)
}
