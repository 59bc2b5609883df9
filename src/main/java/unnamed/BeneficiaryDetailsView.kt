/*
 * Pairs a screen contract for insurance details, plan choice, payment and beneficiary form errors
 * with the presenter contract that the screen drives. The view also extends BaseView's error
 * reporting and BaseOtpView's OTP confirmation, so a presenter can send a command that needs
 * confirming through the same view.
 */
package unnamed

import com.jalmevex.mobile.domain.insurance.InsuranceDetailsModel
import com.jalmevex.mobile.domain.insurance.InsurancePaymentType

/**
 * Screen contract for insurance details and payment. presenterState carries the screen's
 * InsuranceDetailsViewModel.
 */
interface BeneficiaryDetailsView : BaseView, BaseOtpView {
    val viewModel: InsuranceDetailsViewModel
    /**
     * The view declares loading and progress as two separate show and hide pairs.
     */
    fun showLoading()
    fun hideLoading()
    fun showProgress()
    fun hideProgress()
    fun showNoNetwork()
    fun showError()
    fun showPlans(items: List<CriteriaFilter<DictionaryModel>>)
    fun showPlanList(items: List<CriteriaFilter<DictionaryModel>>)
    fun showPlan(gender: CriteriaFilter<DictionaryModel>)
    fun showSelectedPlan(relationship: CriteriaFilter<DictionaryModel>)
    fun showDetails(model: InsuranceDetailsModel, transactionId: Long)
    fun showPaymentDetails(model: InsuranceDetailsModel, insurancePaymentType: InsurancePaymentType)
    fun setProgress(progress: Int)
    fun showStep(step: Int)
    fun showCancelDialog()
    fun showPaymentPending()
    fun showSuccess()
    fun showHome()
    /**
     * Birth date has only a show method here and gender only a clear method; first name, last name
     * and relationship have both.
     */
    fun showFirstNameError()
    fun showLastNameError()
    fun showBirthDateError()
    fun showRelationshipError()
    fun clearFirstNameError()
    fun clearLastNameError()
    fun clearGenderError()
    fun clearRelationshipError()
}

/** The life-insurance beneficiary step, as its screen drives it. */
interface BeneficiaryDetailsPresenter : BaseListener {
    fun onStart()
    fun onResume()
    fun getView(): BaseView
    fun setLoading(loading: Boolean)
    fun navigateHome()
    fun hideOptions()
    fun showName(lastName: String)
    fun showBirthDate(birthDate: org.joda.time.LocalDate)
    /**
     * These two accept null, unlike the presenter's other parameters, which are all non-null.
     */
    fun showOptions(item: CriteriaFilter<DictionaryModel>?)
    fun showAddresses(item: CriteriaFilter<DictionaryModel>?)
    fun showEmail(firstName: String)
    fun showPhone(middleName: String)
    fun dispose()
}

