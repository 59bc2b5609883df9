/*
 * On subscription, shows the settings presenter's view progress indicator before the request runs.
 */
package unnamed

import com.jalmevex.mobile.ui.dashboard.account.settings.SettingsPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SettingsConsumer<T>(private val presenter: SettingsPresenter) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        presenter.view.showProgress()
    }

}
