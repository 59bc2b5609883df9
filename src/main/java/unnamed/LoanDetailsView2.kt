/*
 * View contract for a loan details screen: one setter per loan field, all taking nullable values,
 * plus clear, show and close.
 */
package unnamed

import org.joda.time.LocalDate

interface LoanDetailsView2 {

    fun clearDetails()

    fun setPrincipalAmount(principalAmount: String?)

    fun setReleaseDate(releaseDate: LocalDate?)

    fun setMaturityDate(maturityDate: String?)

    fun setLoanTerm(loanTerm: String?)

    fun setReferenceNumber(referenceNumber: String?)

    fun setPurpose(purpose: String?)

    fun close()

    fun showDetails()
}
