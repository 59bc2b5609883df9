/*
 * Callback that reports a change of checked state as one Boolean.
 */
package unnamed

interface CheckedListener {
    fun onChecked(isChecked: Boolean)
}
