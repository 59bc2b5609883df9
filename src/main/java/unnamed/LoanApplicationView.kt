/*
 * Contract for a screen showing loan applications one at a time, or an empty state.
 */
package unnamed

import com.jalmevex.mobile.domain.loans.LoanApplicationModel

interface LoanApplicationView {

    fun showEmptyState()

    fun showApplication(it: LoanApplicationModel)

    fun hideApplications()
}
