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

    fun showLoadingSheet(item: CriteriaFilter<GeoLocation>?)

    fun showOptions(item: CriteriaFilter<GeoLocation>?)

    // The names that AddressFragment calls the same actions by.
    fun load() = hideProgress()
    fun detach() = showProgress()
    fun onNext() = close()
    fun onPrevious(isFromEdit: Boolean) = nextButtonClicked(isFromEdit)
    fun onPresentRegionSelected(item: CriteriaFilter<GeoLocation>?) = showConfirmation(item)
    fun onPresentProvinceSelected(item: CriteriaFilter<GeoLocation>?) = showDialog(item)
    fun onPresentCitySelected(item: CriteriaFilter<GeoLocation>?) = showRetryOption(item)
    fun onPresentBarangaySelected(item: CriteriaFilter<GeoLocation>?) = showCancelDialog(item)
    fun onPresentPostalCodeChanged(text: String) = showMessage(text)
    fun onPresentStreetChanged(text: String) = showToast(text)
    fun onPermanentRegionSelected(item: CriteriaFilter<GeoLocation>?) = showInfo(item)
    fun onPermanentProvinceSelected(item: CriteriaFilter<GeoLocation>?) = showLoadingSheet(item)
    fun onPermanentCitySelected(item: CriteriaFilter<GeoLocation>?) = showWarning(item)
    fun onPermanentBarangaySelected(item: CriteriaFilter<GeoLocation>?) = showOptions(item)
    fun onPermanentPostalCodeChanged(text: String) = setTitle(text)
    fun onPermanentStreetChanged(text: String) = setSubtitle(text)
}
