package unnamed

import com.jalmevex.mobile.domain.insurance.InsuranceDetailsModel
import com.jalmevex.mobile.domain.insurance.InsurancePaymentType

/** The payment-interval step of an insurance purchase, as its screen drives it. */
interface PaymentSubscriptionContract {
    fun updatePremiumDisplay()
    fun onPaymentTypeChanged(amount: Double, insurancePaymentType: InsurancePaymentType)
    fun onModelSelected(model: InsuranceDetailsModel)
    fun submitPayment()
    fun openTermsSite()
}
