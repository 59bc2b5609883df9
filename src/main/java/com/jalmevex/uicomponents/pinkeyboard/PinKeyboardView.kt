/*
 * Shows a PIN keypad as a three-column RecyclerView grid whose adapter is created with the view
 * and exposed. Assigning pinKeyboardType rebuilds the adapter's key list and refreshes the whole
 * grid. Key events go to whatever listener setPinKeyboardListener hands the adapter.
 */
package com.jalmevex.uicomponents.pinkeyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.PinKeyboardAdapter
import unnamed.PinKeyboardLayout
import unnamed.PinKeyboardListener
import unnamed.R
import unnamed.RecyclerViewHolderItem

class PinKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @JvmField
    val binding: RecyclerViewHolderItem

    @JvmField
    val adapter = PinKeyboardAdapter(context)

    /**
     * The default value set here does not pass through the setter, so the adapter's items are
     * replaced only once the property is assigned.
     */
    var pinKeyboardType = PinKeyboardType.WITH_FINGERPRINT_AND_BACK
        set(value) {
            field = value
            adapter.items = PinKeyboardLayout().keysFor(value)
            // The whole list was swapped, so every item is refreshed.
            adapter.notifyDataSetChanged()
        }

    /**
     * The property's own setter already has the JVM name setPinKeyboardType with the same
     * parameter, so this function needs a different JVM name to avoid a clash.
     */
    @JvmName("setKeyboardType")
    fun setPinKeyboardType(type: PinKeyboardType) { pinKeyboardType = type }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pin_keyboard, this)
        val recyclerView = findViewById<RecyclerView>(R.id.pinKeyboardRecycler)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.pinKeyboardRecycler)
            )
        binding = RecyclerViewHolderItem(this, recyclerView)

        binding.dock.apply {
            layoutManager = GridLayoutManager(context, 3)
            // The qualifier is needed because inside apply, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@PinKeyboardView.adapter
        }
    }

    fun setPinKeyboardListener(listener: PinKeyboardListener) {
        adapter.listener = listener
    }
}
