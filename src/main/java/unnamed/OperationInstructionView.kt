package unnamed

/**
 * What the operation-instruction presenter drives on its screen: the shared operation state, the
 * deposit and cash-out steps, the screen report and going back.
 */
interface OperationInstructionView {

    val viewModel: DepositWithdrawArgs

    fun onRetry()

    fun onBack()

    fun onRefresh()

    fun navigateBack()

    fun showCashOutInstructions()
}
