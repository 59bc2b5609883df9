/*
 * Drives the username entry step. The presenter asks the system setup whether mobile numbers may
 * be used as a login. On submit it rewrites a valid phone number to E.164, records the payload
 * type in secure shared preferences, and then fetches secret complexity for the view. Call
 * checkLoginType before submitClick, because only its success updates mobileNumberLoginAllowed. Rx
 * subscriptions are collected in disposables, which onDestroy clears, and errors from both calls
 * go to an ErrorDispatcher built on the same view.
 */
package com.jalmevex.mobile.ui.username

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.common.auth.PayloadType
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import unnamed.PayloadTypeProvider
import unnamed.RxSchedulers
import unnamed.SecretComplexityFetcher
import unnamed.SecretSetupView
import unnamed.SystemServiceHolder
import unnamed.UsernameMvpPresenter
import unnamed.applySchedulers
import unnamed.import

class UsernamePresenter(
    val view: SecretSetupView,
    private val rxSchedulers: RxSchedulers,
    private val getSecretComplexityUseCase: SecretComplexityFetcher,
    private val getPublicSystemSetupUseCase: SystemServiceHolder,
    private val payLoadTypeProvider: PayloadTypeProvider) :
        UsernameMvpPresenter {

    private var username: String = ""

    /**
     * Stays false until checkLoginType succeeds, so until then even a valid phone number is
     * recorded as USERNAME.
     */
    private var mobileNumberLoginAllowed: Boolean = false

    private val disposables = CompositeDisposable()

    private val errorDispatcher: ErrorDispatcher = ErrorDispatcher(view)

    override fun setUsername(value: String) {
        username = value
    }

    override fun checkLoginType() {

        view.showError()
        view.showEnterData()
        // showLoading runs on subscribe, and doFinally calls hideProgress after either success or
        // error.
        val disposable = getPublicSystemSetupUseCase.systemService
            .import()
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onError = { errorDispatcher.dispatchError(it) },
                onSuccess = {
                    mobileNumberLoginAllowed = it.mobileNumberAsLoginAllowed
                    if (it.mobileNumberAsLoginAllowed) {
                        view.hideLoading()
                    }else {
                        view.showBiometricConfirm()
                    }
                })

        disposables.add(disposable)
    }

    override fun showDefaultView() {
        view.finish()
    }

    override fun showDetails() {
        view.showConfirmation()
    }

    override fun showHelp() {
        view.showPasswordSetup()
    }

    override fun showLoginOptions() {
        view.navigateBack()
    }

    override fun showForgotPassword() {
        view.showSecretError()
    }

    override fun showSignUp() {
        view.showRetry()
    }

    override fun submitClick() {
        // Empty or whitespace-only input goes to showSelectAction without any network call.
        if (username.isNotBlank()){
            var isPhone = false
            // Parsing uses "PH" as the default region, so numbers without a country code can still
            // be parsed. Any parse exception leaves isPhone false, and the input is treated as a
            // plain username.
            try {
                val phoneUtil = PhoneNumberUtil.getInstance()
                val phoneNumber = phoneUtil.parse(username, "PH")
                isPhone = phoneUtil.isValidNumber(phoneNumber)
            }catch (e: Exception)
            {

            }



            if (isPhone) {
                val phoneUtil = PhoneNumberUtil.getInstance()
                val phoneNumber = phoneUtil.parse(username, "PH")
                // The stored username becomes E.164 form (a plus sign, the country code and
                // digits, no spaces), so fetchSecretComplexity and showSecretSetup receive the
                // normalized value.
                username = phoneUtil.format(phoneNumber,
                    PhoneNumberUtil.PhoneNumberFormat.E164)
            }

            // MOBILE_NUMBER is stored only when the input is a valid number and the flag is true.
            // For example, a valid number with the flag false is still reformatted but stored as
            // USERNAME.
            payLoadTypeProvider.secureSharedPrefs.putString(
                "7bI6s041NL",
                when {
                    isPhone && mobileNumberLoginAllowed -> PayloadType.MOBILE_NUMBER.name
                    else -> PayloadType.USERNAME.name
                }
            )
            val disposable = getSecretComplexityUseCase
                .fetchSecretComplexity(username)
                .applySchedulers(rxSchedulers)
                .doOnSubscribe{ view.showLoading() }
                .doFinally { view.hideProgress() }
                .subscribeBy(
                    onError = { errorDispatcher.dispatchError(it) },
                    onSuccess = { view.showSecretSetup(username, it) })

            disposables.add(disposable)
        } else {
            view.showSelectAction()
        }
    }

    override fun onDestroy() {
        // clear disposes pending requests so no callback reaches the view afterwards, and the
        // container stays usable for later adds.
        disposables.clear()
    }
}
