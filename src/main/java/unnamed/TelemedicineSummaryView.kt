/*
 * The contract a telemedicine summary screen implements for plan choice, loading, errors and
 * family members.
 */
package unnamed

interface TelemedicineSummaryView: BaseView {

    fun getViewModel(): TelemedicineSummaryViewModel

    fun onPlanSelected()

    fun onBackPressed()

    fun showLoading()

    fun hideLoading()

    fun showError()

    fun showFamilyMembers(civilStatus: List<CriteriaFilter<DictionaryModel>>)
}
