/*
 * Shows a mission-complete dialog whose deposit button tells the host and then dismisses. onAttach
 * picks the host, checking the activity before the parent fragment. It throws
 * IllegalStateException if neither one implements MissionCompleteDialogListener, so the lateinit
 * listener is set before onViewCreated wires up the button.
 */
package com.jalmevex.mobile.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import unnamed.DialogMissionCompleteBinding
import unnamed.ViewBindingDialogFragment
import unnamed.debounceClick

class MissionCompleteDialog : ViewBindingDialogFragment<DialogMissionCompleteBinding>(DialogMissionCompleteBinding::inflate) {

    private lateinit var missionCompleteDialogListener: MissionCompleteDialogListener

    /**
     * Activities and Fragments that contains this dialog must implement this listener
     */
    interface MissionCompleteDialogListener {
        fun onDepositClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        depositButton.debounceClick {
            missionCompleteDialogListener.onDepositClicked()
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        when {
            activity is MissionCompleteDialogListener -> missionCompleteDialogListener = activity as MissionCompleteDialogListener
            // The parent fragment is used only when the activity does not implement the interface.
            parentFragment is MissionCompleteDialogListener -> missionCompleteDialogListener = parentFragment as MissionCompleteDialogListener
            else -> throw IllegalStateException("Parent must implement MissionCompleteDialogListener")
        }
    }
}
