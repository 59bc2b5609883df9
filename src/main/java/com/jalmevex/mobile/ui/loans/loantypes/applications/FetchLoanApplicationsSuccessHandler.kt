/*
 * Turns a fetched pair of loan applications and DT loans into one list of AvailedLoanModel values
 * and shows it on the presenter's view; each entry holds its loan in the slot matching its
 * LoanType and null in the other.
 */
package com.jalmevex.mobile.ui.loans.loantypes.applications

import com.jalmevex.mobile.domain.loans.AvailedLoanModel
import com.jalmevex.mobile.domain.loans.DtLoanModel
import com.jalmevex.mobile.domain.loans.LoanApplicationModel
import com.jalmevex.mobile.domain.loans.LoanType
import unnamed.LoanApplicationsPresenterImpl

class FetchLoanApplicationsSuccessHandler(
    private val presenter: LoanApplicationsPresenterImpl
) : (Pair<List<LoanApplicationModel>, List<DtLoanModel>>) -> Unit {
    override fun invoke(pair: Pair<List<LoanApplicationModel>, List<DtLoanModel>>) {
        val (los, loans) = pair
        val dtLoans = loans.map { AvailedLoanModel(LoanType.DT_LOAN, it, null) }
        val marketplaceLoans = los.map { AvailedLoanModel(LoanType.MARKETPLACE_LOAN, null, it) }
        // DT loans come first: 2 loans and 3 applications give 5 items, DT loans at 0 and 1.
        val allLoans = ArrayList<AvailedLoanModel>().apply {
            addAll(dtLoans)
            addAll(marketplaceLoans)
        }
        presenter.view.showAvailedLoans(allLoans)
    }
}
