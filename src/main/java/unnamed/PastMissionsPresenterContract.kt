/*
 * What the past-missions presenter is told: the screen showing or hiding, a refresh and a mission
 * tap.
 */
package unnamed

interface PastMissionsPresenterContract {
    fun show()
    fun hide()
    fun refresh()
    fun missionClicked(item: MissionModel)
}
