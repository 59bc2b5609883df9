/*
 * Presenter actions for a biller picker: loading, retrying, search filtering and choosing a
 * biller.
 */
package unnamed

import com.jalmevex.mobile.domain.payments.PaymentProductModel

interface SelectBillerContract {
    fun onDestroy()
    fun retry()
    fun loadBillers(searchText: String?)
    fun onSearchTextChanged(searchText: String)
    fun onBillerSelected(biller: PaymentProductModel)
}
