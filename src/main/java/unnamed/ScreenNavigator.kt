/*
 * Navigation contract for going back, going home, or going to a string route, plus dispose for
 * releasing the navigator.
 */
package unnamed

interface ScreenNavigator {
    fun navigateBack()
    fun navigateHome()
    fun navigateTo(route: String)
    fun dispose()
}
