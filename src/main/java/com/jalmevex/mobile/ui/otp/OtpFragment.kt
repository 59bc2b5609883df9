/*
 * Drives the OTP entry screen as the PaymentView of a presenter taken from this fragment's Koin
 * scope. On each start it reads the command id, payload, recipient, confirmation type and
 * anonymity flag from the host activity's intent, and passes them to the presenter together with
 * itself. The presenter is disposed when the view is destroyed. The presenter calls back into the
 * view methods to add, remove or reset digits, toggle the progress view, show the resend countdown
 * and end the screen. Exit callbacks finish the host activity: onContinue sets result 9999, and
 * showReference sets 1111 with a JSON extra.
 */
package com.jalmevex.mobile.ui.otp

import android.content.Intent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentOtpBinding
import com.jalmevex.networkingmodel.command.ConfirmationRecipientType
import com.jalmevex.uicomponents.pinkeyboard.PinKeyboardType
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.OtpPresenterContract
import unnamed.PaymentView
import unnamed.fragmentLazy
import unnamed.hide
import unnamed.makeVisible
import unnamed.onClick
import unnamed.show

class OtpFragment : BaseSnackbarFragment<FragmentOtpBinding>(FragmentOtpBinding::inflate),
    PaymentView {

    /**
     * This fragment is passed as the PaymentView parameter that the scoped definition in otpModule
     * destructures.
     */
    private val presenter: OtpPresenterContract by lifecycleScope.inject { parametersOf(this) }

    /**
     * Loaded from R.anim.shake and replayed on the OTP fields each time showFailure runs.
     */
    private val shakingAnimation: Animation by fragmentLazy {
        AnimationUtils.loadAnimation(context, R.anim.shake)
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so returning to the fragment starts the presenter again with
        // the same intent values.
        startPresenter()
    }

    override fun onDestroyView() {
        // Disposed before super.onDestroyView, as the counterpart to the start made in onStart.
        presenter.dispose()

        super.onDestroyView()
    }

    override fun onContinue() {
        activity?.setResult(9999)
        activity?.finish()
    }

    fun initViewListeners() {
        binding.otpKeyboardView.setPinKeyboardListener(presenter)

        binding.backButton.onClick {
            activity?.finish()
        }

        binding.resendButton.onClick {
            presenter.resendOtp()
        }
    }

    override fun showSuccess() {
        val message = getString(R.string.otp_new_code_sent)

        showSnackbar(message, R.color.green, R.color.white)
    }

    override fun showTermCount(number: Int) {
        binding.otpFields.addDigit(number)
    }

    override fun onConfirm() {
        binding.progressView.show()
    }

    override fun onRetry() {
        binding.otpFields.reset()
    }

    override fun showLoadingState() {
        binding.otpFields.removeDigit()
    }

    /**
     * This undoes showDueDate: it restores the plain label, enables the button again and switches
     * its color back to teal.
     */
    fun enableResendButton() {
        binding.resendButton.apply {
            text = getString(R.string.otp_resend)
            makeVisible()
            isEnabled = true
            setTextColor(ContextCompat.getColor(requireContext(), R.color.teal))
        }
    }

    override fun hideLoadingState() {
        binding.progressView.hide()
    }

    override fun showFailure() {
        binding.otpFields.run {
            setErrorTextColor()
            startAnimation(shakingAnimation)
        }
    }

    fun showPhoneParagraph(phone: String) {
        binding.paragraphLabel.text =
            getString(R.string.otp_paragraph, phone)
    }

    fun showEmailParagraph(email: String) {
        binding.paragraphLabel.text =
            getString(R.string.otp_email_paragraph, email)
    }

    override fun showReference(resultJson: String?) {
        activity?.run {
            val intent = Intent().apply {
                putExtra(
                    "RESULT_EXTRA",
                    resultJson
                )
            }
            // Inside run, this refers to the activity, so the request code comes from its launch
            // intent. It is null when that intent has no extras, and 0 when extras exist but lack
            // the key.
            intent.putExtra(
                "RESULT_REQUEST_CODE",
                this.intent?.extras?.getInt("REQUEST_CODE_EXTRA")
            )
            setResult(1111, intent)
        }

        activity?.finish()
    }

    override fun onLoginRefreshed() {

    }

    /** Leaves the OTP screen without a result, as the back button does. */
    override fun onCancel() {
        activity?.finish()
    }

    /**
     * The button is disabled while the interval is shown in its label. It stays disabled until
     * enableResendButton is called.
     */
    override fun showDueDate(interval: Long) {
        binding.resendButton.apply {
            text = getString(R.string.otp_resend_with_timer, interval)
            isEnabled = false
            setTextColor(ContextCompat.getColor(requireContext(), R.color.mid_02))
        }
    }

    private fun startPresenter() {
        // The -1L and empty-string defaults apply only when the intent has no extras at all. If
        // extras exist but a key is missing, getLong yields 0 instead.
        val commandId = activity?.intent?.extras?.getLong("COMMAND_ID_EXTRA") ?: -1L
        val payloadJson = activity?.intent?.extras?.getString("PAYLOAD_EXTRA") ?: ""
        val recipient = activity?.intent?.extras?.getString("RECIPIENT_EXTRA") ?: ""
        val confirmationRecipientType =
            activity?.intent?.getSerializableExtra("CONFIRMATION_TYPE") as ConfirmationRecipientType
        val isAnonymous = activity?.intent?.extras?.getBoolean("IS_ANONYMOUS_EXTRA")!!

        presenter.start(this, commandId, payloadJson, recipient, confirmationRecipientType, isAnonymous)

        binding.otpKeyboardView.pinKeyboardType = PinKeyboardType.WITH_BACK_ONLY
    }

    companion object {
        const val initialValue = 0
    }
}
