/*
 * Contract for a screen that starts, stops, shows an AvailedInsuranceModel, and shows or hides
 * progress.
 */
package unnamed

interface ViewCallbacks {

    fun onStart()

    fun onStop()

    fun showDetails(model: AvailedInsuranceModel)

    fun showProgress()

    fun hideProgress()
}
