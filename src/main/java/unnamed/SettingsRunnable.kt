/*
 * RxJava Action that hides the settings presenter view's progress indicator when it runs.
 */
package unnamed

import com.jalmevex.mobile.ui.dashboard.account.settings.SettingsPresenter
import io.reactivex.functions.Action

class SettingsRunnable(private val presenter: SettingsPresenter) : Action {
    override fun run() {
        this.presenter.view.hideProgress()
    }
}
