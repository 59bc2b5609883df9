/*
 * On subscription, shows the home presenter's view progress indicator; the disposable passed in is
 * not read.
 */
package unnamed

import com.jalmevex.mobile.ui.dashboard.home.HomePresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class HomePresenterConsumer<T>(private val presenter: HomePresenter) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        this.presenter.view.showProgress()
    }
}
