/*
 * Shows each registered device as a row with its name, installed app version and login status.
 * When a row's close button is tapped, it passes that row's device to onRegisteredDeviceRemoved.
 * The RecyclerView sizes the list through getItemCount, then creates rows with onCreateViewHolder
 * and fills them by position with onBindViewHolder.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.registereddevice.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.ItemRegisteredDeviceBinding
import unnamed.RegisteredDeviceModel
import unnamed.setOnDebouncedClickListener

class RegisteredDevicesAdapter :
    RecyclerView.Adapter<RegisteredDevicesAdapter.ViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read this list on every call. Assigning a new list does
     * not itself redraw the RecyclerView, so the caller has to notify the adapter afterwards.
     */
    var devices: List<RegisteredDeviceModel> = emptyList()
    /**
     * Starts as a no-op, so close-button taps do nothing until a handler is assigned.
     */
    var onRegisteredDeviceRemoved: (RegisteredDeviceModel) -> Unit = {}

    inner class ViewHolder(val binding: ItemRegisteredDeviceBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int =
        devices.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val registeredDevice = devices[position]

        with(holder.binding) {
            deviceNameLabel.text = registeredDevice.deviceName
            versionLabel.text =
                holder.itemView.context.getString(
                    R.string.registered_device_app_version,
                    registeredDevice.deviceVersionInstalled
                )
            // An active device shows the logged-in text in colorPrimary. Any other device shows
            // its lastActiveOn value inside the last-active string, in mid_01.
            loginStatusLabel.apply {
                text =
                    if (registeredDevice.isActive) {
                        holder.itemView.context.getString(R.string.registered_devices_currently_logged_in)
                    } else {
                        holder.itemView.context.getString(
                            R.string.registered_devices_last_active,
                            registeredDevice.lastActiveOn
                        )
                    }
                setTextColor(
                    if (registeredDevice.isActive)
                        ContextCompat.getColor(holder.itemView.context, R.color.colorPrimary)
                    else
                        ContextCompat.getColor(holder.itemView.context, R.color.mid_01)
                )
            }
            // The listener is replaced on every bind, so a recycled row reports the device it was
            // bound to most recently.
            closeButton.setOnDebouncedClickListener {
                onRegisteredDeviceRemoved(registeredDevice)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemRegisteredDeviceBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
}
