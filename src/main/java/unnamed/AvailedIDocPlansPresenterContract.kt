/*
 * Lets a presenter show and hide its progress indicator.
 */
package unnamed

internal interface AvailedIDocPlansPresenterContract {
    fun hideProgress()

    fun showProgress()
}
