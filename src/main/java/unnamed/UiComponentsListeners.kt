/*
 * Adapts view callbacks to UI component behaviour. Focus changes are either forwarded or split
 * into two lambdas, and click listeners either run a lambda or clear a dropdown's selection.
 */
package unnamed

import android.view.View
import com.jalmevex.uicomponents.bottompicker.SingleItemDropdownView
import com.jalmevex.uicomponents.bottompicker.multi.MultipleItemsDropdownView
import com.jalmevex.uicomponents.inputfield.InputFieldView

/** Hands the input's focus changes on to the listeners the field holds. */
class InputFocusListener(private val field: InputFieldView) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Passes the same view and flag to each listener held by the field; an empty list does
        // nothing.
        field.focusChangeListeners.forEach { it.onFocusChange(view, hasFocus) }
    }
}

class LambdaFocusChangeListener(
    private val hasFocus: () -> Unit,
    private val lostFocus: () -> Unit
) : View.OnFocusChangeListener {
    /**
     * Exactly one lambda runs per change: hasFocus when focus is gained, lostFocus when it is
     * lost.
     */
    override fun onFocusChange(view: View, focused: Boolean) = if (focused) hasFocus() else lostFocus()
}

class EndIconClickListener(private val onClick: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) = onClick()
}

/** The end icon of a dropdown with a selection clears it. */
class DropdownClickListener(private val dropdown: SingleItemDropdownView<*>) : View.OnClickListener {
    override fun onClick(view: View) = dropdown.deselectAll()
}

class ClearEndIconListener(private val dropdown: MultipleItemsDropdownView<*>) : View.OnClickListener {
    /**
     * Unlike DropdownClickListener, which calls deselectAll, this calls reset on the multi-item
     * dropdown.
     */
    override fun onClick(view: View) = dropdown.reset()
}
