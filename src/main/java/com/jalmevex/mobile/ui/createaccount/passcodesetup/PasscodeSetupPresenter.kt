/*
 * Sets up the account passcode and starts a customer session with it. A two-step passcode handler
 * collects the passcode. On a match, the presenter encrypts the passcode and sends an alias
 * activation request. If the response asks for confirmation, an OTP screen opens. Otherwise, or
 * after onOtpSuccess parses the OTP result, startSessionWithDeviceId stores the alias and device
 * id and logs in. Both requests share one CompositeDisposable that hidePasscode clears, and any
 * ApiError sends the view back.
 */
package com.jalmevex.mobile.ui.createaccount.passcodesetup

import android.os.Build
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.ui.basepasscode.TwoStepPasscodeHandler
import com.jalmevex.networkingmodel.ApiError
import com.jalmevex.networkingmodel.auth.AuthResponse
import com.jalmevex.networkingmodel.prospect.activatealias.ActivateProspectAliasRequest
import com.jalmevex.networkingmodel.prospect.activatealias.ActivateProspectAliasResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.completable.CompletableDoFinally
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import unnamed.BaseOtpView
import unnamed.AliasStorage
import unnamed.ApplicationStatusView
import unnamed.BaseOtpPresenter
import unnamed.ConfirmationView2
import unnamed.CustomerLoginUseCase
import unnamed.JsonParser
import unnamed.PasscodeKeyboardAction
import unnamed.PasscodeSetupConsumer
import unnamed.PasscodeSetupConsumer2
import unnamed.PasscodeSetupResultConsumer
import unnamed.PasscodeSetupRunnable
import unnamed.PasscodeSetupRunnable2
import unnamed.PasscodeView
import unnamed.ProspectApplicationsModule
import unnamed.RxSchedulers
import unnamed.SecurePrefsHolder5
import unnamed.SecurePrefsStore
import unnamed.UnitValue2
import unnamed.ValueBundle
import unnamed.addDisposable
import unnamed.applyCompletableSchedulers
import unnamed.applySingleSchedulers
import unnamed.openOtpConfirmation
import unnamed.statusState
import unnamed.statusPresenter
import unnamed.username
import unnamed.store

/**
 * The same view object serves as the status view and, through baseView, as the OTP view for
 * BaseOtpPresenter.
 */
