package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.personal.PersonalDetailsPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class PersonalDetailsConsumer4(private val presenter: PersonalDetailsPresenter) : Consumer<Disposable> {

    /**
     * The Disposable is neither kept nor used; only the loading state is shown.
     */
    override fun accept(disposable: Disposable) {
        presenter.view.showLoading()
    }
}

/** The loading spelling this callback uses, over the screen's own member. */
fun AccountInfoView.showLoading() = showProgress()
