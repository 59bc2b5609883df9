package unnamed

/**
 * Contract for showing and hiding the main content, plus lifecycle start and stop.
 */
interface ContentView {
    fun onStart()
    fun onStop()
    fun hideContent()
    fun showContent()
}
