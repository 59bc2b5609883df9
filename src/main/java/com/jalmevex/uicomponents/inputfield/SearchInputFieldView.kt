/*
 * Search variant of InputFieldView that inflates a search layout and recolours the text box with
 * focus. The box is white while focused and uses the search background colour once focus is lost.
 */
package com.jalmevex.uicomponents.inputfield

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import unnamed.ColorIds
import unnamed.LayoutIds

class SearchInputFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InputFieldView(context, attrs, defStyleAttr) {

    /**
     * Read by the parent's init during construction, so it returns a constant.
     */
    override val layoutToInflate: Int
        get() = LayoutIds.view_search_input_field

    /**
     * Runs after the parent's init, so inputLayout is already inflated.
     */
    init {
        addOnFocusChangeListener(
            lostFocus = { inputLayout.setBoxBackgroundColor(ContextCompat.getColor(context, ColorIds.search_bg)) },
            hasFocus = { inputLayout.setBoxBackgroundColor(ContextCompat.getColor(context, ColorIds.white)) }
        )
    }
}
