package unnamed

/**
 * Shows or clears a recipient error and exposes the shared DepositWithdrawArgs.
 */
interface RecipientView {

    fun showRecipientError()

    fun hideRecipientError()

    val sharedViewModel: DepositWithdrawArgs
}
