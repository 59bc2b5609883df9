/*
 * Holds one amortization row: its position, its AmortizationStatus, the amount, the balance and
 * the due date as text.
 */
package unnamed

import com.jalmevex.networkingmodel.customer.loans.AmortizationStatus

public data class DtLoanAmortizationModel(
   val position: Int,
   val status: AmortizationStatus,
   val amount: Double,
   val balance: Double,
   val dueDate: String
)
