package unnamed

import com.jalmevex.mobile.ui.remittance.mtcn.MtcnInputPresenter

class MtcnInputConsumer(
    private val presenter: MtcnInputPresenter
) : Consumer<Disposable?> {
    /**
     * The disposable is not used; accepting it only shows loading.
     */
    override fun accept(disposable: Disposable?) {
        presenter.view.showProgress()
    }
}
