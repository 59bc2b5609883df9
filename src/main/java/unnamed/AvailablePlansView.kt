/*
 * Contract for a screen that lists telemedicine plans, whether set all at once, added singly,
 * hidden or shown empty.
 */
package unnamed

interface AvailablePlansView : BaseView {
    fun showEmpty()
    fun addItem(telemedicinePlanModel: TelemedicinePlanModel)
    fun getPresenter(): TelemedicineSummaryViewModel
    fun hideList()
    fun setItems(items: List<TelemedicinePlanModel>)
}
