package unnamed

import com.jalmevex.mobile.ui.dashboard.home.HomePresenter

import io.reactivex.functions.Consumer
import java.util.Objects

class HomeResultConsumer(val presenter: HomePresenter) : Consumer<Any> {
    /**
     * Any item that is not an AccountModel throws at the cast.
     */
    override fun accept(t: Any) {
        // The account id is read, but nothing further is done with it.
        (t as AccountModel).id
        Objects.requireNonNull(presenter)
    }
}
