/*
 * Lets a controller show a mission screen, and show, hide or refresh the view.
 */
package unnamed

interface ControllerView {

    fun showScreen(screen: MissionModel)
    fun show()
    fun hide()
    fun refresh()
}
