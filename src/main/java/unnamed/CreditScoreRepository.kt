package unnamed

import com.jalmevex.networkingmodel.creditscore.CreditScoreResponse

class CreditScoreRepository(private val addonsService: AddonsService) {

    /**
     * Returns the service call as is, with no mapping or caching.
     */
    fun getCreditScore(): ma8<CreditScoreResponse> {
        return addonsService.getCreditScoreSummary()
    }
}
