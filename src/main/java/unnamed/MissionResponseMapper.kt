/*
 * Turns a past-missions response into display models. It keeps only enabled missions that
 * completed or failed, formats each reward as currency and maps the network status onto the domain
 * state.
 */
package unnamed

import com.jalmevex.mobile.domain.missions.MissionState
import com.jalmevex.networkingmodel.missions.MissionStatus
import com.jalmevex.networkingmodel.missions.PastMissionsResponse

class MissionResponseMapper(
    private val currencyFormatter: CurrencyFormatter,
) : Mapper<PastMissionsResponse, List<MissionModel>> {

    /**
     * The source order is kept, and an empty result or one with no matching entries gives an empty
     * list.
     */
    override fun map(input: PastMissionsResponse) = input.result
        .filter { it.status == MissionStatus.COMPLETED || it.status == MissionStatus.FAILED }
        .filter { it.enabled }
        .map {
            // Each reward goes through currencyFormatter, so the model holds display text rather
            // than the raw amount.
            MissionModel(
                id = it.missionId,
                executionId = it.executionId,
                name = it.name,
                reward = currencyFormatter.formatCurrency(it.reward),
                description = it.description,
                claimedGoalsAmount = it.claimedGoalsAmount,
                claimedGoalsCount = it.claimedGoalsCount,
                state = when (it.status) {
                    MissionStatus.PENDING -> MissionState.PENDING
                    MissionStatus.STARTED -> MissionState.STARTED
                    MissionStatus.FAILED -> MissionState.FAILED
                    MissionStatus.COMPLETED -> MissionState.COMPLETED
                },
            )
        }
}
