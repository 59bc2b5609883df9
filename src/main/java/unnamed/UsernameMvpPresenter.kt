package unnamed

/**
 * The username screen's presenter. UsernameFragment calls it under the on* names, each of which
 * hands on to the one that does its work.
 */
interface UsernameMvpPresenter {
    fun setUsername(value: String)
    fun checkLoginType()
    fun showDefaultView()
    fun showDetails()
    fun showHelp()
    fun showLoginOptions()
    fun showForgotPassword()
    fun showSignUp()
    fun submitClick()
    fun onDestroy()

    fun onViewReady() = checkLoginType()
    fun onSubmit() = submitClick()
    fun onForgot() = showDetails()
    fun onUsernameChanged(value: String) = setUsername(value)
    fun onTranslate() = showLoginOptions()
    fun onDebug() = showSignUp()
    fun onBottomSheetBack() = showForgotPassword()
    fun onBottomSheetNext() = showDefaultView()
}
