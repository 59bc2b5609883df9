/*
 * Drives the missions screen from the current user type, customer sub-group, closing status and
 * verification status. For unrestricted customers, hideProgress loads the rewards summary and the
 * program details side by side. The first program either stores its programId for onCancel to
 * claim the grand reward with, or becomes a list of pending and started missions as MissionModel
 * items. rewardTotal and programId are filled by those loads and read later by showResult and
 * onCancel. Every subscription goes into one CompositeDisposable that showProgress clears, and all
 * failures go through the shared errorDispatcher.
 */
package com.jalmevex.mobile.ui.dashboard.missions

import com.jalmevex.mobile.domain.missions.MissionState
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.usecase.customerauth.CustomerStatusLocal
import com.jalmevex.mobile.usecase.customerauth.CustomerSubGroupLocal
import com.jalmevex.mobile.usecase.customerauth.ProspectApplicationState
import com.jalmevex.mobile.usecase.customerauth.UserType
import com.jalmevex.networkingmodel.ApiError
import com.jalmevex.networkingmodel.customer.verification.CustomerVerificationStatus
import com.jalmevex.networkingmodel.missions.MissionStatus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.KoinComponent
import retrofit2.HttpException
import unnamed.CurrencyFormatter
import unnamed.CustomerVerificationProvider
import unnamed.MissionsView
import unnamed.GamificationRepository
import unnamed.GamificationServiceHolder
import unnamed.JsonParser
import unnamed.MissionModel
import unnamed.MissionsRefreshConsumer
import unnamed.MissionsRefreshTask
import unnamed.MissionsPresenterContract
import unnamed.RxSchedulers
import unnamed.SecureStorage
import unnamed.UserTypeProvider
import unnamed.applySchedulers

