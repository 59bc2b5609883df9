/*
 * Picks the stored identifier by user type and shows it. Continue calls showRetry and cancel
 * dismisses the dialog.
 */
package unnamed

import com.jalmevex.mobile.usecase.customerauth.UserType

class UserTypePresenter(private val view: MaxDeviceReachedView,
                        private val userAliasProvider: UserAliasProvider,
                        private val userNameProvider: UserNameProvider,
                        private val userTypeProvider: UserTypeProvider)
    : UserTypeContract {

    override fun onContinue() {
        view.showRetry()
    }

    override fun onCancel() {
        view.dismissDialog()
    }

    override fun submitSelectedUser() {
        // The when has no else branch, so these two subtypes cover every UserType. Customers show
        // the stored user name and prospects show the alias.
        val userName = when (userTypeProvider.getUserType()) {
            is UserType.CustomerUserType -> userNameProvider.getStoredValue()
            is UserType.ProspectUserType -> userAliasProvider.getAlias()
        }

        // The message is set before showDialog is called.
        view.showMessage(userName)
        view.showDialog()
    }
}
