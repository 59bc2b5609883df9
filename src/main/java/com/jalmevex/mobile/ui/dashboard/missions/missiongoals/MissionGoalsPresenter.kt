/*
 * Drives the mission-goals screen: showLoading fills or hides the mission name and description,
 * calls view.shareMission and loads the goals, and hideLoading claims the remembered redeemable
 * goal's reward and reloads. Every subscription goes into one CompositeDisposable, which
 * showSpinner clears, and errors go to an ErrorDispatcher built on the view.
 */
package com.jalmevex.mobile.ui.dashboard.missions.missiongoals

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.uicomponents.gloalslist.GoalStatus
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import unnamed.MissionGoalsPresenterContract
import unnamed.GamificationModule
import unnamed.GoalModel
import unnamed.MissionGoalsDataSource
import unnamed.MissionGoalsRepository
import unnamed.MissionGoalsView
import unnamed.RxSchedulers
import unnamed.applySchedulers

class MissionGoalsPresenter(
    private val view: MissionGoalsView,
    private val getMissionGoalsUseCase: MissionGoalsDataSource,
    private val rxSchedulers: RxSchedulers,
    private val claimMissionGoalUseCase: GamificationModule,
    private val getPastMissionGoalsUseCase: MissionGoalsRepository
) : MissionGoalsPresenterContract {

  /**
   * Set only by a load that finds a redeemable goal, and a later load without one leaves the old
   * value; reading it before any such load throws UninitializedPropertyAccessException, so
   * hideLoading needs one first.
   */
  private lateinit var redeemableGoal: GoalModel
  private val compositeDisposable = CompositeDisposable()
  private val errorDispatcher = ErrorDispatcher(view)
  /**
   * Chosen once at construction from view.isPastMission. Every later fetch, including the one after a
   * claim, reuses this same source.
   */
  private val missionGoals: Single<List<GoalModel>> = if (view.isPastMission) {
    getPastMissionGoalsUseCase.gamificationService.getPastMissionGoals(view.missionExecutionId)
        .map(getPastMissionGoalsUseCase.missionGoalsMapper)
  } else {
    getMissionGoalsUseCase.gamificationService.getMissionGoals(view.missionId)
        .map(getMissionGoalsUseCase.missionGoalsMapper)
  }

  override fun showLoading() {
    view.shareMission()
    if (view.missionName.isNotBlank()) {
      view.showMissionName(view.missionName)
    } else {
      view.hideMissionName()
    }
    if (view.missionDesc.isNotBlank()) {
      view.showMissionDescription(view.missionDesc)
    } else {
      view.hideMissionDescription()
    }
    // Passing false means the mission-complete dialog is never shown after this first load.
    fetchMissionGoals(false)
  }

  override fun hideLoading() {
    val accountId = view.missionId
    val goalId = redeemableGoal.goalId
    val claimAction = claimMissionGoalUseCase.gamificationService.claimGoalReward(accountId, goalId)
        .map { it.output }

    // doFinally hides the claim progress after success, error or disposal; on success the goals
    // reload with fromClaim true before view.returnResult runs.
    compositeDisposable += claimAction.applySchedulers(rxSchedulers)
        .doOnSubscribe { view.showClaimProgress() }
        .doFinally { view.hideClaimProgress() }
        .subscribeBy(
            onError = { errorDispatcher.handleError(it) },
            onSuccess = {
              fetchMissionGoals(true)
              view.returnResult()
            }
        )
  }

  private fun fetchMissionGoals(fromClaim: Boolean) {
    // Example: for COMPLETED 5.0, COMPLETED 2.5 and REDEEMABLE 10.0, the bottom layout shows, the
    // third goal is remembered, and the total is 7.5, since only COMPLETED rewards count; an empty
    // list hides the layout and totals 0.0.
    compositeDisposable += missionGoals.applySchedulers(rxSchedulers)
        .doOnSubscribe { view.showProgressView() }
        .doFinally { view.hideProgressView() }
        .subscribeBy(
            onError = { errorDispatcher.handleError(it) },
            onSuccess = { goalsList ->
              view.showGoals(goalsList)
              view.setBottomLayoutVisible(goalsList.any { it.status == GoalStatus.REDEEMABLE })
              val redeemableGoal = goalsList.firstOrNull { it.status == GoalStatus.REDEEMABLE }

              if (redeemableGoal != null) {
                this.redeemableGoal = redeemableGoal
                view.showRedeemableHours(redeemableGoal.hoursBeforeExpiration)
              }

              val totalRewards = goalsList.filter { it.status == GoalStatus.COMPLETED }
                  .sumByDouble { it.rawReward }
              view.showTotalEarned(totalRewards)

              if (fromClaim && goalsList.all { it.status == GoalStatus.COMPLETED }) {
                // all() is true for an empty list, so an empty reload after a claim also shows
                // this dialog.
                view.showMissionCompleteDialog()
              }
            }
        )
  }

  override fun showSpinner() {
    // clear() disposes pending loads and claims so their callbacks stop reaching the view, yet the
    // container still accepts later subscriptions.
    compositeDisposable.clear()
  }

  override fun hideSpinner() {
    view.openTerms("https://company.example/missions/")
  }
}
