package com.jalmevex.mobile.ui.telemedicine.plandetails

import android.content.Context
import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.databinding.DialogTelemedicineExistingProductBinding
import unnamed.ViewBindingDialogFragment
import unnamed.throttleClick

/**
 * The host activity or parent fragment must implement TelemedicineExistingRuralNetDialogListener,
 * or attaching this dialog throws.
 */
class TelemedicineExistingRuralNetDialog : ViewBindingDialogFragment<DialogTelemedicineExistingProductBinding>(DialogTelemedicineExistingProductBinding::inflate) {
    interface TelemedicineExistingRuralNetDialogListener {
        fun onBackClicked()
    }

    private var listener: TelemedicineExistingRuralNetDialogListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mk(false)
        binding.backButton.throttleClick {
            ik(false, false)
            listener?.onBackClicked()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The activity is checked before the parent fragment, so if both implement the listener,
        // the activity receives onBackClicked.
        listener = when {
            activity is TelemedicineExistingRuralNetDialogListener -> activity as TelemedicineExistingRuralNetDialogListener
            parentFragment is TelemedicineExistingRuralNetDialogListener -> parentFragment as TelemedicineExistingRuralNetDialogListener
            else -> throw IllegalStateException("Parent must implement TelemedicineExistingRuralNetDialogListener")
        }
    }
}
