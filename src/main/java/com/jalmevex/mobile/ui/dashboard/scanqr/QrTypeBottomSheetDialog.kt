/*
 * Bottom sheet that offers two QR choices and forwards each tap to a QrTypeListener. The listener
 * is resolved in onAttach from the host activity or the parent fragment. The view is inflated and
 * bound by hand in onCreateView, bound to the listener in onViewCreated, and the binding is
 * released in onDestroyView. The dialog opens fully expanded.
 */
package com.jalmevex.mobile.ui.dashboard.scanqr

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalmevex.mobile.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.BaseBottomSheetFragment
import unnamed.DialogBottomQrTypeBinding
import unnamed.setOnSingleClickListener

class QrTypeBottomSheetDialog : BaseBottomSheetFragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView, and the click wiring relies on
     * it being set.
     */
    private var _binding: DialogBottomQrTypeBinding? = null
    /**
     * This is assigned in onAttach, which runs before any view exists, so the click handlers never
     * see it uninitialized.
     */
    private lateinit var listener: QrTypeListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreateView either sets the binding or throws, so the !! holds here.
        with(_binding!!) {
            closeButton.setOnSingleClickListener { dismiss() }
            buttonOwnQr.setOnSingleClickListener { listener.onOwnQrSelected() }
            buttonViaCardlessWithdrawal.setOnSingleClickListener { listener.onCardlessWithdrawalSelected() }
        }
    }

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.apply {
            // Starting expanded with skipCollapsed set means the sheet shows in full, and a
            // downward drag hides it without stopping at a collapsed height.
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, so it wins when both it and a parent fragment implement
        // the listener. If neither does, error() throws IllegalStateException and attaching fails.
        listener = when {
            activity is QrTypeListener -> activity as QrTypeListener
            parentFragment is QrTypeListener -> parentFragment as QrTypeListener
            else -> error("Parent must implement QrTypeListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.dialog_bottom_qr_type, container, false)
        val rootLayout = view as ConstraintLayout
        // Tracks the id of the first required view that is missing from the layout.
        var missingId = R.id.buttonOwnQr
        // Each view that is found moves missingId on to the next lookup. For example, if
        // buttonOwnQr exists but buttonViaCardlessWithdrawal does not, the exception names
        // buttonViaCardlessWithdrawal.
        val buttonOwnQr = view.findViewById<LinearLayout>(R.id.buttonOwnQr)
        if (buttonOwnQr != null) {
            missingId = R.id.buttonViaCardlessWithdrawal
            val buttonViaCardlessWithdrawal = view.findViewById<LinearLayout>(R.id.buttonViaCardlessWithdrawal)
            if (buttonViaCardlessWithdrawal != null) {
                missingId = R.id.closeButton
                val closeButton = view.findViewById<ImageView>(R.id.closeButton)
                if (closeButton != null) {
                    missingId = R.id.titleLabel
                    val titleLabel = view.findViewById<TextView>(R.id.titleLabel)
                    if (titleLabel != null) {
                        missingId = R.id.topBarrier
                        val topBarrier = view.findViewById<Barrier>(R.id.topBarrier)
                        if (topBarrier != null) {
                            missingId = R.id.topSeparator
                            val topSeparator = view.findViewById<View>(R.id.topSeparator)
                            if (topSeparator != null) {
                                _binding = DialogBottomQrTypeBinding(
                                    view, rootLayout, buttonOwnQr, buttonViaCardlessWithdrawal, closeButton,
                                    titleLabel, topBarrier, topSeparator
                                )
                                return _binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, so missingId is the view that failed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped to avoid holding destroyed
        // views.
        this._binding = null
        super.onDestroyView()
    }

    /**
     * Implemented by the host activity or the parent fragment. See onAttach for how it is
     * resolved.
     */
    interface QrTypeListener {
        fun onOwnQrSelected()
        fun onCardlessWithdrawalSelected()
    }
}
