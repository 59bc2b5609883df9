/*
 * Rx mapper that extracts totalRewards from a reward summary, returned untyped as Any?.
 */
package unnamed

import com.jalmevex.networkingmodel.missions.RewardSummaryResponse
import io.reactivex.functions.Function

object RewardTotalMapper : Function<RewardSummaryResponse, Any?> {
    override fun apply(response: RewardSummaryResponse): Any? {
        response.apply {
            return totalRewards
        }
    }
}
