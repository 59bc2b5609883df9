/*
 * Declares the presenter side of choosing a telemedicine payment interval and paying for it.
 */
package unnamed

import com.jalmevex.mobile.domain.telemedicine.TelemedicinePaymentType
import com.jalmevex.networkingmodel.telemedicine.PaymentInterval

/**
 * Presenter of the telemedicine payment subscription screen.
 */
interface PaymentIntervalContract {
    fun getAmountForInterval(paymentInterval: PaymentInterval): Double

    /**
     * The amount comes in with the payment type rather than from the presenter's state.
     */
    fun submitPayment(amount: Double, telemedicinePaymentType: TelemedicinePaymentType)

    fun showAmounts()

    fun onContinueClicked()

    fun openSupportLink()
}
