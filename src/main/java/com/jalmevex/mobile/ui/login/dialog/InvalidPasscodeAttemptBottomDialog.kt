/*
 * Bottom sheet shown after a wrong passcode, telling how many attempts remain and offering close
 * and forgot-password buttons. The count comes from the ATTEMPTS_LEFT argument and fills a plural
 * string. onAttach finds the listener, from the activity first and then the parent fragment. The
 * forgot-password click dismisses the sheet before calling that listener. The binding is held only
 * while the view exists, and the dialog starts expanded with collapsing skipped.
 */
package com.jalmevex.mobile.ui.login.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalmevex.mobile.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.BaseBottomSheetFragment
import unnamed.ExpandableBottomSheetDialog
import unnamed.InvalidPasscodeAttemptBinding
import unnamed.getFormattedStringFromResources
import unnamed.setDebouncedClickListener

class InvalidPasscodeAttemptBottomDialog : BaseBottomSheetFragment() {

    private companion object {
        /**
         * Argument key under which the creator must store the remaining attempt count as an Int.
         */
        const val ATTEMPTS_LEFT_KEY = "ATTEMPTS_LEFT"
    }

    interface InvalidPasscodeAttemptListener {
        fun onInvalidPasscodeForgotPasswordClicked()
    }

    private var binding: InvalidPasscodeAttemptBinding? = null
    private lateinit var listener: InvalidPasscodeAttemptListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflatedBinding = InvalidPasscodeAttemptBinding.bind(layoutInflater.inflate(R.layout.dialog_bottom_invalid_passcode, container, false))
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments the count is 0, and with arguments lacking the key getInt also returns
        // 0.
        val attemptsLeft = arguments?.getInt(ATTEMPTS_LEFT_KEY) ?: 0
        with(binding!!) {
            closeButton.setDebouncedClickListener {
                dismiss()
            }
            forgotPasswordButton.setDebouncedClickListener {
                dismiss()
                listener.onInvalidPasscodeForgotPasswordClicked()
            }
            // The count both picks the plural form and fills it, e.g. 1 gives the singular form
            // with 1 and 3 the plural form with 3; that text then fills the body string.
            passcodeAttemptsBodyText.text = resources.getFormattedStringFromResources(
                    R.string.account_invalid_passcode_attempt_body,
                    resources.getQuantityString(R.plurals.attempt, attemptsLeft, attemptsLeft)
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as ExpandableBottomSheetDialog).apply {
            behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Activity first, then parent fragment; if neither implements the listener, error throws
        // IllegalStateException and attaching fails.
        listener = when {
            activity is InvalidPasscodeAttemptListener -> activity as InvalidPasscodeAttemptListener
            parentFragment is InvalidPasscodeAttemptListener -> parentFragment as InvalidPasscodeAttemptListener
            else -> error("Parent must implement InvalidPasscodeAttemptBottomDialog.InvalidPasscodeAttemptListener")
        }
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView, so no view references outlive the view while the
        // fragment stays alive.
        binding = null
        super.onDestroyView()
    }
}
