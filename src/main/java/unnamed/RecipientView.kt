package unnamed

/**
 * Shows or clears a recipient error and exposes DepositWithdrawArgs through getBinding.
 */
interface RecipientView {

    fun showRecipientError()

    fun hideRecipientError()

    fun getBinding(): DepositWithdrawArgs
}
