/*
 * Drives a username setup screen by keeping the last trimmed input, checking it locally and asking
 * the server to accept it. onStart gets an auth token and passes it through
 * StringToObservableMapper as a Completable, with progress shown until it ends. showTimer runs the
 * username check, and success writes the name into the view's username provider state. Both chains
 * work on the io scheduler, report on the main thread and share one CompositeDisposable that
 * onStop clears.
 */
package com.jalmevex.mobile.ui.createaccount.usernamesetup

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.ApiError
import com.jalmevex.uicomponents.validation.StringAlphanumeric
import com.jalmevex.uicomponents.validation.StringLengthBetween
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.get
import retrofit2.HttpException
import unnamed.AuthTokenExtractor
import unnamed.JsonParser
import unnamed.SearchActionsPresenter
import unnamed.ProspectApplicationsPresenter
import unnamed.ProspectAuthRepository
import unnamed.RxSchedulers
import unnamed.SearchActionsView
import unnamed.StringToObservableMapper
import unnamed.validation
import unnamed.auth
import unnamed.instance
import unnamed.usernameService
import unnamed.validateUsername

internal class UsernameSetupPresenter(
        private val rxSchedulers: RxSchedulers,
        private val view: SearchActionsView,
        private val startProspectSessionUseCase: ProspectAuthRepository,
        private val validateUsernameUseCase: ProspectApplicationsPresenter
) : SearchActionsPresenter {

    /**
     * Holds both network subscriptions; clear() disposes them but leaves the container usable, so
     * a later onStart can subscribe again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Stays empty until showCode is called, and an empty name fails the 6..32 length rule.
     */
    private var username = ""

    /**
     * Used only by the username check: general API errors show a generic error, while HTTP errors
     * show a message built from the response body.
     */
    private val errorDispatcher = object : ErrorDispatcher(view) {
        override fun onError(error: ApiError) {
            view.showError()
        }

        // Parses the API error from the HTTP error body.
        override fun handleHttpError(error: HttpException) {
            val error = get<JsonParser>().fromJson(error.response()?.errorBody()?.string(), ApiError::class.java)
            view.showServerError(translateServerError(error))
        }
    }

    override fun showCode(username: String) {
        view.clearUsernameError()
        this.username = username.trim()
    }

    override fun onStart() {
        view.showProgress()
        // Failures here go to a plain ErrorDispatcher, not the overridden one above, so HTTP
        // errors are not parsed into server messages.
        startProspectSessionUseCase.prospectAuthService.auth()
                .map(AuthTokenExtractor.instance)
                .flatMapCompletable(StringToObservableMapper<String, Unit>(startProspectSessionUseCase))
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.mainThread())
                .doOnSubscribe {
                    view.onProspectSessionStarted()
                }
                .doFinally {
                    view.hideProgress()
                }
                .subscribeBy(
                        onError = {
                            ErrorDispatcher(view).handleError(it, false)
                        },
                        onComplete = {}
                ).addTo(disposables)
    }

    override fun onStop() {
        disposables.clear()
    }

    override fun showResend() {
        view.showError()
    }

    override fun showTimer() {
        // A failed rule shows its own error and onValid is skipped; for example "  ab1  " trims to
        // "ab1", which fails the length rule and calls showUsernameLengthError.
        validation {
            validate(username) {
                rule(StringLengthBetween(6, 32)) {
                    onInvalid { view.showUsernameLengthError() }
                }
                rule(StringAlphanumeric.instance) {
                    onInvalid { view.showAlphanumericError() }
                }
            }
            onValid {
                // Captured now, so a later showCode call cannot change what is stored when the
                // request completes.
                val submitted = username
                validateUsernameUseCase.usernameService
                        .validateUsername(submitted)
                        .subscribeOn(rxSchedulers.io())
                        .observeOn(rxSchedulers.mainThread())
                        .doOnSubscribe {
                            view.onProspectSessionStarted()
                        }
                        .doFinally {
                            view.hideProgress()
                        }
                        .subscribeBy(
                                onError = {
                                    errorDispatcher.handleError(it, false)
                                },
                                onComplete = {
                                    val state = view.getUsernameProvider().state
                                    state["USERNAME"] = submitted
                                    view.onUsernameSaved()
                                }
                        ).addTo(disposables)
            }
        }
    }
}
