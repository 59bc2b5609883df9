/*
 * Rx Action that, when run, asks the settings presenter's view to show itself.
 */
package unnamed

import com.jalmevex.mobile.ui.dashboard.account.settings.SettingsPresenter
import io.reactivex.functions.Action

class SettingsActionRunnable(
    private val presenter: SettingsPresenter,
) : Action {
    override fun run() {
        presenter.view.show()
    }
}
