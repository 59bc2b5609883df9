/*
 * Immutable goal data that keeps the numeric reward next to its display string;
 * hoursBeforeExpiration may be null.
 */
package unnamed

import com.jalmevex.uicomponents.gloalslist.GoalStatus

data class GoalModel(
    val goalId: Long,
    val name: String,
    val status: GoalStatus,
    val hoursBeforeExpiration: Int?,
    val connectorModel: ConnectorModel,
    val rawReward: Double,
    val reward: String
) {
}
