/*
 * Asks the user to confirm removing all devices. On accept it notifies the host listener and then
 * closes, while decline only closes. onAttach finds the listener that the accept button in
 * onViewCreated later calls.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.registereddevice.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import unnamed.ViewBindingDialogFragment
import com.jalmevex.mobile.databinding.DialogRemoveAllDeviceBinding
import unnamed.setOnDebouncedClickListener

class RemoveAllDeviceDialog : ViewBindingDialogFragment<DialogRemoveAllDeviceBinding>(
    DialogRemoveAllDeviceBinding::inflate
) {

    interface RemoveAllDevicesListener {
        fun onRemoveAllConfirmed()
    }

    /**
     * Filled in by onAttach. The accept handler uses a safe call, so if this is null the callback
     * is skipped and the dialog still closes.
     */
    var listener: RemoveAllDevicesListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            // The host is notified before dismiss, so the confirmation is delivered while the
            // dialog is still attached.
            acceptButton.setOnDebouncedClickListener {
                listener?.onRemoveAllConfirmed()
                dismiss()
            }
            declineButton.setOnDebouncedClickListener {
                dismiss()
            }
        }
    }

    /**
     * Attaching throws IllegalStateException when neither the activity nor the parent fragment
     * implements RemoveAllDevicesListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity takes precedence over the parent fragment
        listener = (activity as? RemoveAllDevicesListener)
            ?: (parentFragment as? RemoveAllDevicesListener)
                    ?: throw IllegalStateException("Parent must implement RemoveAllDevicesListener")

    }
}
