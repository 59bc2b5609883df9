/*
 * Forwards every click on its view to the transfer details fragment's presenter.
 */
package unnamed

import android.view.View
import com.jalmevex.mobile.ui.transfer.details.TransferDetailsFragment

class TransferDetailsClickListener constructor(
    private val fragment: TransferDetailsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.presenter.onButtonClicked()
    }
}
