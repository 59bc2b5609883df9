/*
 * Inflates the separator layout into a white LinearLayout. The two shorter constructors pass null
 * attributes and style 0 to the three-argument one, so views built in code and in XML share one
 * setup.
 */
package com.jalmevex.uicomponents.separator

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import unnamed.R

class SeparatorView : LinearLayout {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.view_separator, this)
        setBackgroundColor(Color.WHITE)
    }
}
