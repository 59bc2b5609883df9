package unnamed

import android.view.View
import com.jalmevex.mobile.ui.transfer.init.InitTransferFragment

/**
 * The transfer cards of the start screen: 0 is this bank, 1 RCBC, 2 another bank and 3 the ATM
 * cardless withdrawal.
 */
class ClickListener(private val card: Int, private val fragment: InitTransferFragment) : View.OnClickListener {
    override fun onClick(sender: View) {
        when (card) {
            0 -> fragment.presenter.onJalmeVexClicked()
            1 -> fragment.presenter.onRcbcClicked()
            2 -> fragment.presenter.onOtherBankClicked()
            3 -> fragment.presenter.atmWithdrawalClicked()
        }
    }
}
