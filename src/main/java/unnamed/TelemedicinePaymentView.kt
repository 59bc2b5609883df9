package unnamed

import com.jalmevex.mobile.domain.telemedicine.TelemedicinePaymentType

/**
 * Payment screen contract: progress, messages, closing with a result, or opening OTP.
 */
interface TelemedicinePaymentView {
    fun getState(): TelemedicineSummaryViewModel

    fun showProgress()

    fun showMessage(message: String)

    fun closeScreen(referenceNumber: String, amount: String)

    fun showOtpScreen(referenceNumber: String, paymentType: TelemedicinePaymentType)
}
