/*
 * View contract for a document form, exposing its form state and progress toggles.
 */
package unnamed

interface DocumentFormView : BaseView {

    fun getFormState(): ApplicationStore

    fun showProgress()

    fun hideProgress()
}
