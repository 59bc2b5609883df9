package unnamed

/*
 * The stored values that the start screens read and write, under the names those screens use for
 * the holders that keep them.
 */

/** The stored user name, as the device-activation screen reads it. */
val SecureSettings.storedValue: String get() = getStoredValue()

/** The prospect application's id, uuid and mobile number. */
val SecurePrefsStore.storage: EncryptedPreferences get() = secureSharedPrefs
val SecurePrefsStore.prefs: EncryptedPreferences get() = secureSharedPrefs
fun SecurePrefsStore.getApplicationId(): Long = getStoredValue()
fun SecurePrefsStore.saveApplicationUuid(uuid: String) = setUuid(uuid)
val ApplicationDataRepository.accountService get() = prospectApplicationsService
val ApplicationDataRepository.applicationIdProvider get() = applicationDataProvider



val SecurePrefsHolder5.preferences: EncryptedPreferences get() = securePrefs
val PayloadTypeProvider.preferences: EncryptedPreferences get() = secureSharedPrefs

/** The closing date of an account that is being closed. */
val SecureStorage.preferences: EncryptedPreferences get() = secureSharedPrefs
fun SecureStorage.getClosingDate(): String? = getSecureValue()

/** The credit-score activation is offered again once the last offer is over seven days old. */
val SecureDateChecker.preferences: EncryptedPreferences get() = secureSharedPrefs
val SecureDateChecker.shouldShowActivation: Boolean get() = isExpired

fun SystemService.getPublicSystemSetup() = getPublicSetup()
fun CommonService.getRegisteredDevices() = listDevices()
val RegisteredDevicesRepository.registeredDevicesModelMapper get() = getRegisteredDevicesModelMapper
val SecurePrefsHolder5.secureSettings: EncryptedPreferences get() = securePrefs
fun SystemService.import() = getPublicSetup()
val LastFirebaseTokenProvider.lastToken: String get() = getLastToken().orEmpty()
internal typealias PersonalizationPresenterImpl = PersonalizationPresenter
/** The account-creation steps' state, shared by the activity's screens. */
typealias CreateAccountViewModel = UsernameProvider
internal typealias CreateAccountAnalytics = AnalyticsTracker
internal typealias PasscodeSetupAnalytics = AnalyticsTracker
fun AccountSystemSetupProvider.getSystemSetup() = getAccountSystemSetup()
fun SecretComplexityFetcher.getSecretComplexity(username: String) = fetchSecretComplexity(username)
/** The customer's profile details, which carry the closing date of an account being closed. */
fun CustomerService.getCustomerProfile() = getProfileDetails()
/** The personalization options that the list shows; setting them redraws it. */
internal var PersonalizationAdapter.personalizations: List<com.jalmevex.mobile.domain.personalization.PersonalizationDataModel>
    get() = items
    set(value) {
        items = value
        notifyDataSetChanged()
    }
internal var PersonalizationAdapter.onItemSelected: ((com.jalmevex.mobile.domain.personalization.PersonalizationDataModel) -> Unit)?
    get() = onItemClickListener
    set(value) { onItemClickListener = value }
val ProspectApplicationsHolder.verificationService get() = prospectApplicationsService
val ApplicationDataRepository.verificationService get() = prospectApplicationsService
fun CustomerAuthService.upgradeProspectToken() = upgradeSession()
/** Keeps the session that the token upgrade answered with. */
fun CustomerAuthDependencies.saveSession(response: retrofit2.Response<com.jalmevex.networkingmodel.auth.AuthResponse>) =
    saveCredentialsUseCase.handleAuthResponse(response)
typealias CommandResponseParser = JsonParser
val ResetPasswordViewModel.confirmationTypes2 get() = confirmationTypes
val ResetPasswordViewModel.selectedConfirmationType2 get() = selectedConfirmationType
val ProspectApplicationsServiceHolder.repository get() = prospectApplicationsService
fun ProspectApplicationApi.validatePhone(phone: String) = validateMobileNumber(phone)
fun ProspectApplicationApi.createProspectApplication(request: com.jalmevex.networkingmodel.prospect.createapplication.CreateProspectApplicationRequest) = createApplication(request)
fun ProspectApplicationApi.validateUsername(username: String) = validateAlias(username)
internal val ProspectApplicationsPresenter.usernameService get() = prospectApplicationsService
fun AuthApi.auth() = createAnonymousSession()
val AuthTokenExtractor.instance: AuthTokenExtractor get() = this
val ProspectApplicationsController.repository get() = prospectApplicationsService
val PasscodeSetupPresenter.view4 get() = view
val ApplicationStatusView.statusState get() = getStatusState()
val ApplicationStatusView.statusPresenter get() = getStatusPresenter()
val UsernameProvider.username get() = getUsername()
val PasscodeView.passcodeHandler get() = getPasscodeHandler()
/** The debug screen's presenter, under the name DebugFragment looks it up by. */
typealias DebugPresenter = ActionCallbacks2
typealias PersonalizationFeaturesManager = FeatureToggles
