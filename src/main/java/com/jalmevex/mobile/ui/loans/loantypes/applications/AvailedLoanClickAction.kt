/*
 * Binds one loan application to its adapter as a no-argument click handler.
 */
package com.jalmevex.mobile.ui.loans.loantypes.applications

import unnamed.LoanApplicationsAdapter
import com.jalmevex.mobile.domain.loans.LoanApplicationModel

class AvailedLoanClickAction(
    private val adapter: LoanApplicationsAdapter,
    private val model: LoanApplicationModel
) : () -> Unit {

    override fun invoke() {
        // Does nothing while the callback is null.
        adapter.onLoanApplicationClick?.invoke(model)
    }
}
