/*
 * RxJava consumer that ignores the emitted value and tells the presenter's view to show its
 * progress indicator.
 */
package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.personal.PersonalDetailsPresenter
import io.reactivex.functions.Consumer

/**
 * Consumer that shows loading state
 */
class PersonalDetailsConsumer3<T>(
    private val presenter: PersonalDetailsPresenter
) : Consumer<T> {
    override fun accept(t: T) {
        presenter.view.showProgress()
    }
}
