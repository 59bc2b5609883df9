/*
 * Wraps a favourite biller with a mutable enabled flag, reading search criteria from the model on
 * every access.
 */
package unnamed

import com.jalmevex.mobile.domain.bills.FavouriteBillerModel

class FavouriteBillerItem(val model: FavouriteBillerModel, var enabled: Boolean) : SearchCriteriaProvider {
    override val searchCriteria: String get() = model.searchCriteria
}
