package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class PresenterActionConsumer<T>(private val owner: RemittancePartnersPresenter) : Consumer<Disposable> {
    /**
     * The received value is ignored; each call only shows loading.
     */
    override fun accept(d: Disposable) {
        owner.view.showLoading()
    }
}

/** Hides the partner list's progress once the load ends, however it ends. */
class HideProgressConsumer(private val owner: RemittancePartnersPresenter) : Action {
    override fun run() = owner.view.hideLoading()
}
