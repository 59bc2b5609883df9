/*
 * Declares the view's actions as abstract members, plus default methods that forward each fragment
 * callback to exactly one of them. Implementers supply only the abstract members, and the defaults
 * fix which action each address field triggers. Present-address and permanent-address callbacks go
 * to separate sets of actions.
 */
package unnamed

/**
 * The address step's presenter: each choice and text change of the present and permanent address,
 * loading, and going on or back.
 */
interface ViewActions {

    fun nextButtonClicked(isFromEdit: Boolean)

    fun showProgress()

    fun hideProgress()

    fun showDialog(item: CriteriaFilter<GeoLocation>?)

    fun setEnabled(enabled: Boolean)

    fun showMessage(message: String)

    fun close()

    fun showConfirmation(item: CriteriaFilter<GeoLocation>?)

    fun showCancelDialog(item: CriteriaFilter<GeoLocation>?)

    fun showRetryOption(item: CriteriaFilter<GeoLocation>?)

    fun showWarning(item: CriteriaFilter<GeoLocation>?)

    fun setTitle(title: String)

    fun setSubtitle(subtitle: String)

    fun showToast(toast: String)

    fun showInfo(item: CriteriaFilter<GeoLocation>?)

    fun showLoadingSheet(item: CriteriaFilter<GeoLocation>?)

    fun showOptions(item: CriteriaFilter<GeoLocation>?)

    // The names that AddressFragment calls the same actions by; its dropdowns hand on untyped items.
    @Suppress("UNCHECKED_CAST")
    fun load() = hideProgress()
    fun detach() = showProgress()
    fun onNext() = close()
    /**
     * Passes the flag on unchanged: onPrevious(true) calls nextButtonClicked(true).
     */
    fun onPrevious(isFromEdit: Boolean) = nextButtonClicked(isFromEdit)
    /**
     * The cast lets null through and throws ClassCastException for an item that isn't a
     * CriteriaFilter. GeoLocation is erased at runtime, so the type argument is not checked here.
     */
    fun onPresentRegionSelected(item: Any?) = showConfirmation(item as CriteriaFilter<GeoLocation>?)
    fun onPresentProvinceSelected(item: Any?) = showDialog(item as CriteriaFilter<GeoLocation>?)
    fun onPresentCitySelected(item: Any?) = showRetryOption(item as CriteriaFilter<GeoLocation>?)
    fun onPresentBarangaySelected(item: Any?) = showCancelDialog(item as CriteriaFilter<GeoLocation>?)
    /**
     * Text changes pass the string on as it is, with no cast or check.
     */
    fun onPresentPostalCodeChanged(text: String) = showMessage(text)
    fun onPresentStreetChanged(text: String) = showToast(text)
    fun onPermanentRegionSelected(item: Any?) = showInfo(item as CriteriaFilter<GeoLocation>?)
    fun onPermanentProvinceSelected(item: Any?) = showLoadingSheet(item as CriteriaFilter<GeoLocation>?)
    fun onPermanentCitySelected(item: Any?) = showWarning(item as CriteriaFilter<GeoLocation>?)
    fun onPermanentBarangaySelected(item: Any?) = showOptions(item as CriteriaFilter<GeoLocation>?)
    fun onPermanentPostalCodeChanged(text: String) = setTitle(text)
    fun onPermanentStreetChanged(text: String) = setSubtitle(text)
}
