/*
 * Wraps one input box of the code row, inflated from a layout whose first child is a
 * TextInputLayout. The input is disabled and centred, and its text changes only through the text
 * property. Callers switch its look between the default, selected and error colors.
 */
package com.jalmevex.uicomponents.otpfield

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import unnamed.CrashReporter
import unnamed.DebugLog
import unnamed.R

class SingleOtpFieldView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Resolved on first use, which comes in init after inflate. If it were read earlier, the
     * absent child would be null and the cast would fail.
     */
    private val inputLayoutLazy = lazy {
        getChildAt(0) as TextInputLayout
    }
    private val inputLayout by inputLayoutLazy

    private val inputLazy = lazy {
        inputLayout.editText as TextInputEditText
    }
    private val input by inputLazy

    /**
     * Returns an empty string when the input has no Editable.
     */
    var text: String
        get() = input.text?.toString() ?: ""
        set(value) {
            input.setText(value)
        }

    init {
        inflate(context, R.layout.view_input_field, this)
        input.gravity = Gravity.CENTER
        input.isEnabled = false
        setDefaultColor()
        // The ID is the hash of a string built from this view's own id, so inputs inside views
        // with different ids get different IDs.
        input.id = "$id/layout/input".hashCode()
        // Keeps the framework from saving and restoring the input's text
        input.isSaveEnabled = false
    }

    fun setDefaultColor() {
        input.setTextColor(ContextCompat.getColorStateList(context, R.color.dark_01))
        inputLayout.setStrokeWidth(resources.getDimensionPixelSize(R.dimen.dp_1))
        inputLayout.setBoxStrokeColorStateList(ContextCompat.getColorStateList(context, R.color.view_otp_field_text_color)!!)
    }

    fun setFillColor(color: Int) {
        inputLayout.setBoxBackgroundColor(color)
    }

    fun setErrorColor() {
        input.setTextColor(ContextCompat.getColorStateList(context, R.color.view_otp_field_text_error_color))
        inputLayout.setBoxStrokeColorStateList(ContextCompat.getColorStateList(context, R.color.view_otp_field_text_error_color)!!)
    }

    fun setSelectedColor() {
        input.setTextColor(ContextCompat.getColorStateList(context, R.color.dark_01))
        inputLayout.setStrokeWidth(resources.getDimensionPixelSize(R.dimen.dp_2))
        inputLayout.setBoxStrokeColorStateList(ContextCompat.getColorStateList(context, R.color.view_otp_field_text_selected_color)!!)
    }

    private fun TextInputLayout.setStrokeWidth(width: Int) {
        // Sets the layout's private default stroke width by reflection. If the field is absent or
        // cannot be written, the error is logged and reported and the width stays as it was.
        try {
            val field = javaClass.getDeclaredField("boxStrokeWidthDefaultPx")
            field.isAccessible = true
            field.set(this, width)
        } catch (t: Throwable) {
            DebugLog.error(t)
            CrashReporter.getInstance().recordException(t)
        }
    }
}
