/*
 * View contract for refreshing and showing documents and exposing its view models.
 */
package unnamed

interface DocumentsView {
    fun refreshDocuments()

    fun showDocuments(documents: List<PlanDuration>)

    fun getDocumentsList(): TelemedicinePersonalInfoViewModel

    fun getDocumentsState(): TelemedicineSummaryViewModel
}
