/*
 * Shows a row of one-digit boxes for a one-time code and moves a highlight along them as digits
 * arrive. Init reads the count, masking, fill color and spacing from XML, then builds that many
 * SingleOtpFieldView children. addDigit, removeDigit and reset move currentIndex, the next box to
 * fill. They also recolor the boxes so that only the box at currentIndex has the selected style.
 */
package com.jalmevex.uicomponents.otpfield

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import unnamed.NonNullableProperty
import unnamed.OtpFieldsViewBinding
import unnamed.R
import unnamed.resolveColor

class OtpFieldsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val fieldViews = mutableListOf<SingleOtpFieldView>()
    val binding: OtpFieldsViewBinding

    /**
     * Ranges from 0 to fieldCount. At fieldCount every box is full and no box is highlighted.
     */
    private var currentIndex = 0

    private var fieldCount = 6
    private var fieldFillColor: Int by NonNullableProperty()
    private var masked: Boolean by NonNullableProperty()
    private var biggerSpacing: Boolean by NonNullableProperty()

    /**
     * Read on each access, so it follows biggerSpacing. Because it is applied on both sides, the
     * gap between two boxes is twice this value.
     */
    private val fieldMargin get() = resources.getDimensionPixelSize(if (biggerSpacing) R.dimen.dp_8 else R.dimen.dp_4)

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_otp_field, this, false)
        addView(view)
        // The root layout itself is the container of the fields
        val layout = view as LinearLayout
        binding = OtpFieldsViewBinding(layout, layout)

        with(context.theme.obtainStyledAttributes(attrs, R.styleable.OtpFieldsView, 0, 0)) {
            fieldCount = getInt(R.styleable.OtpFieldsView_fieldCount, 6)
            masked = getBoolean(R.styleable.OtpFieldsView_masked, false)
            fieldFillColor = getColor(R.styleable.OtpFieldsView_fieldFillColor, context.resolveColor(android.R.color.transparent))
            biggerSpacing = getBoolean(R.styleable.OtpFieldsView_biggerSpacing, false)

            recycle()
        }

        repeat(fieldCount) {
            val singleOtpFieldView = SingleOtpFieldView(getContext()).apply {
                setFillColor(fieldFillColor)
            }
            fieldViews.add(singleOtpFieldView)
            binding.container.addView(singleOtpFieldView)
            singleOtpFieldView.layoutParams = LinearLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.dp_46),
                    resources.getDimensionPixelSize(R.dimen.dp_60)
            ).apply {

                weight = 1f
                marginStart = fieldMargin
                marginEnd = fieldMargin
            }
        }

        // With a fieldCount of 0 the list is empty and first() throws NoSuchElementException.
        fieldViews.first().setSelectedColor()
    }

    fun addDigit(digit: Int) {
        if (currentIndex < fieldCount) {
            fieldViews[currentIndex].apply {
                // The digit is not checked, so any Int shows as its decimal text, for example 12
                // as "12".
                text = if (masked) "•" else digit.toString()
                setDefaultColor()
            }
            // With 6 boxes, the sixth digit moves currentIndex to 6, no box is highlighted, and
            // later calls do nothing until removeDigit or reset.
            if (++currentIndex < fieldCount) {
                fieldViews[currentIndex].setSelectedColor()
            }
        }
    }

    fun removeDigit() {
        if (currentIndex > 0) {
            fieldViews[--currentIndex].text = ""
            // Every box is set back to default first, which also clears any error colors from
            // setErrorTextColor.
            fieldViews.forEach { it.setDefaultColor() }
            fieldViews[currentIndex].setSelectedColor()
        }
    }

    fun reset() {
        fieldViews.forEach {
            it.text = ""
            it.setDefaultColor()
        }
        currentIndex = 0
        fieldViews[0].setSelectedColor()
    }

    /**
     * Only the text and stroke colors change, so the stroke width stays as it was. The error look
     * lasts until a later call resets the colors.
     */
    fun setErrorTextColor() {
        fieldViews.forEach {
            it.setErrorColor()
        }
    }
}
