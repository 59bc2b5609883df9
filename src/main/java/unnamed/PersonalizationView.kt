package unnamed

import com.jalmevex.mobile.domain.personalization.PersonalizationDataModel

interface PersonalizationView {
    fun showLoading()
    fun hideLoading()
    fun showError()
    /**
     * The model is nullable, so implementations have to handle a null value.
     */
    fun showPersonalization(model: PersonalizationDataModel)
}
