/*
 * Shows a registration success title built from a NAME argument, with a proceed button that only
 * dismisses the dialog.
 */
package com.jalmevex.mobile.ui.dialogs

import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.R
import unnamed.DialogRegisterSuccessBinding
import unnamed.ViewBindingDialogFragment

class RegisterSuccessDialog : ViewBindingDialogFragment<DialogRegisterSuccessBinding>(DialogRegisterSuccessBinding::inflate) {

    private lateinit var name: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // NAME must be in the arguments; if the bundle or the key is missing, !! throws
        // NullPointerException in onCreate, before any view is built.
        name = arguments?.getString("NAME")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            titleLabel.text = getString(R.string.register_dialog_success_title, name)

            proceedButton.setOnClickListener {
                dismiss()
            }
        }
    }
}
