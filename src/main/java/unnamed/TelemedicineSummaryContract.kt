/*
 * View contract for the telemedicine summary: supplies its model, shows the plan picker, details
 * or availed products, and handles back.
 */
package unnamed

interface TelemedicineSummaryContract {

    fun summaryModel(): TelemedicineSummaryViewModel

    fun showPlanPicker()

    fun showSummaryDetails()

    fun showSeeAvailedProducts()

    fun showAvailedProducts()

    fun onBack()

}
