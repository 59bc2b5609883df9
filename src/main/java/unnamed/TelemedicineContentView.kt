/*
 * View contract for a telemedicine screen showing content, empty, error or a nullable plans list.
 */
package unnamed

interface TelemedicineContentView {
    fun showContent()

    fun showEmpty()

    fun showError()

    fun showPlans(plans: CriteriaFilter<DictionaryModel>?)
}
