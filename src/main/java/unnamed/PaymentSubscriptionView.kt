/*
 * Screen contract for paying an insurance subscription. It joins secret-entry and OTP views with
 * confirmation and details display, errors per payment type, a progress value and loading state,
 * and it exposes router as an InsuranceDetailsViewModel.
 */
package unnamed

import com.jalmevex.mobile.domain.insurance.InsuranceDetailsModel
import com.jalmevex.mobile.domain.insurance.InsurancePaymentType

interface PaymentSubscriptionView : SecretEntryView, BaseOtpView {
    val router: InsuranceDetailsViewModel
    fun showConfirmation(monthlyPrice: String, annuallyPrice: String)
    fun showInsuranceDetails(details: InsuranceDetailsModel, errorMessage: Long)
    fun setProgress(progress: Int)
    fun showPaymentConfirmation(details: InsuranceDetailsModel, paymentType: InsurancePaymentType)
    fun showPaymentTypeError(message: String, type: InsurancePaymentType)
    fun showLoading()
    fun hideLoading()
}
