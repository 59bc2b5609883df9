/*
 * Listener with start and finish callbacks plus one carrying a PendingWithdrawalModel result.
 */
package unnamed

interface PaymentFlowListener {
    fun onStart()
    fun onResult(result: PendingWithdrawalModel)
    fun onFinish()
}
