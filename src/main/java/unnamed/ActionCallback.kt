package unnamed

/**
 *
 * @param onAction the action performed whenever [handleOnBackPressed] is called.
 * @param enabled indicates whether the handler is by default enabled or not.
 */
class ActionCallback(
    private val onAction: (ActionCallback) -> Unit,
    flag: Boolean,
    enabled: Boolean,
) : OnBackPressedBuilder(enabled) {

    override fun handleOnBackPressed() {
        // Passes this instance so onAction can act on the callback itself.
        onAction(this)
    }
}
