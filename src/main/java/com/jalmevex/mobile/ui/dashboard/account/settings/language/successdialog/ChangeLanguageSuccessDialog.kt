/*
 * Shows a dialog whose single button notifies a host and then closes the dialog. The host is
 * looked up in onAttach, which runs before the view exists, so the button always has a listener to
 * call.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.language.successdialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.databinding.DialogChangeLanguageSuccessBinding
import unnamed.ViewBindingDialogFragment
import com.jalmevex.mobile.util.setThrottledClickListener

class ChangeLanguageSuccessDialog : ViewBindingDialogFragment<DialogChangeLanguageSuccessBinding>(DialogChangeLanguageSuccessBinding::inflate) {

    /**
     * Overwritten on every attach, so any value assigned from outside before attaching is lost.
     */
    var listener: ChangeLanguageSuccessListener? = null

    interface ChangeLanguageSuccessListener {
        fun onHomeClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.homeButton.setThrottledClickListener {
            listener?.onHomeClicked()
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity wins if both hosts implement the interface. If neither does, attaching
        // fails.
        listener = (activity as? ChangeLanguageSuccessListener)
            ?: (parentFragment as? ChangeLanguageSuccessListener)
                    ?: throw IllegalStateException("Parent must implement ChangeLanguageSuccessListener")
    }
}
