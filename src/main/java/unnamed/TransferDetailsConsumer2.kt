package unnamed

import com.jalmevex.mobile.ui.transfer.details.TransferDetailsPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Runs on subscription to show the loading indicator; the disposable is ignored.
 */
public class TransferDetailsConsumer2(private val presenter: TransferDetailsPresenter) :
  Consumer<Disposable> {
  override fun accept(disposable: Disposable?) {
    presenter.view.showLoadingIndicator()
  }
}

/** The loading spelling this callback uses, over the screen's own member. */
fun TransferView3.showLoadingIndicator() = showLoading()
