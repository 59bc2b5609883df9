/*
 * Action that tells the username presenter's view to hide its progress indicator.
 */
package unnamed

import com.jalmevex.mobile.ui.username.UsernamePresenter
import io.reactivex.functions.Action

class UsernameStepRunnable(private val presenter: UsernamePresenter) : Action {

    override fun run() {
        presenter.view.hideProgress()
    }
}