class MissionsPresenter(
    val view: MissionsView,
    private val currencyFormatter: CurrencyFormatter,
    private val rxSchedulers: RxSchedulers,
    private val getRewardSummaryUseCase: GamificationServiceHolder,
    private val readProgramsUseCase: GamificationServiceHolder,
    private val claimGrandRewardUseCase: GamificationRepository,
    private val userTypeProvider: UserTypeProvider,
    private val customerVerificationProvider: CustomerVerificationProvider,
    private val closingDateProvider: SecureStorage,
) : MissionsPresenterContract, KoinComponent {

    /**
     * Null until a rewards-summary load succeeds, and showResult passes it on as it is, so the
     * view can receive null.
     */
    private var rewardTotal: Double? = null
    /**
     * Holds 0 until a loaded program has status ordinal 2, and onCancel sends whichever value is
     * current when it runs.
     */
    private var programId: Long = 0

    private val disposables = CompositeDisposable()

    /**
     * Overrides only handleHttpError, so every other kind of error keeps the ErrorDispatcher
     * behaviour.
     */
    private val errorDispatcher = object : ErrorDispatcher(view) {
        override fun handleHttpError(error: HttpException) {
            // The parser is looked up from Koin on each HTTP error rather than taken through the
            // constructor.
            val jsonParser = getKoin()
                .get<JsonParser>()

            // string() consumes the response body, so it is read once here, and a missing response
            // or body leaves null.
            val errorBody = error.response()?.errorBody()?.string()
            val apiError = jsonParser.fromJson(errorBody, ApiError::class.java)
            val errorMessage = translateServerError(apiError)

            // A GAMIFICATION_DISABLED code only hides loading and shows no message, while any
            // other code shows the translated text.
            if (apiError.errorCode == "GAMIFICATION_DISABLED")
                view.hideLoading()
            else
                view.showMessage(errorMessage)
        }
    }

    /**
     * Acts only for prospects: Submitted calls showConfirm, Draft resets the form, Approved shows
     * loading and any other state does nothing.
     */
    override fun showError() {
        val userType = userTypeProvider.getUserType()
        if (userType is UserType.ProspectUserType) {
            val state = userType.prospectApplicationState
            when (state) {
                is ProspectApplicationState.Submitted -> view.showConfirm()
                is ProspectApplicationState.Draft -> view.resetForm()
                is ProspectApplicationState.Approved -> view.showLoading()
                else -> Unit
            }
        } else {
            // Any user type other than a prospect ends here with an exception instead of a view
            // call.
            throw IllegalStateException("Verify button should only be visible for prospects")
        }
    }

    override fun showResult(item: MissionModel) {
        view.showAmount(item, rewardTotal)
    }

    override fun onRetry() {
        view.navigateBack()
    }

    override fun onCancel() {
        // Sends the stored programId, so hideProgress must first load a program with status
        // ordinal 2 for the id to be non-zero.
        disposables += claimGrandRewardUseCase.gamificationService.claimGrandReward(programId)
            .map { it.output }
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.setEnabled(true) }
            .doFinally {
                // Runs on success, error and dispose alike, undoing the setEnabled(true) made at
                // subscription and hiding progress.
                view.setEnabled(false)
                view.hideProgress()
            }
            .subscribeBy(
                onError = { errorDispatcher.handleError(it) },
                onSuccess = {
                    fetchRewardSummary()
                    view.showError(currencyFormatter.formatCurrency(it.rewardAmount))
                },
            )
    }

    override fun hideProgress() {
        // The view is refreshed before any branch, so every user type goes through it first.
        view.refresh()

        when (userTypeProvider.getUserType()) {
            is UserType.CustomerUserType -> {
                // A restricted customer never loads rewards or programs, and closing is checked
                // first, so a restricted customer who is for closing with REJECTED verification
                // still gets showMessage5 with the value from closingDateProvider.
                val isRestricted = (userTypeProvider.getUserType() as UserType.CustomerUserType).subGroup ==
                    CustomerSubGroupLocal.RESTRICTED
                val isForClosing = (userTypeProvider.getUserType() as UserType.CustomerUserType).status ==
                    CustomerStatusLocal.FOR_CLOSING
                val verificationStatus = customerVerificationProvider.status

                if (isRestricted) {
                    when {
                        isForClosing ->
                            view.showMessage5(closingDateProvider.getSecureValue())

                        verificationStatus == CustomerVerificationStatus.REJECTED ->
                            view.finishScreen()

                        verificationStatus == CustomerVerificationStatus.IN_PROGRESS ->
                            view.showDialog()

                        else ->
                            view.showEmpty()
                    }
                } else {
                    // The rewards summary and the program details are requested side by side, and
                    // neither waits for the other.
                    fetchRewardSummary()

                    val programsDisposable = readProgramsUseCase.gamificationService.getProgramDetails()
                        .applySchedulers(rxSchedulers)
                        .doOnSubscribe(MissionsRefreshConsumer(this))
                        .doFinally(MissionsRefreshTask(this))
                        .subscribeBy(
                            onError = { errorDispatcher.handleError(it) },
                            onSuccess = {
                                if (it.isEmpty()) view.hideLoading()
                                else {
                                    // Only the first program in the list is used, and any further
                                    // programs are ignored.
                                    val program = it.first()
                                    // Program status is matched by its ordinal
                                    when (program.status.ordinal) {
                                        // Status ordinal 3 hides progress, ordinal 2 stores the id
                                        // for onCancel, and any other ordinal lists the program's
                                        // missions.
                                        3 -> view.hideProgress()
                                        2 -> {
                                            programId = it.first().programId
                                            view.showProgress()
                                        }
                                        else -> {
                                            // Keeps only PENDING and STARTED missions, so a
                                            // program with one STARTED and two COMPLETED missions
                                            // yields one item.
                                            val result = program.missions.filter { mission ->
                                                mission.status == MissionStatus.PENDING || mission.status == MissionStatus.STARTED
                                            }

                                            // If no mission is PENDING or STARTED, hideProgress is
                                            // called instead of showItems.
                                            if (result.isEmpty()) view.hideProgress()
                                            else {
                                                view.showItems(
                                                    result.map { mission ->
                                                        MissionModel(
                                                            id = mission.missionId,
                                                            executionId = mission.executionId,
                                                            name = mission.name,
                                                            reward = currencyFormatter.formatCurrency(mission.reward),
                                                            description = mission.description,
                                                            claimedGoalsAmount = mission.claimedGoalsAmount,
                                                            claimedGoalsCount = mission.claimedGoalsCount,
                                                            // Mission status is mapped by its ordinal
                                                            state = when (mission.status.ordinal) {
                                                                // Only PENDING and STARTED statuses pass the filter
                                                                // above, so only their ordinals reach this mapping,
                                                                // and an ordinal above 3 would throw.
                                                                0 -> MissionState.PENDING
                                                                1 -> MissionState.STARTED
                                                                2 -> MissionState.COMPLETED
                                                                3 -> MissionState.FAILED
                                                                else -> throw NoWhenBranchMatchedException()
                                                            },
                                                        )
                                                    },
                                                )
                                            }
                                        }
                                    }
                                }
                            },
                        )

                    // Added once the chain is subscribed, so showProgress can also dispose the
                    // program request while it is still running.
                    disposables += programsDisposable
                }
            }

            is UserType.ProspectUserType -> view.clearInput()
        }
    }

    override fun showProgress() {
        // clear disposes every current subscription but, unlike dispose, leaves the container
        // usable for later requests.
        disposables.clear()
    }

    /**
     * Called from both hideProgress and onCancel, and each call adds a new subscription to
     * disposables.
     */
    fun fetchRewardSummary() {
        // totalRewards is stored in rewardTotal and shown as the title, and only a value above
        // zero calls showSuccess: 0.0 shows the title alone, while 12.5 shows both.
        val disposable = getRewardSummaryUseCase.gamificationService.getRewardsSummary()
            .map { it.totalRewards }
            .applySchedulers(rxSchedulers)
            .subscribeBy(
                onError = { errorDispatcher.handleError(it) },
                onSuccess = {
                    rewardTotal = it

                    view.showTitle(currencyFormatter.formatCurrency(it))

                    if (it > 0)
                        view.showSuccess()
                },
            )

        // Tracked with the other subscriptions, so showProgress also cancels a summary load that
        // is still pending.
        disposables += disposable
    }
}
