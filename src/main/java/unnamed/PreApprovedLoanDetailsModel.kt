/*
 * Holds a pre-approved loan offer's figures as ready-to-show strings, along with its fee list,
 * deduction count, status and optional penalty.
 */
package unnamed

import com.jalmevex.mobile.domain.loans.DtLoanFeeLocalModel
import com.jalmevex.mobile.domain.loans.DtLoanPenaltyFeeLocalModel
import com.jalmevex.networkingmodel.customer.loans.PreApprovedDtLoanStatus

data class PreApprovedLoanDetailsModel(
    val id: Long,
    val loanId: Long?,
    val loanAmount: String,
    val loanTerm: String,
    val interestRate: String,
    val interestAmount: String,
    val fees: List<DtLoanFeeLocalModel>,
    val netLoanProceeds: String,
    val numberOfDeductions: Int,
    val deductionPerDueDate: String,
    val totalRepayment: String,
    val status: PreApprovedDtLoanStatus,
    val penalty: DtLoanPenaltyFeeLocalModel?
)
