package unnamed

import com.jalmevex.mobile.domain.personalization.PersonalizationDataModel

interface PersonalizationView {
    fun showLoading()
    fun hideLoading()
    fun showEmptyState()
    fun showPersonalizationData(personalizationDataList: List<PersonalizationDataModel>)
}
