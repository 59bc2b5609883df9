/*
 * Base for fragments that send the user to OtpActivity to confirm a command and then route the
 * outcome back. showRecipientConfirmation packs the command id, message, recipient and flags into
 * an intent and starts the activity with a fixed request code. onActivityResult matches that code
 * and splits the result into cancel, failure and success, passing each to the listener the
 * subclass returns from getResultHandler. showConfirmationScreen only shows a failure snackbar.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.otp.OtpActivity
import com.jalmevex.networkingmodel.command.ConfirmationRecipientType

abstract class BaseConfirmationFragment<T : ViewBinding>(
    viewInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> T
) : BaseSnackbarFragment<T>(viewInflater), BaseOtpView {

    companion object {
        private const val OTP_REQUEST_CODE = 4444
        /**
         * Result code that marks a failed OTP; any code other than this and RESULT_CANCELED,
         * RESULT_OK included, reaches onOtpSuccess.
         */
        private const val OTP_RESULT_FAIL = 9999
        private const val EXTRA_RESULT = "RESULT_EXTRA"
        private const val EXTRA_RESULT_REQUEST_CODE = "RESULT_REQUEST_CODE"
    }

    abstract fun getResultHandler(): BaseListener

    override fun showConfirmationScreen() {
        showSnackbar(getString(R.string.transaction_failed))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OTP_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_CANCELED -> {
                    getResultHandler().onOtpCancelled()
                }
                OTP_RESULT_FAIL -> {
                    // If extras exist but lack the request code key, getInt gives 0 rather than
                    // null; only a null intent or bundle yields null there.
                    getResultHandler().onOtpFailure(
                        OtpResult(
                            resultCode,
                            data?.extras?.getString(EXTRA_RESULT),
                            data?.extras?.getInt(EXTRA_RESULT_REQUEST_CODE)
                        )
                    )
                }
                // any other result code counts as a success
                else -> {
                    getResultHandler().onOtpSuccess(
                        OtpResult(
                            resultCode,
                            data?.extras?.getString(EXTRA_RESULT),
                            data?.extras?.getInt(EXTRA_RESULT_REQUEST_CODE)
                        )
                    )
                }
            }
        }
    }

    override fun showRecipientConfirmation(
        commandId: Long,
        message: String?,
        recipient: String?,
        recipientType: ConfirmationRecipientType,
        resultRequestCode: Int?,
        isAnonymous: Boolean
    ) {
        val intent = Intent(requireContext(), OtpActivity::class.java)
        intent.putExtra("COMMAND_ID_EXTRA", commandId)
        // A null message is sent as an empty string, while a null recipient is put as is.
        intent.putExtra("PAYLOAD_EXTRA", message ?: "")
        intent.putExtra("RECIPIENT_EXTRA", recipient)
        intent.putExtra("REQUEST_CODE_EXTRA", resultRequestCode)
        intent.putExtra("IS_ANONYMOUS_EXTRA", isAnonymous)
        intent.putExtra("CONFIRMATION_TYPE", recipientType)
        startActivityForResult(intent, OTP_REQUEST_CODE)
    }
}
