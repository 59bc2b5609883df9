package unnamed

class StartupActionsImpl(
    private val view: StartupView,
    private val userAliasProvider: UserAliasProvider
) : StartupActions {

    override fun start() = view.checkForAppUpdate()

    // The dialog greets the user by the alias just registered.
    override fun startAfterRegister() = view.showRegisterSuccessDialog(userAliasProvider.getAlias())
}
