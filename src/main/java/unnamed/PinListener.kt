/*
 * Listener for PIN entry covering digit input, deletion at a position, submit and cancel.
 */
package unnamed

interface PinListener {
    fun onDigit(digit: Int)
    fun onDelete(position: Int)
    fun onSubmit()
    fun onCancel()
}
