/*
 * Contract for a screen that lists personalization data and switches between loading and empty
 * states.
 */
package unnamed

import com.jalmevex.mobile.domain.personalization.PersonalizationDataModel

interface PersonalizationView4 {
    fun showPersonalizationData(
        personalizationDataModel: List<PersonalizationDataModel>
    )

    fun hideLoading()

    fun showEmptyState()

    fun showLoading()
}
