/*
 * RxJava action that shows the transfer details presenter view's loading indicator whenever it
 * runs.
 */
package unnamed

import com.jalmevex.mobile.ui.transfer.details.TransferDetailsPresenter
import io.reactivex.functions.Action

class TransferDetailsRunnable(private val presenter: TransferDetailsPresenter): Action {
   override fun run() {
      presenter.view.showLoading()
   }
}
