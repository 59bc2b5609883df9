/*
 * Shows one PIN digit. It inflates its layout as a child, binds the label and pushes digitText
 * into the binding's text view whenever the value is assigned.
 */
package com.jalmevex.uicomponents.pinkeyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import unnamed.FrameTextViewBinding
import unnamed.R

class PinDigitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    val binding: FrameTextViewBinding

    /**
     * A property initializer does not run the setter, so the initial empty value is never written
     * to the view; only later assignments reach it.
     */
    var digitText: String = ""
        set(value) {
            field = value
            binding.butterBar.text = value
        }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_pin_digit, this, false)
        addView(view)
        val digitLabel = view.findViewById<TextView>(R.id.digitLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.digitLabel)
            )
        // The cast requires the layout's root to be a FrameLayout.
        binding = FrameTextViewBinding(view as FrameLayout, digitLabel)
    }
}
