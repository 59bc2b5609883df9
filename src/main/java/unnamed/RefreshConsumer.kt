package unnamed

import unnamed.Disposable
import unnamed.Consumer

/**
 * Shows loading on every call and ignores the disposable, which may be null.
 */
class RefreshConsumer<T>(private val owner: MobileDetailsPresenter.PresenterCallbacks) : Consumer<Disposable> {
    override fun accept(disposable: Disposable?) {
        owner.outer.view.showLoading()
    }
}
