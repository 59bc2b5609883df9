package com.jalmevex.mobile.ui.ongoingverification

import android.content.Context
import android.content.Intent
import com.jalmevex.mobile.ui.base.logout.LogoutActivity
import org.koin.android.ext.android.inject
import unnamed.LanguageManager
import unnamed.OngoingVerificationBinding

/**
 * Activity used to display the ongoing verification/re-verification screen.
 */
class OngoingVerificationActivity :
    LogoutActivity<OngoingVerificationBinding>(OngoingVerificationBinding::inflate) {
    private val contextWrapper: LanguageManager by inject()

    override val isSessionEnabled = true

    /**
     * The wrapped context is passed to super before it is attached, so this screen's resources
     * come from the LanguageManager context.
     */
    override fun attachBaseContext(newBase: Context) {
        val wrappedContext = contextWrapper.wrapContext(newBase)
        super.attachBaseContext(wrappedContext)
    }

    companion object {
        /**
         * Creates an [Intent] to launch [OngoingVerificationActivity] with the provided configuration.
         *
         * @param context The context used to construct the intent.
         * @param isRestricted True if the user is in a restricted state.
         * @param isReVerificationOngoing True if the user is undergoing re-verification.
         * @param isGuardedBdaFunction True if the user is in the guarded BDA function state.
         * @param shouldExitOngoingScreen True if the user should exit the ongoing verification screen.
         * @param isBrn Value passed as the BRN extra.
         * @param clearTask True if all previous activities in the task should be cleared.
         * @return The [Intent] to start [OngoingVerificationActivity].
         */
        fun createIntent(
            context: Context,
            isRestricted: Boolean = false,
            isReVerificationOngoing: Boolean = false,
            isGuardedBdaFunction: Boolean = false,
            shouldExitOngoingScreen: Boolean = false,
            isBrn: Boolean = false,
            clearTask: Boolean = true,
        ): Intent {
            return Intent(context, OngoingVerificationActivity::class.java).apply {
                // CLEAR_TASK only takes effect together with NEW_TASK. Together they remove every
                // existing activity in the task, so back does not return to earlier screens. With
                // clearTask false, no flags are set and this screen stacks on the caller.
                if (clearTask) {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // Every extra is always written, so a reader finds an explicit false rather than a
                // missing key when a default is used.
                putExtra("EXTRA_IS_RESTRICTED", isRestricted)
                putExtra("IS_RE_VERIFICATION_ONGOING", isReVerificationOngoing)
                putExtra("EXTRA_SHOULD_EXIT_ONGOING_SCREEN", shouldExitOngoingScreen)
                putExtra("EXTRA_IS_BRN", isBrn)
                putExtra("IS_GUARDED_BDA_FUNCTION", isGuardedBdaFunction)
            }
        }
    }
}
