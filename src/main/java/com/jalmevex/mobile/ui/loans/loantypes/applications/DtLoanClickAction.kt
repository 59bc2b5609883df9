/*
 * Binds one loan model to the adapter as a click handler.
 */
package com.jalmevex.mobile.ui.loans.loantypes.applications

import unnamed.LoanApplicationsAdapter
import com.jalmevex.mobile.domain.loans.DtLoanModel

class DtLoanClickAction(
    private val adapter: LoanApplicationsAdapter,
    private val model: DtLoanModel
) : () -> Unit {

    override fun invoke() {
        // No-op while onDtLoanClick is null.
        adapter.onDtLoanClick?.invoke(model)
    }
}
