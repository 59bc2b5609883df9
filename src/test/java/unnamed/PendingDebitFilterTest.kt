/*
 * Checks that chaining the two PendingDebitFilter predicates on an RxJava stream keeps a debit
 * only when it is both unexpired and pending. Each rejected debit fails a different way: pending
 * but expired, unexpired but rejected, and unexpired but succeeded. toList and blockingGet collect
 * the surviving ids synchronously, so they can be compared directly.
 */
package unnamed

import com.jalmevex.networkingmodel.swiftpay.PendingDirecDebitStatus
import com.jalmevex.networkingmodel.swiftpay.PendingDirectDebitResponse
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

/** The direct debit poll opens only debits that are still pending and not expired. */
class PendingDebitFilterTest {

    /**
     * Only id, status and expired vary between debits; every other field is fixed sample data.
     */
    private fun debit(id: Long, status: PendingDirecDebitStatus, expired: Boolean) = PendingDirectDebitResponse(
        amount = 499.0, createdOn = "2026-12-15T10:00:00", customerId = 1, expired = expired, id = id,
        merchantName = "Stream Box", merchantReferenceNo = "SBX-20391", partnerId = 7, partnerReferenceNo = "P-88121",
        status = status, validUntil = "2026-12-15T11:00:00", cbsCommandId = null, cbsOperationId = null,
        executedOn = null, rejectionReason = null
    )

    @Test
    fun onlyPendingUnexpiredDebitsPassThePoll() {
        val debits = listOf(
            debit(1, PendingDirecDebitStatus.PENDING, expired = true),
            debit(2, PendingDirecDebitStatus.REJECTED, expired = false),
            debit(3, PendingDirecDebitStatus.PENDING, expired = false),
            debit(4, PendingDirecDebitStatus.SUCCESS, expired = false)
        )

        val passed = Observable.fromIterable(debits)
            .filter(PendingDebitFilter.NOT_EXPIRED)
            .filter(PendingDebitFilter.PENDING)
            .map { it.id }
            .toList()
            .blockingGet()

        assertEquals(listOf(3L), passed)
    }
}
