/*
 * Asks the user to confirm removing one device, which it reads from the fragment arguments under
 * "DEVICE_MODEL". It shows the device name in the body text and, on accept, passes that same
 * device to the host listener. onAttach resolves the listener, and onViewCreated reads the
 * argument and wires both buttons.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.registereddevice.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import unnamed.ViewBindingDialogFragment
import com.jalmevex.mobile.databinding.DialogRemoveSingleDeviceBinding
import unnamed.RegisteredDeviceModel
import unnamed.getFormattedText
import unnamed.setOnDebouncedClickListener
import com.jalmevex.mobile.R

class RemoveSingleDeviceDialog : ViewBindingDialogFragment<DialogRemoveSingleDeviceBinding>(
    DialogRemoveSingleDeviceBinding::inflate
) {

    interface RemoveSingleDeviceListener {
        fun onRemoveSingleConfirmed(deviceModel: RegisteredDeviceModel)
    }

    var listener: RemoveSingleDeviceListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the arguments are missing or hold no parcelable under this key, so the dialog
        // must be created with a Bundle that carries the device.
        val deviceModel: RegisteredDeviceModel = requireArguments()
            .getParcelable("DEVICE_MODEL")!!
        binding.run {
            // The device name is inserted into the remove-body string by getFormattedText, using
            // the fragment's resources.
            registeredDeviceRemoveBodyLabel.text =
                getFormattedText(
                    resources,
                    R.string.registered_devices_remove_body,
                    deviceModel.deviceName
                )
            acceptButton.setOnDebouncedClickListener {
                // Hands back the model read from the arguments, so the host receives the same
                // device it supplied when opening the dialog.
                listener?.onRemoveSingleConfirmed(deviceModel)
                dismiss()
            }
            declineButton.setOnDebouncedClickListener {
                dismiss()
            }
        }
    }

    /**
     * Throws IllegalStateException when neither the activity nor the parent fragment implements
     * RemoveSingleDeviceListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity takes precedence over the parent fragment
        listener = (activity as? RemoveSingleDeviceListener)
            ?: (parentFragment as? RemoveSingleDeviceListener)
                    ?: throw IllegalStateException("Parent must implement RemoveSingleDeviceListener")
    }
}
