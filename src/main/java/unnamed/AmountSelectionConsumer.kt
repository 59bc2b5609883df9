/*
 * Finds the merchant whose code equals the one given at construction in an emitted merchant list,
 * and shows it on the presenter's view or reports it missing.
 */
package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.amount.OperationAmountPresenter
import io.reactivex.functions.Consumer

class AmountSelectionConsumer<T>(
    val presenter: OperationAmountPresenter,
    val merchantCode: String
) : Consumer<T> {
    override fun accept(t: T) {
        val merchants = t as List<MerchantTileModel>
        // The first match wins, so duplicates of the code are ignored; an empty list shows
        // not-found.
        merchants.firstOrNull { it.merchantCode == merchantCode }
            ?.let { merchant ->
                presenter.view.setSelectedMerchant(merchant)
                presenter.view.showMerchantDetails(merchant)
            }
            ?: presenter.view.showMerchantNotFound()
    }
}
