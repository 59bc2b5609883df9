/*
 * Adds user-facing error handling to LogoutActivity screens by implementing SecretEntryView.
 * Messages appear as tinted snackbars, and secret prompts open LoginActivity in REFRESH_LOGIN mode
 * under request code 1011. A successful 1011 result is passed to the subclass's onReLoginSuccess.
 * super still sees every result, so LogoutActivity's own 1010 handling stays intact. The snackbar
 * field keeps one snackbar per activity, which showSnackbar replaces on each call.
 */
package com.jalmevex.mobile.ui.baseerror

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.common.auth.SecretType
import com.jalmevex.mobile.ui.base.logout.LogoutActivity
import com.jalmevex.mobile.ui.login.LoginActivity
import com.jalmevex.mobile.ui.login.LoginMode
import com.jalmevex.mobile.ui.maintenance.MaintenanceActivity
import com.jalmevex.mobile.ui.updatecheck.StartUpActivity
import com.google.android.material.snackbar.Snackbar
import unnamed.SecretEntryView
import androidx.viewbinding.ViewBinding
import unnamed.contentView

abstract class ErrorActivity<T : ViewBinding>(
    viewInflater: (LayoutInflater) -> T
) : LogoutActivity<T>(viewInflater), SecretEntryView {

    private var snackbar: Snackbar? = null

    companion object {
        /**
         * The activity is passed in so this companion function can reach its private snackbar
         * field; color and textColor are resource ids resolved through ContextCompat.getColor.
         */
        fun showSnackbar(
            activity: ErrorActivity<*>,
            message: String,
            @ColorRes color: Int = R.color.red,
            @ColorRes textColor: Int = R.color.white,
            duration: Int = Snackbar.LENGTH_SHORT
        ) {
            // Only a snackbar still on screen is dismissed, but the stored reference is replaced
            // in every case.
            activity.snackbar?.let {
                if (it.isShown) it.dismiss()
            }

           activity.snackbar = Snackbar.make(activity.contentView(), message, duration).apply {
                setBackgroundTint(ContextCompat.getColor(activity, color))
                setTextColor(ContextCompat.getColor(activity, textColor))
                show()
            }
        }
    }

    override fun showMessage(message: String?) {
        // A null message falls back to the generic error_general string.
        val messageLocal = message ?: getString(R.string.error_general)
        showSnackbar(this,messageLocal)
    }

    /**
     * Unlike LogoutActivity's timeout prompt, which always asks for PASSCODE under 1010, this
     * forwards the requested secretType and uses 1011, so success reaches onReLoginSuccess.
     */
    override fun showSecretType(secretType: SecretType) {
        Toast.makeText(this, R.string.session_expired, Toast.LENGTH_LONG).show()

        Intent(this, LoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            putExtra("LOGIN_MODE_EXTRA", LoginMode.REFRESH_LOGIN)
            putExtra("SECRET_TYPE", secretType)
            // Inside apply, this is the intent, and startActivityForResult resolves to the
            // activity's method.
            startActivityForResult(this, 1011)
        }
    }

    override fun showPinSetup() {
        Intent(this, StartUpActivity::class.java).apply {
            startActivity(this)
        }
    }

    override fun showBiometricPrompt() {
        // Starts the passcode login for result 1011 and then MaintenanceActivity, in that order.
        Intent(this, LoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            putExtra("LOGIN_MODE_EXTRA", LoginMode.REFRESH_LOGIN)
            putExtra("SECRET_TYPE", SecretType.PASSCODE)
        }.also {
            startActivityForResult(it, 1011)
        }

        Intent(this, MaintenanceActivity::class.java).apply {
            startActivity(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK counts, so a cancelled login leaves the subclass's failed work untouched.
        if (requestCode == 1011 && resultCode == Activity.RESULT_OK) {
            onReLoginSuccess()
        }
    }

    // inheritors implement their logic for success login, for example retry failed request
    abstract fun onReLoginSuccess()

    override fun onPinCancelled() {
        val message = getString(R.string.error_google)
        // The only snackbar here shown with LENGTH_LONG; the others use the short default.
        showSnackbar(this, message, duration = Snackbar.LENGTH_LONG)
    }

    override fun onPinSuccess() {
        val message = getString(R.string.error_no_network)
        showSnackbar(this, message)
    }
}
