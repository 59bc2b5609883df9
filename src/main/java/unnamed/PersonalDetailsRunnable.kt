/*
 * An RxJava Action that, when run, calls hideProgress on the presenter's view.
 */
package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.personal.PersonalDetailsPresenter
import io.reactivex.functions.Action

class PersonalDetailsRunnable(private val presenter: PersonalDetailsPresenter) : Action {
    override fun run() {
        presenter.view.hideProgress()
    }
}
