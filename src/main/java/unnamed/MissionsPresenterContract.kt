/*
 * Screen callbacks for progress, errors, retry or cancel, and showing a MissionModel result.
 */
package unnamed

interface MissionsPresenterContract {

    fun showProgress()

    fun hideProgress()

    fun showError()

    fun onRetry()

    fun onCancel()

    fun showResult(missionModel: MissionModel)
}
