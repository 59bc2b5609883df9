/*
 * View contract whose start and stop hooks default to navigating back and tracking the screen
 * view.
 */
package unnamed

interface NotEligibleView {

    fun trackScreenView()

    fun navigateBack()

    fun handleStart() = navigateBack()

    fun handleStop() = trackScreenView()

}
