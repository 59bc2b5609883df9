/*
 * An Rx mapping function that reduces a ClaimGoalResponse to its output string alone.
 */
package unnamed

import com.jalmevex.networkingmodel.missions.ClaimGoalResponse
import io.reactivex.functions.Function

object ClaimGoalOutputMapper : Function<ClaimGoalResponse, String> {
    override fun apply(t: ClaimGoalResponse): String {
        return t.output
    }
}
