package unnamed

import com.jalmevex.mobile.ui.dashboard.account.settings.SettingsPresenter
import unnamed.Disposable
import unnamed.Consumer

class SettingsConsumer<T>(private val presenter: SettingsPresenter) : Consumer<Disposable> {

    /**
     * Ignores the Disposable it receives and only shows the loading indicator.
     */
    override fun accept(t: Disposable) {
        presenter.view.showProgress()
    }

}
