/*
 * A plain value holder for one loan offer, with equality and copy from the data class.
 */
package unnamed

data class LoanListingModel(
     val name: String,
     val description: String?,
     val amortization: Double,
     val interest: Double,
     val typeId: Long,
     val totalRepaymentAmount: Double,
     val effectiveInterest: Double,
     val imageUrl: String?
)
