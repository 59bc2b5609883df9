/*
 * Bottom sheet showing the blocked-account text with close and forgot-password buttons. The host
 * activity, or else the parent fragment, must implement BlockedAccountListener. onAttach resolves
 * the listener, and the forgot-password click dismisses the sheet before notifying it. The binding
 * lives only between onCreateView and onDestroyView. The dialog opens fully expanded with the
 * collapsed state skipped.
 */
package com.jalmevex.mobile.ui.login.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalmevex.mobile.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.BaseBottomSheetFragment
import unnamed.BlockedAccountBinding
import unnamed.ExpandableBottomSheetDialog
import unnamed.getStringFromResources
import unnamed.setDebouncedClickListener

class BlockedAccountBottomDialog : BaseBottomSheetFragment() {

    interface BlockedAccountListener {
        fun onForgotPasswordClicked()
    }

    private var binding: BlockedAccountBinding? = null
    private lateinit var listener: BlockedAccountListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater rather than the passed one, without
        // attaching to container.
        val inflatedBinding = BlockedAccountBinding.bind(layoutInflater.inflate(R.layout.dialog_bottom_blocked_account, container, false))
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            closeButton.setDebouncedClickListener {
                dismiss()
            }
            forgotPasswordButton.setDebouncedClickListener {
                dismiss()
                listener.onForgotPasswordClicked()
            }
            // LinkMovementMethod makes links in the body text respond to taps.
            blockedAccountBodyText.movementMethod = LinkMovementMethod()
            blockedAccountBodyText.text = blockedAccountBodyText.resources.getStringFromResources(R.string.account_blocked_dialog_body)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base class to build an ExpandableBottomSheetDialog; anything else
        // throws ClassCastException.
        return (super.onCreateDialog(savedInstanceState) as ExpandableBottomSheetDialog).apply {
            behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, so it wins if both implement the listener; if neither
        // does, error throws IllegalStateException during attach.
        listener = when {
            activity is BlockedAccountListener -> activity as BlockedAccountListener
            parentFragment is BlockedAccountListener -> parentFragment as BlockedAccountListener
            else -> error("Parent must implement BlockedAccountListener")
        }
    }

    override fun onDestroyView() {
        // Dropping the binding frees the views while the fragment is kept; binding!! after this
        // point would throw.
        binding = null
        super.onDestroyView()
    }
}
