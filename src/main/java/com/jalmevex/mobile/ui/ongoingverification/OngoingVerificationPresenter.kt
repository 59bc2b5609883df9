/*
 * Drives a screen that waits for a prospect's application review by polling the application state
 * and reacting once review ends. showLoading prepares the view and starts a 30-second timer whose
 * ticks, while the shared processing flag is true, resolve the user type and branch on the
 * returned state. A Reviewing state stops polling, then either runs a chain of processing, token
 * upgrade, session save and verification refresh, or shows translated condition errors. A separate
 * retry path calls the retry endpoint, asks for confirmation when the response requires it, then
 * stores the new uuid and navigates home. All subscriptions share one composite, so showFailure
 * cancels them together.
 */
package com.jalmevex.mobile.ui.ongoingverification

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.usecase.customerauth.ProspectApplicationState
import com.jalmevex.mobile.usecase.customerauth.UserType
import com.jalmevex.networkingmodel.account.verification.RetryApplicationResponse
import com.jalmevex.networkingmodel.auth.UserGroup
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.ApplicationDataRepository
import unnamed.BaseOtpPresenter
import unnamed.BaseOtpView
import unnamed.CommandResponseParser
import unnamed.CustomerAuthDependencies
import unnamed.CustomerVerificationStorage
import unnamed.ErrorLogger
import unnamed.OngoingVerificationView
import unnamed.ProspectApplicationsHolder
import unnamed.ProspectUserTypeResolver
import unnamed.RxSchedulers
import unnamed.SecurePrefsStore
import unnamed.TransferStatusView
import unnamed.TranslationsRepository
import unnamed.UserTypeProvider
import unnamed.ValueBundle
import unnamed.VerificationSource
import unnamed.applyCompletableSchedulers
import unnamed.applySingleSchedulers
import unnamed.getTranslation
import unnamed.observeOnMain
import unnamed.showConfirmation
import unnamed.verificationService
import unnamed.upgradeProspectToken
import unnamed.saveSession

/**
 * The overridden methods are its entry points. verifyErrorDialogRetryClicked and onOtpSuccess both
 * end in onProspectApplicationRetrySuccess, one directly and one after parsing a confirmation
 * result.
 */
