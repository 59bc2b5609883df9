package unnamed

/**
 * Screen callbacks. getToolbar returns a BorrowerProfile.
 */
interface ScreenActions3 {
    fun getToolbar(): BorrowerProfile
    fun onBackPressed()
    fun onFabClick()
    fun onAddEntry()
    fun onShown()
    fun onRefreshed()
}
