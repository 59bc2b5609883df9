package unnamed

import com.jalmevex.mobile.domain.insurance.InsuranceDetailsModel
import com.jalmevex.mobile.domain.insurance.InsurancePaymentType

/**
 * The insurance details screen. It also takes the secret-entry and confirmation callbacks from its
 * two parents.
 */
interface InsuranceDetailsView6 : SecretEntryView, ConfirmationView2 {
    fun getRouter(): InsuranceDetailsViewModel
    fun showInsuranceDetails(details: InsuranceDetailsModel, errorMessage: Long)
    fun setProgress(progress: Int)
    fun showPaymentConfirmation(details: InsuranceDetailsModel, paymentType: InsurancePaymentType)
    fun showPaymentTypeError(message: String, type: InsurancePaymentType)
    fun showLoading()
    fun hideLoading()
    fun showMessage6(message: String)
    fun showDialog(title: String, message: String)
}
