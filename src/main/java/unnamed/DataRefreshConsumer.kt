package unnamed

import unnamed.Disposable
import unnamed.Consumer

/**
 * Runs on subscription to show the loading state; the Disposable is ignored.
 */
class DataRefreshConsumer(private val presenter: TelemedicineFamilyMembersPresenter) :
    Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        presenter.view.showProgress()
    }
}
