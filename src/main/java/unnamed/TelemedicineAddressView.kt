package unnamed

import org.joda.time.LocalDate

/**
 * Display contract for the address form. Each show method receives ready-made values to render.
 */
interface TelemedicineAddressView {
    fun showLoading()
    fun hideLoading()
    fun showTypes(types: CriteriaFilter<GeoLocation>)
    fun showProvince(dictionaryItem: String?)
    fun showRegions(regions: CriteriaFilter<DictionaryModel>)
    fun goBack()
    fun showCity(text: String)
    fun showBarangay(text: String)
    fun showPostalCode(text: String)
    fun showStreet(text: String)
    fun showDate(localDate: LocalDate?)
    fun setPrimary(primaryAddress: Boolean)
    fun setSaveEnabled(enabled: Boolean)
}
