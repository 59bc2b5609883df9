package unnamed

import com.jalmevex.mobile.ui.dashboard.missions.MissionsPresenter

class MissionsRefreshConsumer<T>(private val presenter: MissionsPresenter) : xa8<T> {
    override fun accept(t: T) {
        // The cast only checks the type; any item that isn't sa8 throws ClassCastException.
        t as sa8
        presenter.view.showRetry()
    }
}
