package unnamed

/**
 * The goals of one mission: its name and description from the launching intent, the goals list,
 * the claim button and the total earned.
 */
interface MissionGoalsView : BaseView {
    val missionId: Long
    val missionExecutionId: Long
    val missionDesc: String
    val missionName: String
    val isPastMission: Boolean
    fun setBottomLayoutVisible(visible: Boolean)
    fun showMissionName(missionName: String)
    fun hideMissionName()
    fun showMissionDescription(missionDesc: String)
    fun hideMissionDescription()
    fun showClaimProgress()
    fun hideClaimProgress()
    fun showProgressView()
    fun hideProgressView()
    fun returnResult()
    fun showGoals(data: List<GoalModel>)
    fun showMissionCompleteDialog()
    fun showRedeemableHours(redeemableHours: Int?)
    fun showTotalEarned(amount: Double)
    fun openTerms(termsUrl: String)
    fun shareMission()
}
