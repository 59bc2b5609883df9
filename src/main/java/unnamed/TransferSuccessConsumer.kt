/*
 * Consumer given a subscription's Disposable. It shows the add-member view's progress and ignores
 * the disposable.
 */
package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class TransferSuccessConsumer(
    private val presenter: AddMemberPresenter
) : Consumer<Disposable> {

    override fun accept(t: Disposable?) {
        presenter.view.showProgress()
    }

}
