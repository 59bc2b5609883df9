/*
 * Contract for a presenter that is told when its view is shown or hidden.
 */
package unnamed

interface BrnOrRegularProspectPresenterContract {
    fun onShow()
    fun onHide()
}
