package unnamed

import com.jalmevex.mobile.ui.dashboard.account.settings.SettingsPresenter
import io.reactivex.functions.Consumer

/**
 * Shows the loading state of the settings view when the request is subscribed.
 */
class SettingsLogoutConsumer<T>(private val presenter: SettingsPresenter) : Consumer<T> {

    /**
     * The emitted value is ignored; any emission just shows the loading state.
     */
    override fun accept(disposable: T) {
        presenter.view.showProgress()
    }
}
