/*
 * Requests the print status of a loan document by its id and print type.
 */
package unnamed

import com.jalmevex.networkingmodel.customer.loans.LoanPrintStatus
import com.jalmevex.networkingmodel.customer.loans.LoanPrintType
import io.reactivex.Single

class LoanPrintRepository(private val losService: LosService) {

    fun getLoanPrintStatus(id: Long, loanPrintType: LoanPrintType): Single<LoanPrintStatus> {
        return losService.getLoanPrintStatus(id, loanPrintType).map(
                IdentityStatusMapper
        )
    }

    /**
     * Returns its input unchanged, so callers receive the same status value the service returned.
     */
    object IdentityStatusMapper : Mapper<LoanPrintStatus, LoanPrintStatus> {
        override fun apply(status: LoanPrintStatus): LoanPrintStatus {
            return status
        }
    }
}
