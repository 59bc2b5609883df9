package unnamed

import com.jalmevex.mobile.domain.personalization.PersonalizationDataModel

/**
 * Loading, retry, empty and error states each have their own view call.
 */
interface PersonalizationHost : BaseView {
    fun showPersonalizationData(forexInfo: List<PersonalizationDataModel>)
    fun showLoading()
    fun hideLoading()
    fun showRetryState()
    fun showEmptyState()
    fun showErrorState()

    // The names that PersonalizationOptInPresenter calls the same states by.
    fun showProgress() = showLoading()
    fun hideProgress() = hideLoading()
}
