/*
 * Screen contract for telemedicine plans: title, description, plan list and summary, with loading,
 * error and back callbacks.
 */
package unnamed

interface TelemedicineView {
    fun showLoading()
    fun hideLoading()
    fun showDescription(description: String)
    fun showTitle(string: String)
    fun showPlans(plans: CriteriaFilter<GeoLocation>?)
    fun showSummary(plan: CriteriaFilter<GeoLocation>?)
    fun onBack()
    fun showError(errorMessage: String)
}
