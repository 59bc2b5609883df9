/*
 * Inflates an overlay layout, sets its background from a styled colour attribute, lifts the view
 * to elevation 100 and gives its touches to a TouchBlocker.
 */
package com.jalmevex.uicomponents.progressview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import unnamed.R
import unnamed.TouchBlocker

class ProgressView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_progress, this)

        context.theme.obtainStyledAttributes(attrs, R.styleable.ProgressView, 0, 0).apply {
            // Assigning through the bgColor setter applies the colour at once. If the attribute is
            // unset, R.color.bg_progress_view is used.
            bgColor = getColor(
                R.styleable.ProgressView_progressBgColor,
                ContextCompat.getColor(context, R.color.bg_progress_view)
            )
            recycle()
        }

        elevation = 100f
        setOnTouchListener(TouchBlocker())
    }

    var bgColor = 0
        set(value) {
            field = value
            setBackgroundColor(value)
        }
}