class PasscodeSetupPresenter(
    private val rxSchedulers: RxSchedulers,
    val view: ApplicationStatusView,
    private val applicationDataProvider: SecurePrefsStore,
    private val activateProspectAliasAccessUseCase: ProspectApplicationsModule,
    private val userAliasProvider: AliasStorage,
    private val startCustomerSessionUseCase: CustomerLoginUseCase,
    private val deviceIdProvider: SecurePrefsHolder5
) : BaseOtpPresenter(view), PasscodeView {

    /**
     * Holds the activation and login subscriptions; clear() in hidePasscode disposes them but
     * leaves the container usable for later requests.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * onError ignores the error details and always navigates back, so a failed activation or login
     * leaves the screen.
     */
    private val errorDispatcher = object : ErrorDispatcher(view) {
        override fun onError(error: ApiError) {
            view.navigateBack()
        }
    }

    /**
     * Lazy, so view.statusState is read on first getPasscodeHandler call rather than during
     * construction.
     */
    private val twoStepPasscodeHandler: TwoStepPasscodeHandler by lazy {
        TwoStepPasscodeHandler(
            view.statusState,
            {
                // Waits 300 ms on the background scheduler; the consumer runs when the delay is
                // subscribed to.
                val w = UnitValue2.INSTANCE.delay(
                    300L,
                    TimeUnit.MILLISECONDS,
                    rxSchedulers.background(),
                    false
                ).doOnSubscribe(PasscodeSetupConsumer2(this))
                val f1 = PasscodeKeyboardAction(0, this)
                val f2 = PasscodeKeyboardAction(1, this)
                // doFinally runs f1 however the delay ends, including on disposal, and
                // doOnComplete runs f2 only on normal completion; this subscription is not tracked
                // in disposables, so hidePasscode cannot cancel it.
                applyCompletableSchedulers(
                    CompletableDoFinally(w, f1),
                    rxSchedulers
                ).doOnComplete(f2).subscribe()
            },
            { newPasscode ->
                val matchingPasscode = getPasscodeHandler().getMatchingPasscode()
                    ?: throw IllegalArgumentException("Required value was null.")
                // The handler's matching passcode, not the lambda argument, is what gets encrypted
                // and later saved; a null match throws before any request starts.
                view.showAction()
                // Maker "Acme" and model "X1" give the device name "Acme X1"; the passcode is
                // encrypted with the fixed string passed to encrypt.
                var requestBody = ActivateProspectAliasRequest(
                    applicationDataProvider.getStoredValue(),
                    activateProspectAliasAccessUseCase.encryptor.encrypt(
                        matchingPasscode,
                        "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAN0t9YxDmJcmQLIgQOb4zNaXYpQhBslD+6dTaWaTkOW6I7JABQd9lYANGA7+PUHalK73AoLEKWIROZqsWhFWA6MCAwEAAQ=="
                    ),
                    Build.MANUFACTURER + " " + Build.MODEL,
                    true
                )
                // Errors go to errorDispatcher with false; on success the plain passcode is stored
                // under "PASSWORD" before choosing the next step.
                val disposable = applySingleSchedulers(
                    activateProspectAliasAccessUseCase.prospectApplicationsService.activateAlias(requestBody),
                    rxSchedulers
                )
                    .doOnSubscribe(PasscodeSetupConsumer<Any>(this))
                    .doFinally(PasscodeSetupRunnable(this))
                    .subscribeBy(
                        { errorDispatcher.handleError(it, false) },
                        { response: ActivateProspectAliasResponse ->
                            // Save passcode
                            view.statusPresenter.state.store("PASSWORD", matchingPasscode)

                            // When confirmation is required, the device id is taken later from the
                            // OTP result in onOtpSuccess instead of from this response.
                            if (response.confirmationRequired) {
                                openOtpConfirmation(
                                    view,
                                    response.commandId,
                                    response.payload,
                                    response.confirmationRecipient
                                )
                            } else {
                                // output is asserted non-null only here, so a missing output
                                // throws inside the success callback.
                                startSessionWithDeviceId(response.output!!.deviceId)
                            }
                        })
                // Tracking the request lets hidePasscode cancel an activation still in flight.
                addDisposable(disposables, disposable)
            },
            {
                // The mismatch is shown and the passcode is keyed again from its first entry, as Back does.
                view.showDocuments()
                getPasscodeHandler().reset()
                view.showStatusLoading()
            }
        )
    }

    /**
     * Every call returns the same handler, so its step and matching passcode persist across
     * activation, OTP and login.
     */
    override fun getPasscodeHandler(): TwoStepPasscodeHandler {
        return twoStepPasscodeHandler
    }

    override val baseView: BaseOtpView get() = view

    /**
     * Alias and device id are written before login starts, so they stay stored even if login then
     * fails; a null username throws here.
     */
    fun startSessionWithDeviceId(id: String) {
        userAliasProvider.setAlias(view.statusPresenter.username!!)
        deviceIdProvider.securePrefs.putString("3TLintxA7i5f5xwl", id)
        // Login needs the handler to still hold the match; if it was reset meanwhile, this throws.
        val passcode = getPasscodeHandler().getMatchingPasscode()
            ?: throw IllegalArgumentException("Required value was null.")
        val a = applySingleSchedulers(
            startCustomerSessionUseCase.login(view.statusPresenter.username!!, passcode),
            rxSchedulers
        )
            .doOnSubscribe(PasscodeSetupResultConsumer<Any>(this))
            .doFinally(PasscodeSetupRunnable2(this))
        // On success only the username is shown; the AuthResponse is not used further here.
        val disposable = a.subscribeBy({ errorDispatcher.handleError(it, false) }, { response: AuthResponse ->
            view.showStatusMessage(view.statusPresenter.username!!)
        })
        addDisposable(disposables, disposable)
    }

    override fun showPasscode() {
        view.hideAction()
        view.showStatusLoading()
    }

    override fun hidePasscode() {
        // Cancels pending activation or login, so their callbacks and finally actions no longer
        // update the view.
        disposables.clear()
    }

    override fun onOtpSuccess(otpResult: ValueBundle) {
        // The OTP result text is parsed as an activation response; a null parse result or a
        // missing output throws.
        val response = JsonParser().fromJson(
            otpResult.text,
            ActivateProspectAliasResponse::class.java
        )!!
        val deviceId = response.output!!.deviceId
        startSessionWithDeviceId(deviceId)
    }

    override fun onPasscodeVerified() {
        // Ordinal 0 leaves the screen. Ordinal 1 restarts entry like the mismatch path, but calls
        // showAction instead of showDocuments. Any other ordinal does nothing.
        when (getPasscodeHandler().step.ordinal) {
            0 -> {
                view.navigateBack()
            }
            1 -> {
                view.showAction()
                getPasscodeHandler().reset()
                view.showStatusLoading()
            }
        }
    }
}
