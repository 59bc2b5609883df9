/*
 * Contract for a screen that shows an availed insurance policy. It covers the provider, policy
 * number, dates and details, and toggles the purchase button, details and progress. It also has
 * cancel and retry prompts, plus what BaseView and BaseOtpView declare.
 */
package unnamed

import com.jalmevex.mobile.domain.insurance.InsuranceDetailsModel

interface AvailedInsuranceDetailsView : BaseView, BaseOtpView {

    fun showProvider(provider: String)

    fun showPurchaseButton()

    fun hidePurchaseButton()

    fun showPolicyNumber(policyNumber: String)

    fun showClaimsSection()

    fun showDetails()

    fun hideDetails()

    fun showProgress()

    fun hideProgress()

    fun showDates(effectivityDate: String, expiration: String)

    fun showInsuranceDetails(it: InsuranceDetailsModel)

    fun showCancelDialog()

    fun showRetry()
}
