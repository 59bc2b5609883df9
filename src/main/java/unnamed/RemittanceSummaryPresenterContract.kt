/*
 * Callbacks for a remittance summary screen: cancel, confirm, close, refresh, retry.
 */
package unnamed

interface RemittanceSummaryPresenterContract {
  fun onCancel()
  fun onConfirm()
  fun onClose()
  fun onRefresh()
  fun onRetry()
}
