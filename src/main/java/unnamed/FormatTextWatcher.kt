/*
 * Reformats edited text in place to fit a mask: digit placeholders take only digits, letter
 * placeholders take letters or digits, and the watcher inserts the separators itself. For format
 * "99-99", input "1234" becomes "12-34"; with "12a" the a fails the next 9, so the text stops at
 * "12-".
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

class FormatTextWatcher(
    private val format: String,
    private val digitPlaceholder: Char = '9',
    private val letterPlaceholder: Char = 'A',
    private val separatorChar: Char = '-',
) : TextWatcher {

    /**
     * Guards against re-entry, because the replace call below fires afterTextChanged again on this
     * watcher.
     */
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {

        if (!formatting) {
            formatting = true

            // Separators that were typed or added earlier are removed, so the mask is applied to
            // raw characters only.
            val text = s?.replace(Regex(separatorChar.toString()), "").orEmpty()
            s?.apply {
                val oldLength = this.length
                val newString = buildString {
                    var fI = 0
                    var sI = 0

                    while (sI < text.length && fI < format.length) {
                        val currentChar = text[sI]

                        when {
                            format[fI] == digitPlaceholder && currentChar.isDigit() -> {
                                append(currentChar)
                                fI++
                                sI++
                            }
                            format[fI] == letterPlaceholder && currentChar.isLetterOrDigit() -> {
                                append(currentChar)
                                fI++
                                sI++
                            }

                            // A separator position consumes no input character.
                            format[fI] == separatorChar -> {
                                append(separatorChar)
                                fI++
                            }
                            else -> break
                        }
                    }
                }
                replace(0, oldLength, newString)
            }
            formatting = false
        }
    }
}
