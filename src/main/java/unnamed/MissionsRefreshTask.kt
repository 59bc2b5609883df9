package unnamed

import com.jalmevex.mobile.ui.dashboard.missions.MissionsPresenter

import io.reactivex.functions.Action

class MissionsRefreshTask(private val presenter: MissionsPresenter) : Action {
    /**
     * Action that asks the missions view to refresh when it runs.
     */
    override fun run() = presenter.view.refresh()
}
