package unnamed

import com.jalmevex.mobile.ui.createaccount.invite.EnterInvitePresenter

/**
 * On run, dismisses the view held by the invite presenter.
 */
class InviteDismissTask(private val presenter: EnterInvitePresenter) : Action2 {
    override fun run() {

        presenter.view.dismiss()
    }

}
