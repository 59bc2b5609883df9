/*
 * Limits an amount field to two digits after the decimal point by rewriting the text in
 * afterTextChanged, and keeps the last accepted text and cursor position between calls.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

class AmountDecimalTextWatcher(private val editText: TextInputEditText) : TextWatcher {

    private var lastText: String = ""
    private var selectionStart: Int = 0

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

    override fun afterTextChanged(p0: Editable?) {
        val str = p0.toString()
        if (str.contains(".") && (str != lastText)) {
            // The watcher is detached while the text is rewritten, because setText would otherwise
            // call this watcher again.
            editText.removeTextChangedListener(this)

            val fourDigits: List<String> = str.split(".")
            selectionStart = editText.selectionStart

            if (fourDigits[1].length < 3) {
                lastText = str;
            } else if (fourDigits[1].length >= 3 ) {
                // Keeps only two characters after the first dot, e.g. "12.345" becomes "12.34",
                // and moves the cursor to the end.
                lastText = fourDigits[0] + "." + fourDigits[1].subSequence(0, 2)
                selectionStart = lastText.length
            }

            editText.setText(lastText)
            editText.setSelection(selectionStart)
            editText.addTextChangedListener(this)
        }
    }
}
