package unnamed

import com.jalmevex.mobile.domain.loans.DtLoanPenaltyFeeLocalModel

/**
 * Penalty fee screen adding loading, content and error states to a confirmable screen.
 */
interface LoanPenaltyFeeView : BaseOtpView, SecretEntryView {

    fun navigateBack()

    fun showEmptyState()

    fun showPenaltyFee(dtLoanPenaltyFee: DtLoanPenaltyFeeLocalModel)

    fun showPenaltyFees(penaltyFees: PreApprovedLoanDetailsModel)

    fun getPenaltyFeeModel(): DtLoanFormViewModel

    fun dismiss()

    fun showLoading()

    fun hideLoading()

    fun showContent()

    fun showError()
}
