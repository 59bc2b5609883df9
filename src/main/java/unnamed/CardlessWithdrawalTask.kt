/*
 * Rx Action that, when run, tells the cardless withdrawal presenter's view to show progress.
 */
package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.CardlessWithdrawalPresenter

import io.reactivex.functions.Action

class CardlessWithdrawalTask(private val presenter: CardlessWithdrawalPresenter) : Action {
    override fun run() = presenter.view.showProgress()
}
