/*
 * Four no-argument callbacks for show, hide, reset and update-check-finished events.
 */
package unnamed

interface ActionCallbacks {
    fun onShow()
    fun onHide()
    fun onReset()
    fun onUpdateCheckFinished()
}
