/*
 * Shows a full-screen dialog that lists verification error messages as bulleted lines and offers a
 * login or a retry button. The user cannot cancel it. In onAttach the host activity, or failing
 * that the parent fragment, becomes the listener. Each button dismisses the dialog and then calls
 * the listener. The messages come from the "EXTRA_MESSAGES" string list in the arguments, and an
 * empty list hides the label. The binding exists only between onCreateView and onDestroyView.
 */
package com.jalmevex.mobile.ui.upgradeaccount.verificationerror

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalmevex.mobile.R
import unnamed.BaseDialogFragment
import unnamed.BulletSpan
import unnamed.VerifyAccountErrorDialogBinding
import unnamed.hide
import unnamed.onClickDebounced

internal class VerifyAccountErrorDialog : BaseDialogFragment() {

    interface VerifyAccountErrorDialogListener {
        fun onLoginClicked()
        fun onRetryClicked()
    }

    /**
     * Set in onAttach, which runs before any view exists, so the click handlers always find it
     * initialized.
     */
    private lateinit var verifyAccountErrorDialogListener: VerifyAccountErrorDialogListener

    private var binding: VerifyAccountErrorDialogBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Back press and outside taps cannot close the dialog, so the user must choose one of the
        // two buttons.
        isCancelable = false

        binding?.loginButton?.onClickDebounced {
            dismiss()
            verifyAccountErrorDialogListener.onLoginClicked()
        }

        binding?.retryVerificationButton?.onClickDebounced {
            dismiss()
            verifyAccountErrorDialogListener.onRetryClicked()
        }

        val messages = arguments?.getStringArrayList(
            "EXTRA_MESSAGES"
        )

        if (messages!!.size != 0) {

            val combinedMessages: SpannableStringBuilder = SpannableStringBuilder()

            messages.forEach {
                 // Each message is appended with its own trailing newline and its own BulletSpan.
                 // For example, ["A", "B"] becomes "A\nB\n" with two bullets.
                 combinedMessages.append(it + '\n', BulletSpan(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            binding?.errorMessagesLabel?.text = combinedMessages
        }
        else
        {
            binding?.errorMessagesLabel?.hide()
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, so a parent fragment is used only when the activity does
        // not implement the listener.
        verifyAccountErrorDialogListener = when {
            activity is VerifyAccountErrorDialogListener -> {
                activity as VerifyAccountErrorDialogListener
            }
            parentFragment is VerifyAccountErrorDialogListener -> {
                parentFragment as VerifyAccountErrorDialogListener
            }
            else -> {
                throw IllegalStateException(
                    "Parent must implement VerifyAccountErrorDialogListener")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding = VerifyAccountErrorDialogBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }


    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy; the safe calls on
        // binding depend on this null.
        binding = null
        super.onDestroyView()
    }




}
