/*
 * Passes the credit score summary request straight to AddonsService and returns its Single
 * unchanged.
 */
package unnamed

import com.jalmevex.networkingmodel.creditscore.CreditScoreResponse
import io.reactivex.Single

class CreditScoreRepository(private val addonsService: AddonsService) {

    fun getCreditScore(): Single<CreditScoreResponse> {
        return addonsService.getCreditScoreSummary()
    }
}
