/*
 * Presenter-facing contract for showing and hiding both a loading state and a spinner.
 */
package unnamed

interface MissionGoalsPresenterContract {
    fun showLoading()
    fun hideLoading()

    fun showSpinner()
    fun hideSpinner()
}
