/*
 * Reformats an amount field after each edit and writes the result back with the cursor at the end.
 * It restores a dropped decimal separator, strips grouping separators, parses a number and formats
 * it without currency. previousText keeps the last written value between calls for the separator
 * check.
 */
package unnamed

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher

class AmountTextWatcher(zero: Boolean) : TextWatcher {
    private var isFormatting: Boolean = false

    private val formatter = CurrencyFormatter()
    private val groupSeparator = formatter.getGroupingSeparator().toString()
    private val decimalSeparator = formatter.getDecimalSeparator().toString()

    private var pristine = true

    override fun afterTextChanged(editable: Editable?) {
        // Replacing the editable below calls this watcher again, and the flag makes that nested
        // call return at once.
        if (isFormatting) return
        isFormatting = true

        val str = editable?.let {
            previousText.replace(decimalSeparator.toRegex(), "")
            // A digit typed after the previous value: move the decimal separator so the last two digits are cents
            if (previousText.replace(decimalSeparator, "") == it.toString() && it.length > 2) {
                // For example, with '.' as separator, previousText 12.34 and new text 1234 give
                // back 12.34.
                val cut = it.subSequence(0, it.length - 2)
                val onlyCents = it.subSequence(it.length - 2, it.length)

                cut.toString() + decimalSeparator + onlyCents.toString()
            } else {
                it
            }
        }

        val preFormatted = str
            ?.replace(groupSeparator.toRegex(), "")
            ?.replace("(\\$decimalSeparator\\$decimalSeparator)".toRegex(), decimalSeparator)
        val preParsed = preFormatted?.run {
            toDoubleOrNull()
        } ?: 0.0
        val formatted = formatter.formatCurrency(
            preParsed,
            showCurrency = false
        )
        val withoutCurrencyCode = formatted.substring(0, formatted.length - 3)
        editable?.replace(
            0,
            editable.length,
            withoutCurrencyCode,
            0,
            withoutCurrencyCode.length
        )

        previousText = withoutCurrencyCode

        Selection.getSelectionEnd(editable)
        // Puts the cursor after the whole value, so typing always continues at the end.
        Selection.setSelection(editable, withoutCurrencyCode.length)

        pristine = false
        isFormatting = false
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    var previousText = ""
}
