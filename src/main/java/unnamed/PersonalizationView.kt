/*
 * View contract for the loading, error and content states of personalization data.
 */
package unnamed

import com.jalmevex.mobile.domain.personalization.PersonalizationDataModel

interface PersonalizationView {
    fun showLoading()
    fun hideLoading()
    fun showError()
    fun showPersonalization(model: PersonalizationDataModel)
}
