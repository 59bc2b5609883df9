/*
 * Runs the start-up screen's checks as RxJava chains and collects their subscriptions in one
 * CompositeDisposable. onShow pairs a root check with a value from the view, then either hides
 * loading or loads translations before showing secret input. onUpdateCheckFinished maps the
 * Android app version to an update strategy, then navigates on, shows the keyboard once, or
 * fetches secret complexity for the stored alias and submits it. Each failure is logged and ends
 * in view.showResendOption().
 */
package com.jalmevex.mobile.ui.updatecheck

import com.jalmevex.mobile.domain.updates.UpdateStrategy
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import unnamed.ActionCallbacks
import unnamed.ActivationSecretView
import unnamed.AppVersionUpdateMapper
import unnamed.RxSchedulers
import unnamed.SecretComplexityFetcher
import unnamed.StartUpProvider
import unnamed.SystemRepository
import unnamed.Timber
import unnamed.TranslationsRepository
import unnamed.UserAliasProvider
import unnamed.plusAssign
import unnamed.withSchedulers

class StartUpPresenter(
    val view: ActivationSecretView,
    private val rxSchedulers: RxSchedulers,
    private val getUpdateStrategyUseCase: SystemRepository,
    private val translationsRepository: TranslationsRepository,
    private val getSecretComplexityUseCase: SecretComplexityFetcher,
    private val userAliasProvider: UserAliasProvider,
    private val startUpProvider: StartUpProvider
) : ActionCallbacks {
    /**
     * Holds every subscription started here so that onHide can cancel all pending work with one
     * call.
     */
    private val disposables = CompositeDisposable()

    override fun onShow() {
        // fromCallable defers the root check to the scheduler set by withSchedulers, and zipWith
        // waits for both Singles before emitting a pair that onSuccess destructures.
        disposables += Single.fromCallable { view.rootBeer.isRooted }
            .zipWith(view.observeSecretValid())
            .withSchedulers(rxSchedulers)
            .subscribeBy(
                onError = { throwable -> Timber.b(throwable) },
                onSuccess = { (rootDetected, hasMagisk) ->
                    if (rootDetected || hasMagisk) {
                        // Either flag being true ends the flow here: no translations are fetched
                        // and no input is shown.
                        view.hideLoading()
                    } else {
                        // ignoreElement drops the translations, so only whether the "ERROR_CODE"
                        // request completes decides between secret input and the resend option.
                        disposables += translationsRepository.getTranslations(listOf("ERROR_CODE"))
                            .withSchedulers(rxSchedulers)
                            .ignoreElement()
                            .subscribeBy(
                                onComplete = { view.showSecretInput() },
                                onError = { throwable ->
                                    Timber.b(throwable)
                                    view.showResendOption()
                                }
                            )
                    }
                }
            )
    }

    override fun onHide() {
        // Disposing cancels chains still running, so their callbacks no longer reach the view.
        disposables.dispose()
    }

    /**
     * Reset takes the same path as hiding.
     */
    override fun onReset() = onHide()

    override fun onUpdateCheckFinished() {
        // flatMap turns the version response into a second Single that yields an UpdateStrategy.
        disposables += getUpdateStrategyUseCase.systemService.getAppVersion("ANDROID")
            .flatMap(AppVersionUpdateMapper)
            .withSchedulers(rxSchedulers)
            .subscribeBy(
                onError = { throwable ->
                    Timber.b(throwable)
                    view.showResendOption()
                },
                onSuccess = { updateStrategy ->
                    if (updateStrategy == UpdateStrategy.UPDATE_REQUIRED) {
                        // Only UPDATE_REQUIRED reaches this branch; every other strategy goes on
                        // to the start-up flag check.
                        view.navigateNext()
                        view.clearSecret()
                    } else {
                        // The flag is set only until the first start-up has been handled
                        if (startUpProvider.securePrefs.getBoolean("cQQvev9kgBNZKWMQ", true)) {
                            // getBoolean defaults to true, so a missing key counts as first
                            // start-up; writing false here sends later calls to the alias branch.
                            startUpProvider.securePrefs.putBoolean("cQQvev9kgBNZKWMQ", false)
                            view.showKeyboard()
                        } else {
                            val username = userAliasProvider.getAlias()

                            // An empty alias skips the complexity request and reports an error at
                            // once.
                            if (username.isEmpty()) {
                                view.showSecretError()
                            } else {
                                // This nested subscription joins the same container, so onHide
                                // also cancels it.
                                disposables += getSecretComplexityUseCase.fetchSecretComplexity(username)
                                    .withSchedulers(rxSchedulers)
                                    .subscribeBy(
                                        onError = { throwable ->
                                            Timber.b(throwable)
                                            view.showResendOption()
                                        },
                                        onSuccess = { complexityResult ->
                                            view.submitSecret(username, complexityResult)
                                        }
                                    )
                            }
                        }
                    }

                }
            )
    }
}
