package unnamed

/**
 * Lifecycle hooks plus three ways of showing text to the user.
 */
interface LoginFormView {
    fun onCreate()
    fun onResume()
    fun onPause()
    fun showError(message: String?)
    fun showMessage(message: String)
    fun showHint(message: String)

    // The names the address form calls the same setters by.
    fun onStreetChanged(street: String) = showMessage(street)
    fun onBarangayChanged(barangay: String) = showHint(barangay)
    fun onCitySelected(city: String?) = showError(city)
}
