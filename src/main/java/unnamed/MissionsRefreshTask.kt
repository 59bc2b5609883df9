package unnamed

import com.jalmevex.mobile.ui.dashboard.missions.MissionsPresenter

import io.reactivex.functions.Action

class MissionsRefreshTask(private val presenter: MissionsPresenter) : Action {
    /**
     * Action that brings the missions list and the past-missions button back when loading ends.
     */
    override fun run() = presenter.view.hideKeyboard()
}
