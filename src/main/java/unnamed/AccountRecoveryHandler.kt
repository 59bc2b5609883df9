package unnamed

import com.google.firebase.analytics.FirebaseAnalytics
import com.jalmevex.mobile.ui.accountrecovery.Action

/** The last account-recovery screen's presenter. */
interface AccountRecoveryPresenter {
    fun start()
}

/**
 * Reports the screen, then shows the outcome of the recovery that was chosen: the new passcode, or
 * where the username was sent (the recipient of the chosen confirmation type).
 */
internal class AccountRecoveryHandler(private val view: PasswordResetView) : AccountRecoveryPresenter {
    override fun start() {
        view.close()
        val navigator = view.getNavigator()
        when (navigator.action) {
            Action.RESET_PASSWORD -> view.showResetSuccess()
            Action.RETRIEVE_USERNAME -> {
                val type = navigator.selectedConfirmationType
                val target = navigator.confirmationTypes?.firstOrNull { it.confirmationType == type }?.confirmationRecipient
                view.showConfirmation(type, target.orEmpty())
            }
            null -> Unit
        }
    }
}

/** The account-recovery screens' analytics: each reports its screen to Firebase. */
class PaymentsAnalytics(private val firebaseAnalytics: FirebaseAnalytics) : BaseComponent(), PaymentsScreenContract {
    override fun getAnalytics(): FirebaseAnalytics = firebaseAnalytics
}
typealias FirebaseScreenTracker = PaymentsAnalytics
typealias FirebasePaymentsScreenContract = PaymentsAnalytics
typealias PasswordSetupAnalytics = PaymentsAnalytics
