package com.jalmevex.mobile.ui.base.logout

import android.content.Intent
import android.view.LayoutInflater
import android.widget.Toast
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.common.auth.SecretType
import com.jalmevex.mobile.ui.base.bindingfragment.BindingActivity
import com.jalmevex.mobile.ui.login.LoginActivity
import com.jalmevex.mobile.ui.login.LoginMode
import org.koin.android.ext.android.inject
import unnamed.SessionTimeoutManager
import androidx.viewbinding.ViewBinding

/**
 * Base activity that expires an idle session and sends the user to LoginActivity to enter the
 * passcode again.
 */
abstract class LogoutActivity<T : ViewBinding>(
    viewInflater: (LayoutInflater) -> T
) : BindingActivity<T>(viewInflater) {

    abstract val isSessionEnabled: Boolean
    private val sessionManager: SessionTimeoutManager by inject()

    private fun showErrorMessage() {
        Toast.makeText(this, R.string.session_expired, Toast.LENGTH_LONG).show()

        val intent = Intent(this, LoginActivity::class.java).apply {
            // These flags bring an existing LoginActivity to the front instead of stacking a new
            // one.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            putExtra("LOGIN_MODE_EXTRA", LoginMode.REFRESH_LOGIN)
            putExtra("SECRET_TYPE", SecretType.PASSCODE)
        }
        // Uses request code 1010. ErrorActivity's result handling only reacts to 1011.
        startActivityForResult(intent, 1010)
    }

    override fun onPause() {
        super.onPause()
        // stop timeout checks
        sessionManager.timer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // With sessions disabled, resuming starts no timer. onPause still cancels it.
        if (!isSessionEnabled) return

        // activity is visible, check if more than 5 minutes passed since the stored timestamp
        val lastTimestamp = sessionManager.storage.secureSharedPrefs.getLong("jUQTLFAKws9ujkxK", System.currentTimeMillis())
        // 300000 ms is 5 minutes. For example, stored 1000 and now 302000 gives 301000 elapsed,
        // which expires the session.
        if (System.currentTimeMillis() - lastTimestamp > 300000L) {
            showErrorMessage()
        } else {
            // start checking for timeout
            sessionManager.startTimeout {
                showErrorMessage()
            }
        }
    }

    /**
     * The passcode taken again on the login (request 1010) counts as the last touch, so the screen
     * resumes without asking once more: the login's own touches reach no LogoutActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1010 && resultCode == RESULT_OK) sessionManager.startTimeout { showErrorMessage() }
    }

    /**
     * Every touch or key event starts the timeout again from zero.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()

        // schedule timeout
        sessionManager.startTimeout {
            showErrorMessage()
        }
    }

    companion object {
        const val ZERO = 0
    }
}
