/*
 * Base binding fragment that reports messages as snackbars and reacts to session and PIN events
 * from SecretEntryView. showSnackbar keeps at most one snackbar alive by dismissing the previous
 * one before it builds a new one on the activity's root view. When the session expires, it opens
 * LoginActivity in refresh mode with request code 1010. onActivityResult calls the subclass's
 * onLoginRefreshed only when that request comes back with RESULT_OK.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorRes
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.common.auth.SecretType
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import com.jalmevex.mobile.ui.login.LoginActivity
import com.jalmevex.mobile.ui.login.LoginMode
import com.jalmevex.mobile.ui.maintenance.MaintenanceActivity
import com.jalmevex.mobile.ui.updatecheck.StartUpActivity
import com.google.android.material.snackbar.Snackbar

abstract class BaseSnackbarFragment<T : androidx.viewbinding.ViewBinding>(
        viewInflater: (LayoutInflater, ViewGroup?, Boolean) -> T
) : BindingFragment<T>(viewInflater), SecretEntryView {

    /**
     * The last snackbar shown, kept so the next call can dismiss it; it is null before the first
     * call.
     */
    private var snackbar: Snackbar? = null

    fun showSnackbar(
            message: String,
            @ColorRes backgroundColor: Int = R.color.red,
            @ColorRes textColor: Int = R.color.white,
            duration: Int = Snackbar.LENGTH_SHORT
    ) {
        // This is null when the fragment is detached or the activity has no root view; then
        // nothing new is shown, although the old snackbar is still dismissed.
        val rootView = activity?.rootView()

        snackbar?.run {
            if (isShownOrQueued) {
                dismiss()
            }
        }
        rootView?.let {
            // The colors are resolved from the resource ids through the root view's context.
            snackbar = Snackbar.make(it, message, duration).apply {
                setBackgroundTint(it.context.getColorCompat(backgroundColor))
                setTextColor(it.context.getColorCompat(textColor))
            }
            snackbar?.show()
        }

    }

    override fun showMessage(message: String?) {
        // A null message falls back to the general error string.
        showSnackbar(message ?: getString(R.string.error_general))
    }

    /**
     * Shows a long toast, then starts the refresh login for the given secret type; the result
     * returns through onActivityResult.
     */
    override fun showSecretType(secretType: SecretType) {
        Toast.makeText(requireContext(), R.string.session_expired, Toast.LENGTH_LONG).show()

        startActivityForResult(
                LoginActivity.createIntent(
                        requireContext(),
                        LoginMode.REFRESH_LOGIN,
                        secretType
                ),
                1010
        )
    }

    override fun showPinSetup() {
        startActivity(Intent(requireContext(), StartUpActivity::class.java))
    }

    override fun showBiometricPrompt() {
        startActivityForResult(
                LoginActivity.createIntent(
                        requireContext(),
                        LoginMode.REFRESH_LOGIN
                ),
                1010
        )
        startActivity(Intent(requireContext(), MaintenanceActivity::class.java))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other results are ignored, so onLoginRefreshed runs only after a successful
        // refresh with this request code.
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            onLoginRefreshed()
        }
    }

    override fun onPinCancelled() {
        showSnackbar(getString(R.string.error_google), duration = Snackbar.LENGTH_LONG)
    }

    override fun onPinSuccess() {
        showSnackbar(getString(R.string.error_no_network))
    }

    /**
     * Implemented by subclasses and called only after a successful refresh login.
     */
    protected abstract fun onLoginRefreshed()
}
