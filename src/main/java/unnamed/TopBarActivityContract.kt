/*
 * Top bar states the activity can switch to: home, back, welcome and PIN set.
 */
package unnamed

interface TopBarActivityContract {

    fun showHome()

    fun showBack()

    fun showWelcome()

    fun showPinSet()
}
