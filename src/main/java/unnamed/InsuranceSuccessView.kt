package unnamed

import com.jalmevex.mobile.domain.insurance.InsurancePaymentType
import com.jalmevex.mobile.domain.insurance.InsuranceProviders

/** The receipt of a bought insurance plan. */
interface InsuranceSuccessView {
    val viewModel: InsuranceDetailsViewModel
    fun showAmountWithCurrency(amount: Double, nextPaymentDate: String)
    fun showBalance(amount: Double)
    fun showLoading()
    fun hideDialog()
    fun showError()
}

interface InsuranceSuccessPresenter {
    fun start()
}

/**
 * Fills the receipt from the purchase kept in the shared view model: the premium paid for the
 * chosen interval, the next payment (its date written out) when the provider returned one, Sunlife's claims note, and at
 * most once a month the review prompt.
 */
class InsuranceSuccessPresenterImpl(
    private val view: InsuranceSuccessView,
    private val reviewRepository: MonthlyTimestampStore
) : InsuranceSuccessPresenter {

    override fun start() {
        view.hideDialog()
        val model = view.viewModel.insuranceModel
        if (model != null) {
            val amount = when (view.viewModel.insurancePaymentType) {
                InsurancePaymentType.MONTHLY -> model.monthlyPayment
                InsurancePaymentType.YEARLY -> model.yearlyPayment
                InsurancePaymentType.ONE_TIME -> model.oneTimePayment
                else -> null
            } ?: model.amount
            view.showBalance(amount)
            if (model.provider == InsuranceProviders.SUNLIFE) view.showError()
        }
        val nextAmount = view.viewModel.nextPaymentAmount?.toDoubleOrNull()
        val nextDate = view.viewModel.nextPaymentDate
        if (nextAmount != null && nextDate != null) view.showAmountWithCurrency(nextAmount, nextDate.formatDate())
        if (reviewRepository.isMonthElapsed()) {
            reviewRepository.updateTimestamp()
            view.showLoading()
        }
    }
}
