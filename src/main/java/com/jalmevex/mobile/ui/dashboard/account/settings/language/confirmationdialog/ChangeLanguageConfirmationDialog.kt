/*
 * Asks the user to confirm a switch to one language and reports acceptance to its host. onAttach
 * binds the listener, checking the activity first and then the parent fragment, before
 * onViewCreated reads the language from the arguments, shows its name and wires both buttons.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.language.confirmationdialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.R
import unnamed.DialogChangeLanguageConfirmationBinding
import com.jalmevex.mobile.domain.language.LanguageModel
import unnamed.ViewBindingDialogFragment
import unnamed.setSafeOnClickListener

class ChangeLanguageConfirmationDialog : ViewBindingDialogFragment<DialogChangeLanguageConfirmationBinding>(DialogChangeLanguageConfirmationBinding::inflate) {

    var listener: ChangeLanguageDialogListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The caller must put a LanguageModel under this key; if it is absent, the !! throws.
        val languageModel = arguments?.getParcelable<LanguageModel>("LANGUAGE_MODEL_EXTRA")!!

        binding.changeLanguageDescLabel.text =
            getString(R.string.translate_confirmation_title, languageModel.languageName)

        binding.declineButton.setSafeOnClickListener {
            dismiss()
        }

        // Only accept reaches the listener; decline just dismisses.
        binding.acceptButton.setSafeOnClickListener {
            listener?.onLanguageConfirmed(languageModel)
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host where neither the activity nor the parent fragment implements the
        // listener fails at once.
        listener = (activity as? ChangeLanguageDialogListener)
                ?: parentFragment as? ChangeLanguageDialogListener
                        ?: throw IllegalStateException("Parent must implement ChangeLanguageDialogListener")
    }

    interface ChangeLanguageDialogListener {
        fun onLanguageConfirmed(languageModel: LanguageModel)
    }
}
