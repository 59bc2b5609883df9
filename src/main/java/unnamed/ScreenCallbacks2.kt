package unnamed

interface OperationAmountView {
    fun showConfirmation()

    /**
     * Fees and limits reach the view as strings, not numbers.
     */
    fun showTransactionFees(fees: String)

    fun showLimits(limits: String)

    fun resetAmount()
}
