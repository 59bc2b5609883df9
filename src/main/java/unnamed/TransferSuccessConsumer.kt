package unnamed

import unnamed.Disposable
import unnamed.Consumer

class TransferSuccessConsumer(
    private val presenter: AddMemberPresenter
) : Consumer<Disposable> {

    /**
     * Runs on subscription; the Disposable is ignored and only the loader is shown.
     */
    override fun accept(t: Disposable?) {
        presenter.view.showProgress()
    }

}
