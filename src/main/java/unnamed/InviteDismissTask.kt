/*
 * An Rx Action that, when run, dismisses the view held by the given EnterInvitePresenter.
 */
package unnamed

import com.jalmevex.mobile.ui.createaccount.invite.EnterInvitePresenter
import io.reactivex.functions.Action

class InviteDismissTask(private val presenter: EnterInvitePresenter) : Action {
    override fun run() {

        presenter.view.dismiss()
    }

}
