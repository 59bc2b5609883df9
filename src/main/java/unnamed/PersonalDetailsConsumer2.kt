/*
 * Splits a pair of gender dictionary entries and geo locations into CriteriaFilter lists. It then
 * passes those lists to the PersonalDetailsPresenter's view through showFavourites and
 * showContacts.
 */
package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.personal.PersonalDetailsPresenter
import io.reactivex.functions.Consumer

class PersonalDetailsConsumer2<T>(
    private val presenter: PersonalDetailsPresenter
) : Consumer<T> {
    override fun accept(t: T) {
        // The cast throws ClassCastException if t is not a Pair, and the element types are only
        // checked when the elements are used.
        val (genders, cities) = t as Pair<List<DictionaryModel>, List<GeoLocation>>

        presenter.view.showFavourites(genders.map { mobileNumber ->
            CriteriaFilter(
                id = mobileNumber.id,
                name = mobileNumber.value,
                value = mobileNumber
            )
        })
        // Cities that share a name collapse to the first occurrence, so two entries named X give
        // one filter.
        presenter.view.showContacts(cities.distinctBy { it.name }.map { mobileNumber ->
            CriteriaFilter(
                id = mobileNumber.id,
                name = mobileNumber.name,
                value = mobileNumber
            )
        })

    }

}
