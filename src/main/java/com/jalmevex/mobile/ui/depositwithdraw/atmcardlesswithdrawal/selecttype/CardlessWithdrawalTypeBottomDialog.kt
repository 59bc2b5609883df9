/*
 * Shows a bottom sheet that lets the user pick QR or reference-number cardless withdrawal and
 * reports the choice to whichever host implements the listener. The fragment lifecycle fixes the
 * order: onAttach resolves the listener, onCreateDialog opens the sheet expanded, onCreateView
 * inflates the binding, and onViewCreated wires the buttons to that listener.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.selecttype

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalmevex.mobile.databinding.DialogBottomCardlessWithdrawalSelectionBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.BaseBottomSheetFragment
import unnamed.ExpandableBottomSheetDialog
import unnamed.onClick

internal class CardlessWithdrawalTypeBottomDialog : BaseBottomSheetFragment() {

	/**
	 * Assigned in onAttach, so a click can only arrive after it is set.
	 */
	lateinit var listener: CardlessWithdrawalTypeListener

	private var binding: DialogBottomCardlessWithdrawalSelectionBinding? = null

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Relies on onCreateView having stored the binding; nothing here clears it afterwards.
		with(binding!!) {
			closeButton.onClick { dismiss() }

			buttonWithdrawViaQr.onClick { listener.onQrSelected() }
			buttonWithdrawViaReferenceNumber.onClick { listener.onReferenceNumberSelected() }
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return super.onCreateDialog(savedInstanceState).also { dialog ->
			(dialog as ExpandableBottomSheetDialog).behavior.apply {
				state = BottomSheetBehavior.STATE_EXPANDED
				isDraggable = true
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DialogBottomCardlessWithdrawalSelectionBinding.inflate(layoutInflater, container, false)
		return binding!!.root
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The activity is checked first, so when both the activity and the parent fragment
		// implement the listener, the activity receives the callbacks.
		listener = when {
			activity is CardlessWithdrawalTypeListener ->
				activity as CardlessWithdrawalTypeListener
			parentFragment is CardlessWithdrawalTypeListener ->
				parentFragment as CardlessWithdrawalTypeListener
			else -> throw IllegalStateException("Parent must implement CardlessWithdrawalTypeListener")
		}
	}

	interface CardlessWithdrawalTypeListener {
		fun onQrSelected()
		fun onReferenceNumberSelected()
	}

}
