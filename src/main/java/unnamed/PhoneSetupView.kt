package unnamed

/**
 * The phone-setup screen. The presenter's calls at the end go to the screen's members that do
 * them.
 */
interface PhoneSetupView : BaseView, BaseOtpView {
    val presenterLazy: PhoneSetupPresenterContract
    val viewModel: UsernameProvider
    fun showUsername(username: String)
    fun showProgress()
    fun hideProgress()
    fun trackScreenView()
    fun clearPhoneInput()
    fun showPhoneError(errorMessage: String?)
    fun showPhoneAlreadyUsed(message: String?)
    fun navigateBack()
    fun navigateToPasswordSetup()
    fun navigateToUsername()

    fun setupViews() {
        trackScreenView()
        registrationData().alias()?.let(::showUsername)
    }
    fun registrationData() = RegistrationData(viewModel.state)
    fun clearPhoneError() = clearPhoneInput()
    fun showPhoneAlreadyInUseError(message: String?) = showPhoneAlreadyUsed(message)
    fun showGenericError() = navigateToUsername()
    fun openNextStep() = navigateToPasswordSetup()
    fun hideKeyboard() = showPhoneError(null)
    fun openAliasSetup(alias: String) = navigateBack()
}

/** The account-creation data that the steps keep in the activity's shared state. */
class RegistrationData(private val state: androidx.lifecycle.SavedStateHandle) {
    val fields = Fields()

    /** The chosen username. */
    fun alias(): String? = state.get("USERNAME")

    inner class Fields {
        val map: Map<String, Any?> get() = state.keys().associateWith { state.get<Any?>(it) }
        fun put(key: String, value: Any?) = state.set(key, value)
    }
}