class OngoingVerificationPresenter(view: OngoingVerificationView,
                                   private val determineUserTypeUseCase: ProspectUserTypeResolver,
                                   private val rxSchedulers: RxSchedulers,
                                   private val applicationDataProvider: SecurePrefsStore,
                                   private val processProspectApplicationUseCase: ProspectApplicationsHolder,
                                   private val retryProspectApplicationUseCase: ApplicationDataRepository,
                                   private val upgradeProspectTokenUseCase: CustomerAuthDependencies,
                                   private val translationsRepository: TranslationsRepository,
                                   private val userTypeProvider: UserTypeProvider,
                                   private val customerVerificationProvider: CustomerVerificationStorage,
                                   private val readLatestVerificationUseCase: VerificationSource)
    : BaseOtpPresenter(view), TransferStatusView {

    /**
     * Gates the polling timer, whose ticks pass only while this is true. It starts true and is set
     * false once a Reviewing state arrives. Nothing in this class sets it back to true, so polling
     * stays paused even though the timer keeps firing.
     */
    val processing = AtomicBoolean(true)
    /**
     * Holds the timer and every request subscription. showFailure clears it, which cancels them
     * all.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Shared handler for errors from user-type, verification-read and retry requests.
     */
    private val errorDispatcher = ErrorDispatcher(view)
    val view = view
    /**
     * Handles errors from the processing and token-upgrade steps. Unlike errorDispatcher, its
     * onSuccess hook clears the view's error messages by passing an empty list.
     */
    private val upgradeErrorDispatcher = object : ErrorDispatcher(view) {
        override fun onSuccess(message: String?) {
            view.showErrorMessages(emptyList())
        }
    }


    /**
     * Each call adds another timer to the same composite, so repeated calls multiply the polling
     * requests.
     */
    override fun showLoading() {

        // Only the first matching state is shown: a view reporting both pending approval and
        // rejection gets only the pending screen.
        when {
            view.isPendingApproval() -> view.showPendingApproval()
            view.isRejected() -> view.showRejected()
        }

        // Checked once here, independently of the polled state.
        if (userTypeProvider.getUserType() is UserType.CustomerUserType) {
            view.showCustomerNotice()
        }


        // Fetches the condition-error translations up front. The result is discarded and failures
        // are only logged; the Reviewing branch requests the same key again when it needs the
        // text.
        disposables.add(translationsRepository.getTranslations(listOf("PROSPECT_CONDITION_ERROR"))
                .applySingleSchedulers(rxSchedulers)
                .subscribeBy(
                        onError = { ErrorLogger.logError(it) }
                ))
        // polls the prospect application state every 30 seconds while refreshing is enabled
        disposables += Observable.interval(0, 30, TimeUnit.SECONDS, Schedulers.computation())
                .filter { processing.get() }
                .observeOnMain(rxSchedulers)
                .subscribeBy(
                        onNext = {
                            if (userTypeProvider.getUserType() is UserType.ProspectUserType) {
                                // Each tick rechecks the current user type, so no request is made
                                // once the user is no longer a prospect. Example: ticks at 0 s, 30
                                // s and 60 s each start a request; if the 60 s one returns
                                // Reviewing, ticks from 90 s on are filtered out.
                                disposables += determineUserTypeUseCase.createUserType(UserGroup.PROSPECT, applicationDataProvider.getStoredValue())
                                        .applySingleSchedulers(rxSchedulers)
                                        .doOnSubscribe { view.showProgress() }
                                        .doFinally { view.hideProgress() }
                                        .subscribeBy(
                                                onSuccess = {
                                                    if (it is UserType.ProspectUserType && it.prospectApplicationState is ProspectApplicationState.Reviewing) {
                                                        // Cleared before any follow-up work so later ticks
                                                        // do not start a second processing chain. A request
                                                        // already in flight from an earlier tick can still
                                                        // complete.
                                                        processing.set(false)
                                                        it.prospectApplicationState.run {

                                                            // True leads to server-side processing; false means
                                                            // the state carries reasons to show instead.
                                                            if (requiresReview) {
                                                                // The stored value must parse as an Int. toInt
                                                                // throws NumberFormatException for other text,
                                                                // inside this onSuccess callback and before any
                                                                // request starts.
                                                                processProspectApplicationUseCase.verificationService
                                                                        .processApplication(processProspectApplicationUseCase.applicationDataProvider.getStoredValue().toInt())
                                                                        .applySingleSchedulers(rxSchedulers)
                                                                        .doOnSubscribe { view.showProgress() }
                                                                        .doFinally { view.hideProgress() }
                                                                        .subscribeBy(onSuccess = {
                                                                            if (!view.isPresentable()) {
                                                                                // Runs only when the view is not presentable. It
                                                                                // upgrades the prospect token, saves the resulting
                                                                                // session, reads the latest verification, stores its
                                                                                // status and asks the view to refresh. Each step
                                                                                // starts only after the previous one succeeds, so an
                                                                                // upgrade or save failure ends the chain at
                                                                                // upgradeErrorDispatcher.
                                                                                upgradeProspectTokenUseCase.customerAuthService.upgradeProspectToken()
                                                                                        .flatMapCompletable { response -> upgradeProspectTokenUseCase.saveSession(response) }
                                                                                        .applyCompletableSchedulers(rxSchedulers)
                                                                                        .doOnSubscribe { view.showProgress() }
                                                                                        .doFinally { view.hideProgress() }
                                                                                        .subscribeBy(
                                                                                                onComplete = {
                                                                                                    readLatestVerificationUseCase.getLatestVerification()
                                                                                                            .applySingleSchedulers(rxSchedulers)
                                                                                                            .doOnSubscribe { view.showProgress() }
                                                                                                            .doFinally { view.hideProgress() }
                                                                                                            .subscribeBy(
                                                                                                                    onError = { errorDispatcher.handleError(it) },
                                                                                                                    onSuccess = {
                                                                                                                        customerVerificationProvider.setStatus(it.status)
                                                                                                                        view.refreshStatus()
                                                                                                                    }
                                                                                                            ).also { disposables.add(it) }
                                                                                                },
                                                                                                onError = { upgradeErrorDispatcher.handleError(it) })
                                                                                        .also { disposables += it }
                                                                            } else {
                                                                                // The flag is already false at this point, so this
                                                                                // changes nothing observable.
                                                                                processing.set(false)
                                                                            }
                                                                        }, onError = { upgradeErrorDispatcher.handleError(it) })
                                                                        .also { disposables += it }
                                                            } else {
                                                                // Each reason is looked up under the
                                                                // PROSPECT_CONDITION_ERROR key, and mapNotNull drops
                                                                // reasons that have no translation: three reasons
                                                                // with one missing yield two messages. A null
                                                                // reasons list shows an empty error list instead.
                                                                reasons?.let {
                                                                    // A translation failure is only logged and leaves
                                                                    // the view's error messages unchanged.
                                                                    translationsRepository.getTranslations(listOf("PROSPECT_CONDITION_ERROR"))
                                                                            .applySingleSchedulers(rxSchedulers)
                                                                            .subscribeBy(
                                                                                    onSuccess = { translations ->
                                                                                        view.showErrorMessages(it.mapNotNull { reason ->
                                                                                            translations.getTranslation("PROSPECT_CONDITION_ERROR", reason)
                                                                                        })
                                                                                    },
                                                                                    onError = { error -> ErrorLogger.logError(error) })
                                                                            .also { disposables += it }
                                                                } ?: view.showErrorMessages(listOf())
                                                            }
                                                        }
                                                    } else if (it is UserType.ProspectUserType && it.prospectApplicationState is ProspectApplicationState.Approved) {
                                                        // Approved does not clear processing, so polling
                                                        // continues and showProspectApproved runs again on
                                                        // every later tick that still returns Approved. Any
                                                        // other state changes nothing on the view.
                                                        view.showProspectApproved()
                                                    }
                                                },
                                                onError = { errorDispatcher.handleError(it) }
                                        )
                            }
                        },
                        onError = {
                            ErrorDispatcher(view).handleError(it)
                        }
                )
    }

    /**
     * Gives the OTP base presenter the same view, typed as BaseOtpView.
     */
    override val baseView: BaseOtpView get() = view

    /**
     * Retries the application using the stored value. When the response requires confirmation, its
     * command id, payload and recipient are passed to showConfirmation. Otherwise the response's
     * output must be non-null, because its uuid is read with !!.
     */
    override fun verifyErrorDialogRetryClicked() {
        disposables.addAll(
                retryProspectApplicationUseCase.verificationService
                        .retryApplication(retryProspectApplicationUseCase.applicationDataProvider.getStoredValue())
                        .applySingleSchedulers(rxSchedulers)
                        .doOnSubscribe { view.showProgress() }
                        .doFinally { view.hideProgress() }
                        .subscribeBy(
                                onSuccess = { response ->
                                    if (response.confirmationRequired) {
                                        view.showConfirmation(
                                                response.commandId, response.payload,
                                                response.confirmationRecipient
                                        )
                                    } else {
                                        onProspectApplicationRetrySuccess(response.output!!.uuid)
                                    }
                                },
                                onError = { errorDispatcher.handleError(it) }

                        ))
    }

    /**
     * No request is made here. The view decides whether to retry or to show a service error.
     */
    override fun onRetryRequested() {
        if (view.canRetry()) {
            view.retryApplication()
        } else {
            view.showServiceError()
        }
    }

    override fun showEmptyState() {
        view.renderEmptyState()
    }

    /**
     * Cancels the polling timer and all in-flight requests. clear, unlike dispose, keeps the
     * composite usable, so a later showLoading can add a new timer.
     */
    override fun showFailure() {
        disposables.clear()
    }

    /**
     * Shared by the unconfirmed retry path and onOtpSuccess. The uuid is saved before the
     * user-type request is built. The resolved type is ignored: any success navigates home, and
     * errors go to errorDispatcher.
     */
    fun onProspectApplicationRetrySuccess(uuid: String) {
        applicationDataProvider.setUuid(uuid)
        disposables.addAll(
                determineUserTypeUseCase.createUserType(UserGroup.PROSPECT, applicationDataProvider.getStoredValue())
                        .applySingleSchedulers(rxSchedulers)
                        .doOnSubscribe { view.showProgress() }
                        .doFinally { view.hideProgress() }
                        .subscribeBy(
                                onSuccess = {
                                    view.navigateToHome()
                                },
                                onError = { errorDispatcher.handleError(it) }
                        ))
    }

    /**
     * Parses the result text as a RetryApplicationResponse. A null parse result or a null output
     * throws NullPointerException through !!; otherwise it continues like the unconfirmed retry
     * path.
     */
    override fun onOtpSuccess(otpResult: ValueBundle) {
        val response = CommandResponseParser().parse(otpResult.text, RetryApplicationResponse::class.java)!!
        response.run {
            onProspectApplicationRetrySuccess(output!!.uuid)
        }
    }


}
