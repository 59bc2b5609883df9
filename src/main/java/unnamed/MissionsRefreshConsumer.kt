package unnamed

import com.jalmevex.mobile.ui.dashboard.missions.MissionsPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class MissionsRefreshConsumer<T>(private val presenter: MissionsPresenter) : Consumer<T> {
    override fun accept(t: T) {
        // The cast only checks the type; any item that isn't Disposable throws ClassCastException.
        t as Disposable
        presenter.view.showRetry()
    }
}
