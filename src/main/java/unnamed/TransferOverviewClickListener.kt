/*
 * Routes a click by kind: 0 calls the dialog's confirm listener, 1 dismisses the dialog, and any
 * other kind throws NullPointerException.
 */
package unnamed

import android.view.View

class TransferOverviewClickListener(private val kind: Int, private val owner: TransferOverviewBottomDialog) : View.OnClickListener {
  override fun onClick(sender: View) {
      when (kind) {
          0 -> owner.transferOverviewListener.onConfirm()
          1 -> owner.dismiss()
          else -> throw NullPointerException()
      }
  }
}
