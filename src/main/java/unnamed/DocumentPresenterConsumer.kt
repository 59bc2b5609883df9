/*
 * Hides the document screen's loading indicator whenever an RxJava Disposable is delivered, and
 * the Disposable itself is discarded.
 */
package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.document.DocumentPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class DocumentPresenterConsumer(private val handler: DocumentPresenter) : Consumer<Disposable> {

    override fun accept(t: Disposable?) {
        handler.view.hideLoading()
    }
}
