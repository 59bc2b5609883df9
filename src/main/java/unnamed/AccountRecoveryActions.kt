/*
 * Reacts to a recovery status: cancel or failure sets a router action and shows retry, while
 * success dismisses the view.
 */
package unnamed

import com.jalmevex.mobile.ui.accountrecovery.Action

class AccountRecoveryActions(val view: TransactionListView) : StatusCallbacks {
    override fun onCancel() {
        view.router.action = Action.RESET_PASSWORD
        view.showRetry()
    }

    override fun onSuccess() {
        view.dismiss()
    }

    override fun onFailure() {
        view.router.action = Action.RETRIEVE_USERNAME
        view.showRetry()
    }
}
