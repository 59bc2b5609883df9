/*
 * Drives the login screen: it shows the stored user name or an input for it, offers fingerprint,
 * passcode or password entry, runs the login request and sends the user to the next screen. The
 * view's callbacks lead to startLogin, which saves the alias and the server restrictions and then
 * branches to device registration, a secret change, or showNextScreenAfterLogin, which routes by
 * user type, subgroup, verification status and suspension. Every Rx request is held in one
 * CompositeDisposable, shows the loading indicator while it runs, and sends failures to the inner
 * LoginErrorDispatcher. onViewCreated must run before any login because it sets loginMode, which
 * the routing steps read.
 */
package com.jalmevex.mobile.ui.login

import com.jalmevex.mobile.domain.account.DisableReason
import com.jalmevex.mobile.domain.common.auth.SecretType
import com.jalmevex.mobile.domain.creditscore.CreditScoreState
import com.jalmevex.mobile.domain.passwordchange.SecretChangeInformation
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.usecase.customerauth.CustomerStatusLocal
import com.jalmevex.mobile.usecase.customerauth.CustomerSubGroupLocal
import com.jalmevex.mobile.usecase.customerauth.ProspectApplicationState
import com.jalmevex.mobile.usecase.customerauth.UserType
import com.jalmevex.networkingmodel.ApiError
import com.jalmevex.networkingmodel.auth.Restrictions
import com.jalmevex.networkingmodel.common.auth.PayloadType
import com.jalmevex.networkingmodel.customer.verification.CustomerVerificationStatus
import com.jalmevex.uicomponents.pinkeyboard.PinKeyboardType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import javax.crypto.Cipher
import org.joda.time.DateTime
import org.koin.java.KoinJavaComponent.getKoin
import retrofit2.HttpException
import unnamed.AccountSystemSetupProvider
import unnamed.ApplicationDataRepository
import unnamed.BasePresenter
import unnamed.BaseView
import unnamed.CreditScoreRepository
import unnamed.CreditScoreStorage
import unnamed.CustomerLoginUseCase
import unnamed.CustomerServiceHolder2
import unnamed.CustomerVerificationStorage
import unnamed.DeviceIdProvider
import unnamed.ErrorLogger
import unnamed.JsonParser
import unnamed.LogOutUseCase
import unnamed.LoginPresenterContract
import unnamed.OtpResult
import unnamed.PasscodeHandler
import unnamed.PasswordChangeView
import unnamed.PayloadTypeProvider
import unnamed.RegisteredDevicesRepository
import unnamed.RestrictionProvider
import unnamed.RxSchedulers
import unnamed.SecretComplexityFetcher
import unnamed.SecretTypeMapper
import unnamed.SecureDateChecker
import unnamed.SecurePrefsHolder5
import unnamed.PinStorage
import unnamed.SecureStorage
import unnamed.SystemServiceHolder
import unnamed.TranslationsRepository
import unnamed.UserAliasProvider
import unnamed.UserNameProvider
import unnamed.UserTypeProvider
import unnamed.VerificationSource
import unnamed.applySchedulers
import unnamed.findTranslation
import unnamed.monthDayFormat
import unnamed.showConfirmation
import unnamed.toPattern
import unnamed.preferences
import unnamed.logOut
import unnamed.getClosingDate
import unnamed.shouldShowActivation
import unnamed.getPublicSystemSetup
import unnamed.getRegisteredDevices
import unnamed.registeredDevicesModelMapper
import unnamed.accountService
import unnamed.applicationIdProvider
import unnamed.getApplicationId
import unnamed.getSystemSetup
import unnamed.getSecretComplexity
import unnamed.getCustomerProfile

