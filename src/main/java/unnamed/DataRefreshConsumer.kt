/*
 * Acts as an Rx subscribe hook that shows the presenter view's progress indicator whenever a
 * stream is subscribed.
 */
package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class DataRefreshConsumer(private val presenter: TelemedicineFamilyMembersPresenter) :
    Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        presenter.view.showProgress()
    }
}
