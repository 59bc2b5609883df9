package unnamed

/**
 * Five callbacks with no arguments and no default bodies, so implementers must write each.
 */
interface ViewActions2 {
  fun onCancel()
  fun onConfirm()
  fun onClose()
  fun onRefresh()
  fun onRetry()
}