class LoginPresenter(
    private val schedulers: RxSchedulers,
    val view: PasswordChangeView,
    private val startCustomerSessionUseCase: CustomerLoginUseCase,
    private val userAliasProvider: UserAliasProvider,
    private val userNameProvider: UserNameProvider,
    private val fingerprintPinProvider: PinStorage,
    private val secretComplexityUseCase: SecretComplexityFetcher,
    private val userTypeProvider: UserTypeProvider,
    private val readLatestVerificationUseCase: VerificationSource,
    private val customerVerificationProvider: CustomerVerificationStorage,
    private val translationsRepository: TranslationsRepository,
    private val retryProspectApplicationUseCase: ApplicationDataRepository,
    private val customerProfileUseCase: CustomerServiceHolder2,
    private val primaryIdUploadShownProvider: SecurePrefsHolder5,
    private val closingDateProvider: SecureStorage,
    private val creditScoreActivationShownProvider: SecureDateChecker,
    private val readCreditScoreUseCase: CreditScoreRepository,
    private val creditScoringStateProvider: CreditScoreStorage,
    private val registeredDevicesUseCase: RegisteredDevicesRepository,
    private val publicSystemSetupUseCase: SystemServiceHolder,
    private val payloadTypeProvider: PayloadTypeProvider,
    private val logOutUseCase: LogOutUseCase,
    private val deviceIdProvider: DeviceIdProvider,
    private val systemSetupUseCase: AccountSystemSetupProvider,
    private val restrictionProvider: RestrictionProvider
) : BasePresenter(view), LoginPresenterContract {

    // Replaced by each successful login response, with a null list becoming empty, and read again
    // by showNextScreenAfterLogin to detect ACCOUNT_SUSPENDED.
    private var restrictions: List<Restrictions> = emptyList()
    // Set from the view in onViewCreated and overwritten to NORMAL_LOGIN when a secret update is
    // forced; its ordinal decides whether routing goes on or the login just finishes.
    private lateinit var loginMode: LoginMode
    // Assigned in startLogin before any dashboard or credit score screen is opened, and passed on
    // to those screens and to the credit score error branch of LoginErrorDispatcher.
    private lateinit var secretChangeInformation: SecretChangeInformation

    // Owns every subscription made here; once onDestroy disposes it, RxJava disposes any later
    // additions at once, so late callbacks cannot reach the view.
    private val disposables = CompositeDisposable()

    // The last secret typed, decrypted from the fingerprint store or accepted by the passcode
    // handler; onRetryLogin and device registration reuse it.
    private var password = ""
    // Built eagerly with the view, so every subscription in this class shares the same error
    // routing.
    private val errorDispatcher = LoginErrorDispatcher(view)

    override fun getView(): BaseView = view

    override fun onRegisterClicked() {
        view.openRegistration()
    }

    // Sets up the views, the login mode, the user name, the fingerprint hint and the keyboard
    // type, and checks the public system setup in the background.
    override fun onViewCreated() {
        view.initViews()

        loginMode = view.loginMode
        // Refresh and normal logins get the refresh layout and never offer registration.
        if (loginMode in arrayOf(LoginMode.REFRESH_LOGIN, LoginMode.NORMAL_LOGIN)) {
            view.setupRefreshLogin()
            view.hideRegisterOption()
        }

        showUsername()

        // The hint is shown only when the view reports no earlier fingerprint prompts and a
        // fingerprint pin is already stored.
        if (view.getFingerprintPromptCount() == 0 && fingerprintPinProvider.hasPin()) {
            view.showFingerprintHint()
            view.resetPasscode()
        }

        // Check system general info to be sure that we are authorized to use mobile number as username
        disposables.add(
            publicSystemSetupUseCase.systemService.getPublicSystemSetup()
                .applySchedulers(schedulers)
                .doOnSubscribe { view.showLoadingIndicator() }
                .doFinally { view.hideLoadingIndicator() }
                .subscribeBy(
                    onError = {
                        errorDispatcher.dispatchError(it)
                    }
                ) {
                    // When the server no longer allows mobile numbers as login names but the
                    // stored payload type is MOBILE_NUMBER, the session is logged out, the stored
                    // device id, alias and user name are cleared, the payload type falls back to
                    // USERNAME, and the user is told the login type changed.
                    if (!it.mobileNumberAsLoginAllowed && payloadTypeProvider.getPayloadType() == PayloadType.MOBILE_NUMBER) {
                        logOutUseCase.logOut()
                        deviceIdProvider.preferences.putString("3TLintxA7i5f5xwl", "")
                        userAliasProvider.clearAlias()
                        userNameProvider.preferences.putString("Xum2j5U7LkDMz224", "")
                        payloadTypeProvider.preferences.putString("7bI6s041NL", PayloadType.USERNAME.name)
                        view.showLoginTypeChanged()
                    }
                })

        // A stored fingerprint pin takes priority; otherwise the secret type picks a back-only pin
        // keyboard for a passcode, or a password field for anything else.
        if (fingerprintPinProvider.hasPin()) {
            view.showFingerprintKeyboard()
        } else {
            if (view.secretType == SecretType.PASSCODE) {
                view.setKeyboardType(PinKeyboardType.WITH_BACK_ONLY)
            } else {
                view.showPasswordInput()
            }
        }
    }

    // A null or blank stored user name makes the user type one; any other value is shown as is.
    private fun showUsername() {
        val ecom = userNameProvider.getUserName()
        if (ecom.isNullOrBlank()) {
            view.showUserNameInput()
        } else {
            view.showUserName(ecom)
        }
    }

    // The decrypted pin is kept in password, so a later retry reuses it; a decryption failure
    // shows the fingerprint error instead of starting a login.
    override fun onFingerprintAuthenticated(cipher: Cipher) {
        runCatching {
            password = fingerprintPinProvider.decryptPin(cipher)
            startLogin(password)
        }.onFailure {
            view.showFingerprintError()
        }
    }

    // Shows the user name again and repeats the login with the last stored secret.
    override fun onRetryLogin() {
        showUsername()
        startLogin(password)
    }

    override fun onSwitchAccountClicked() {
        view.openSwitchAccount()
    }

    // The handler is built lazily on first request and reads the view's pin input at that moment,
    // so the view must supply it by then.
    override fun providePasscodeHandler() = passcodeHandler
    private val passcodeHandler: PasscodeHandler by lazy {
        PasscodeHandler(this.view.getPinInput(),
            onPasscodeSuccess = {
                this.password = it
                startLogin(it)
            },
            onPasscodeError = { this.view.resetPasscode() }
        )
    }

    // Deletes the stored fingerprint pin as well as hiding the option, so later onViewCreated
    // calls skip the fingerprint keyboard and hint.
    override fun onFingerprintRemoved() {
        fingerprintPinProvider.clearPin()
        view.hideFingerprintOption()
    }

    override fun onOtpResult(otpResult: OtpResult) {
        view.showApplicationRetried()
    }

    // Ends all pending requests with the screen so that no callback touches a destroyed view.
    override fun onDestroy() {
        disposables.dispose()
    }

    override fun onPasswordSubmitted(password: String) {
        startLogin(password)
    }

    override fun onBackPressed() {
        view.close()
    }

    // Clears any shown password error and keeps the typed value for a later retry.
    override fun onPasswordChanged(password: String) {
        view.clearPasswordError()
        this.password = password
    }

    // Shows a pin keyboard that still offers fingerprint, so the user can try again or type the
    // pin.
    override fun onFingerprintCancelled() {
        view.setKeyboardType(PinKeyboardType.WITH_FINGERPRINT_AND_BACK)
    }

    // Logs in with the alias from the view and the given secret, then chooses the next step from
    // the restrictions in the response.
    private fun startLogin(password: String) {
        disposables.add(
            startCustomerSessionUseCase.login(view.getUserAlias(), password)
                .applySchedulers(schedulers)
                .doOnSubscribe { view.showLoadingIndicator() }
                .doFinally { view.hideLoadingIndicator() }
                .subscribeBy(
                    onError = { errorDispatcher.dispatchError(it, false) }
                ) { response ->
                    userAliasProvider.saveAlias(view.getUserAlias())
                    // The alias is saved on every successful response, before any branch runs.
                    restrictions = response.restrictions ?: emptyList()
                    // Restriction names are stored joined with "|", so [DEVICE_ID_MISSING,
                    // ACCOUNT_SUSPENDED] becomes "DEVICE_ID_MISSING|ACCOUNT_SUSPENDED".
                    restrictionProvider.preferences.putString("ngUM3SWFLW", restrictions.joinToString("|") { it.name })
                    val deviceIdMissing = restrictions.contains(Restrictions.DEVICE_ID_MISSING)
                    val secretUpdateRequired = restrictions.contains(Restrictions.FORCE_SECRET_UPDATE)
                    // DEVICE_ID_MISSING is checked first, so a response that also has
                    // FORCE_SECRET_UPDATE goes to the device flow and not to the secret change.
                    if (deviceIdMissing) {
                        disposables.add(
                            Singles.zip(
                                registeredDevicesUseCase.commonService.getRegisteredDevices()
                                    .map(registeredDevicesUseCase.registeredDevicesModelMapper),
                                systemSetupUseCase.getSystemSetup()
                            )
                                .applySchedulers(schedulers)
                                .doOnSubscribe { view.showLoadingIndicator() }
                                .doFinally { view.hideLoadingIndicator() }
                                .subscribeBy(
                                    onError = {
                                        errorDispatcher.dispatchError(it)
                                    }) {
                                    val devices = it.first
                                    // The device limit comes from the "registeredDeviceLimit"
                                    // custom property of the system setup and falls back to 3 when
                                    // that property is absent.
                                    val limit = it.second.customProperties
                                        .firstOrNull { it.name == "registeredDeviceLimit" }
                                        ?.value?.toInt() ?: 3
                                    // With the default limit of 3, three registered devices open
                                    // device management and two open device registration; a limit
                                    // of zero or below always leads to device registration.
                                    if (devices.size >= limit && limit > 0) {
                                        view.openManageDevices()

                                    } else {
                                        // The last stored secret is passed on so registration can
                                        // continue without asking for it again.
                                        view.openDeviceRegistration(this.password)
                                    }
                                }
                        )

                    } else if (secretUpdateRequired) {
                        // The mode is set before the complexity request, so the ordinal check in
                        // its callback sees NORMAL_LOGIN and not the mode the view supplied.
                        loginMode = LoginMode.NORMAL_LOGIN
                        if (secretUpdateRequired) {
                            disposables.add(
                                secretComplexityUseCase
                                    .getSecretComplexity(userAliasProvider.getAlias())
                                    .flatMap(SecretTypeMapper)
                                    .applySchedulers(schedulers).subscribeBy(
                                        onError = {
                                            errorDispatcher.dispatchError(it, false)
                                        }
                                    ) { secretChangeInformation ->
                                        // Only login modes at ordinals 0 and 2 go on to the secret change
                                        when (loginMode.ordinal) {
                                            0, 2 -> Unit
                                            1 -> {
                                                view.finishLogin()
                                                return@subscribeBy
                                            }
                                            else -> return@subscribeBy
                                        }
                                        this.secretChangeInformation = secretChangeInformation
                                        // PERIODIC_UPDATE leads to the periodic update screen;
                                        // every other change type leads to the forced update
                                        // screen.
                                        if (secretChangeInformation.secretChangeType == SecretChangeInformation.SecretChangeType.PERIODIC_UPDATE) {
                                            view.showPeriodicSecretUpdate()
                                        } else {
                                            view.showForcedSecretUpdate()
                                        }
                                    }
                            )
                        } else {
                            showNextScreenAfterLogin()
                        }
                    } else {
                        // Marks that no secret change is pending, for the screens opened from here
                        // on.
                        secretChangeInformation = SecretChangeInformation(false)
                        val userType = userTypeProvider.getUserType()
                        // For restricted customers the latest verification is fetched and saved
                        // first, because showNextScreenAfterLogin reads the saved status to choose
                        // a screen.
                        if (userType is UserType.CustomerUserType && userType.subGroup == CustomerSubGroupLocal.RESTRICTED) {
                            disposables.add(
                                readLatestVerificationUseCase
                                    .getLatestVerification()
                                    .applySchedulers(schedulers)
                                    .doOnSubscribe { view.showLoadingIndicator() }
                                    .doFinally { view.hideLoadingIndicator() }
                                    .subscribeBy(
                                        onError = {
                                            errorDispatcher.dispatchError(it)
                                        }) {
                                        customerVerificationProvider.saveStatus(it.status)
                                        showNextScreenAfterLogin()
                                    }
                            )
                        } else {
                            showNextScreenAfterLogin()
                        }
                    }
                }
        )
    }


    // Routes a logged-in user by user type: prospects by the state of their application, and
    // customers by subgroup, closing status, verification and suspension.
    private fun showNextScreenAfterLogin() {
        val isAccountSuspended = restrictions.contains(Restrictions.ACCOUNT_SUSPENDED)
        // Only login modes at ordinals 0 and 2 go on to the next screen
        when (loginMode.ordinal) {
            0, 2 -> Unit
            1 -> {
                view.finishLogin()
                return
            }
            else -> return
        }
        when (val userType = userTypeProvider.getUserType()) {
            is UserType.ProspectUserType -> {
                // Draft applications and reviews that need review open the application status;
                // reviews that do not need review show the translated reasons; any other state
                // opens the prospect dashboard.
                when (val process = userType.prospectApplicationState) {
                    is ProspectApplicationState.Draft -> view.openApplicationStatus()

                    is ProspectApplicationState.Reviewing -> {
                        if (process.requiresReview) {
                            view.openApplicationStatus()
                        } else {
                            val reasons = process.reasons
                            // A null reason list shows an empty error list without fetching
                            // translations.
                            if (reasons != null) {
                                disposables.add(
                                    translationsRepository.getTranslations(listOf("PROSPECT_CONDITION_ERROR"))
                                        .applySchedulers(schedulers)
                                        .subscribeBy(onError = {
                                            ErrorLogger.log(it)
                                            errorDispatcher.dispatchError(it)
                                        }) {
                                            // Reasons with no translation are dropped, so for
                                            // reasons [A, B] where only A is translated, one
                                            // message is shown.
                                            val reasonTranslations = mutableListOf<String>()
                                            for (reason in reasons) {
                                                it.findTranslation("PROSPECT_CONDITION_ERROR", reason)?.let { translation ->
                                                    reasonTranslations.add(translation)
                                                }
                                            }
                                            view.showProspectErrors(reasonTranslations)
                                        }
                                )
                            } else view.showProspectErrors(emptyList())
                        }
                    }

                    else -> view.openProspectDashboard(secretChangeInformation)
                }
            }
            is UserType.CustomerUserType -> {
                // Regular customers go on to the dashboard, restricted ones by their verification;
                // any other subgroup leaves the user on the login screen.
                when (userType.subGroup) {
                    CustomerSubGroupLocal.REGULAR -> {
                        // The activation check runs only when the activation provider says it is
                        // due and the stored credit score state is NOT_ACTIVATED; otherwise the
                        // dashboard opens directly.
                        if (creditScoreActivationShownProvider.shouldShowActivation &&
                            creditScoringStateProvider.getState() == CreditScoreState.NOT_ACTIVATED
                        ) {
                            // The current time is stored before the request is made, so it is
                            // recorded whether or not the request succeeds.
                            creditScoreActivationShownProvider.preferences.putLong("e3SEJXXsV1", DateTime.now().millis)
                            disposables.add(
                                readCreditScoreUseCase.getCreditScore()
                                    .applySchedulers(schedulers)
                                    .subscribeBy(onError = { errorDispatcher.dispatchError(it) }) {
                                        // A returned score means scoring is active and the
                                        // dashboard opens; no score yet stores IN_PROGRESS and
                                        // shows the activation screen with that state.
                                        if (it.score != null) {
                                            creditScoringStateProvider.saveState(CreditScoreState.ACTIVATED)
                                            view.openDashboard(secretChangeInformation)
                                        } else {
                                            creditScoringStateProvider.saveState(CreditScoreState.IN_PROGRESS)
                                            view.showCreditScoreActivation(
                                                creditScoringStateProvider.getState(),
                                                secretChangeInformation
                                            )
                                        }
                                    })
                        } else {
                            view.openDashboard(secretChangeInformation)
                        }
                    }
                    CustomerSubGroupLocal.RESTRICTED -> {
                        // Read from storage, which startLogin filled from the latest verification
                        // just before routing here.
                        val verificationStatus = customerVerificationProvider.getStatus()
                        // The branches are checked in order, so closing comes before verification
                        // and suspension; a suspended customer whose verification is IN_PROGRESS
                        // gets the suspended in-progress screen and not the plain suspended
                        // message.
                        when {
                            // The closing date is taken from the customer profile, stored
                            // formatted with monthDayFormat, and read back from storage for the
                            // closing screen.
                            userType.status == CustomerStatusLocal.FOR_CLOSING -> {
                                disposables.add(
                                    customerProfileUseCase.customerService.getCustomerProfile()
                                        .applySchedulers(schedulers)
                                        .doOnSubscribe { view.showLoadingIndicator() }
                                        .doFinally { view.hideLoadingIndicator() }
                                        .subscribeBy(onError = { errorDispatcher.dispatchError(it) }) { customerProfileResponse ->
                                            closingDateProvider.preferences.putString(
                                                "yafq4QPOfC",
                                                customerProfileResponse.closedOn.toPattern(monthDayFormat)
                                            )
                                            view.showAccountClosing(closingDateProvider.getClosingDate())
                                        })
                            }
                            verificationStatus == CustomerVerificationStatus.IN_PROGRESS -> {
                                if (isAccountSuspended) {
                                    view.openSuspendedVerificationInProgress()
                                } else {
                                    view.openApplicationStatus()
                                }
                            }
                            (isAccountSuspended && verificationStatus == CustomerVerificationStatus.NOT_STARTED) ||
                                    verificationStatus == CustomerVerificationStatus.REJECTED -> {
                                view.openVerification()
                            }
                            // Reached for a suspended account whose verification is neither
                            // IN_PROGRESS, NOT_STARTED nor REJECTED.
                            isAccountSuspended -> {
                                view.showAccountSuspended()
                            }
                            // The stored flag defaults to false, so when it was never written the
                            // customer goes on to the dashboard.
                            primaryIdUploadShownProvider.preferences.getBoolean("HXII4QOLNG", false) -> {
                                view.showUploadPrimaryId(true)
                            }
                            else -> {
                                view.openDashboard(secretChangeInformation)
                            }
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    // Turns login errors into the matching view states; as an inner class it can use the
    // presenter's credit score storage and secret change information.
    private inner class LoginErrorDispatcher(view: PasswordChangeView) : ErrorDispatcher(view) {
        override fun handleHttpError(error: HttpException) {
            // The parser is fetched from Koin when an error arrives and reads the HTTP error body
            // as an ApiError.
            val apiError = getKoin().get<JsonParser>()
                .fromJson(error.response()?.errorBody()?.string(), ApiError::class.java)
            val errorMessage = translateServerError(apiError)
            // NOT_FOUND_BY_SECONDARY_KEY resets the credit score state to NOT_ACTIVATED and shows
            // the activation screen; any other code shows the translated server message.
            when (apiError.errorCode) {
                "NOT_FOUND_BY_SECONDARY_KEY" -> {
                    creditScoringStateProvider.saveState(CreditScoreState.NOT_ACTIVATED)
                    view.showCreditScoreActivation(creditScoringStateProvider.getState(), secretChangeInformation)
                }
                else -> {
                    view.showErrorMessage(errorMessage)
                }
            }
        }

        override fun onNoNetwork() {
            view.showNoNetwork()
        }

        override fun handleBlockedUser(error: ApiError) {
            val errorMessage = translateServerError(error)
            // The disabledReason attribute is turned into a DisableReason by its constant name; a
            // missing attribute gives null and the generic blocked message.
            val disabledReason = error.errorAttributes?.get("disabledReason")?.let { DisableReason.valueOf(it) }
            // MAX_LOGIN_ATTEMPTS and SYSTEM both show the account-blocked screen; any other reason
            // shows the translated server message.
            when (disabledReason) {
                DisableReason.MAX_LOGIN_ATTEMPTS,
                DisableReason.SYSTEM -> view.showAccountBlocked()
                else -> {
                    view.showBlockedUserError(errorMessage)
                }
            }
        }

        override fun onError(error: ApiError) {
            // remainingAttempts is read as a number when present: "0" shows the blocked screen,
            // "2" shows two remaining attempts, and a missing value shows the translated server
            // message.
            val userProfileAttempts = error.errorAttributes?.get("remainingAttempts")?.toInt()
            when {
                userProfileAttempts == 0 -> view.showAccountBlocked()
                userProfileAttempts == null -> view.showErrorMessage(translateServerError(error))
                else -> view.showRemainingAttempts(userProfileAttempts)
            }
        }

        override fun onAccountClosed() {
            view.showAccountClosed()
        }
    }

    // Retries the prospect application with the stored application id; a result that needs
    // confirmation shows the confirmation dialog with its command id, payload and recipient,
    // otherwise the retry is reported as done.
    override fun verifyErrorDialogRetryClicked() {
        disposables.add(
            retryProspectApplicationUseCase.accountService
                .retryApplication(retryProspectApplicationUseCase.applicationIdProvider.getApplicationId())
                .applySchedulers(schedulers)
                .doOnSubscribe { view.showLoadingIndicator() }
                .doFinally { view.hideLoadingIndicator() }
                .subscribeBy(
                    onError = {
                        errorDispatcher.dispatchError(it)
                    }) {
                    if (it.confirmationRequired)
                        view.showConfirmation(it.commandId, it.payload, it.confirmationRecipient)
                    else view.showApplicationRetried()
                }
        )
    }

    override fun onForgotSecretClicked() {
        view.openForgotSecret()
    }
}
