package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.CardlessWithdrawalPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class CardlessWithdrawalRefreshConsumer<T>(private val presenter: CardlessWithdrawalPresenter) : Consumer<T> {
    override fun accept(t: T) {
        // The cast only checks the type; any item that isn't Disposable throws ClassCastException.
        t as Disposable
        presenter.view.showProgress()
    }
}
