/*
 * Defines the address step of the account upgrade flow as view contracts and wires a checkbox to
 * its presenter. UpgradeAccountStepView supplies the store and three customer status flags.
 * UpgradeAccountAddressView adds error, loading, clear and list-setting calls for each field of
 * the present and permanent addresses, plus default methods that forward other names to those
 * calls. PermanentAddressCheckListener reads the fragment's presenter anew at every check change.
 */
package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address.AddressFragment
import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address.Fields
import android.widget.CompoundButton

/** A step of the upgrade flow, with the flags of the host activity's intent and the shared store. */
interface UpgradeAccountStepView {
    /**
     * getPresenter returns this store.
     */
    val applicationStore: ApplicationStore
    /**
     * isRegionLocked returns this flag.
     */
    val isCustomerRestricted: Boolean
    /**
     * isRegionLockedByAgent returns this flag.
     */
    val isCustomerSuspended: Boolean
    /**
     * isRegionLockedByPartner returns this flag.
     */
    val isCustomerRejected: Boolean
}

/** The address step, as AddressFragment shows it and AddressPresenter drives it. */
interface UpgradeAccountAddressView : BaseView, UpgradeAccountStepView {
    fun showPresentBarangayError()
    fun hidePresentPostalCodeError()
    fun showPermanentPostalCodeError()
    fun showPermanentCityError()
    fun hidePermanentProvinceLoading()
    fun showPresentStreetError()
    /**
     * The flag states whether the shown permanent address can be edited.
     */
    fun setPermanentAddress(permanentAddress: AddressModel, isEditable: Boolean)
    fun setPresentAddress(presentAddress: AddressModel, isEditable: Boolean)
    fun disableInputs()
    fun logScreenView()
    fun showPresentProvinceError()
    fun hidePermanentStreetError()
    fun clearPresentBarangay()
    fun hidePresentCityError()
    fun hidePresentStreetError()
    /**
     * Region, province, city and barangay lists each come in present and permanent variants, with
     * every entry wrapped in a CriteriaFilter.
     */
    fun setPresentRegions(presentRegions: List<CriteriaFilter<GeoLocationModel>>)
    fun showPresentPostalCodeError()
    fun showPermanentStreetError()
    /**
     * Each clear call resets one level of one address. None of them here also clears the levels
     * beneath it.
     */
    fun clearPresentProvince()
    fun hidePermanentCityError()
    fun setPresentProvinces(presentProvinces: List<CriteriaFilter<GeoLocationModel>>)
    fun hidePermanentBarangayError()
    fun clearPermanentCity()
    fun clearPresentCity()
    fun setPresentBarangays(presentBarangays: List<CriteriaFilter<GeoLocationModel>>)
    fun showPermanentBarangayError()
    fun showLoading()
    fun hideLoading()
    /**
     * Province loading indicators exist for both addresses, while region loading has only a hide
     * call, for the present address.
     */
    fun showPermanentProvinceLoading()
    fun navigateToAdditionalDetails()
    fun hidePresentProvinceLoading()
    fun hidePermanentPostalCodeError()
    /**
     * setSaveEnabled also reaches this call.
     */
    fun setPermanentAddressVisible(isVisible: Boolean)
    fun hidePresentRegionLoading()
    fun clearPermanentProvince()
    fun hidePresentBarangayError()
    fun setupTopBar()
    fun navigateUp()
    fun hidePresentRegionError()
    fun showPresentCityError()
    fun clearPermanentBarangay()
    fun showPresentRegionError()
    fun showPermanentRegionError()
    fun setPermanentProvinces(permanentProvinces: List<CriteriaFilter<GeoLocationModel>>)
    fun showPermanentProvinceError()
    fun hidePresentProvinceError()
    /**
     * showFields also reaches this call.
     */
    fun scrollToField(field: Fields)
    fun showPresentProvinceLoading()
    fun setPermanentCities(permanentCities: List<CriteriaFilter<GeoLocationModel>>)
    fun hidePermanentRegionError()
    fun setPermanentBarangays(permanentBarangays: List<CriteriaFilter<GeoLocationModel>>)
    fun setPresentCities(presentCities: List<CriteriaFilter<GeoLocationModel>>)
    fun setPermanentRegions(permanentRegions: List<CriteriaFilter<GeoLocationModel>>)
    fun hidePermanentProvinceError()

   // The names that AddressPresenter and its actions call the same members by.
   fun getPresenter() = applicationStore
   fun isRegionLocked() = isCustomerRestricted
   fun isRegionLockedByAgent() = isCustomerSuspended
   fun isRegionLockedByPartner() = isCustomerRejected
   /**
    * Sets up the top bar and then logs the screen view, always in that order.
    */
   fun initViews() {
       setupTopBar()
       logScreenView()
   }
   /**
    * showProgress and hideProgress route to showLoading and hideLoading, so implementers provide
    * only the latter pair.
    */
   fun showProgress() = showLoading()
   fun hideProgress() = hideLoading()
   fun setSaveEnabled(enabled: Boolean) = setPermanentAddressVisible(enabled)
   fun setAddressEditable(viewing: AddressModel, editable: Boolean) = setPresentAddress(viewing, editable)
   fun setAddressValid(viewing: AddressModel, valid: Boolean) = setPermanentAddress(viewing, valid)
   fun showFields(fields: Fields) = scrollToField(fields)
   fun showCities(regions: List<CriteriaFilter<GeoLocationModel>>) = setPresentRegions(regions)
   fun showMunicipalities(regions: List<CriteriaFilter<GeoLocationModel>>) = setPermanentRegions(regions)
   fun disableRegionSelection() = disableInputs()
   fun hideRegionSelection() = disableInputs()
   fun hidePresentProvince() = showPresentProvinceLoading()
   fun showPresentProvince() = hidePresentProvinceLoading()
   fun hidePermanentProvince() = showPermanentProvinceLoading()
   fun showPermanentProvince() = hidePermanentProvinceLoading()
   fun goBack() = navigateUp()
   // Each invalid field shows its own error as it is validated; there is nothing more to show.
   fun showValidationErrors() {}
   fun showViewMode() = navigateToAdditionalDetails()
   fun showPresentCodeError() = showPresentPostalCodeError()
   fun showPostalCodeList() = showPermanentRegionError()
   fun hidePostalCodeLoading() = showPermanentProvinceError()
   fun onNextStep() = showPermanentCityError()
   fun showPostalCodeLoading() = showPermanentBarangayError()
   fun onCountrySelected() = showPermanentStreetError()
   fun showCityPicker() = showPermanentPostalCodeError()
   /**
    * Editing a field clears its error. Each on...Changed handler from here down hides the error of
    * the matching present or permanent field.
    */
   fun onPresentRegionChanged() = hidePresentRegionError()
   fun onPresentProvinceChanged() = hidePresentProvinceError()
   fun onPresentCityChanged() = hidePresentCityError()
   fun onPresentBarangayChanged() = hidePresentBarangayError()
   fun onPresentStreetChanged() = hidePresentStreetError()
   fun onPresentPostalCodeChanged() = hidePresentPostalCodeError()
   fun onPermanentRegionChanged() = hidePermanentRegionError()
   fun onPermanentProvinceChanged() = hidePermanentProvinceError()
   fun onPermanentCityChanged() = hidePermanentCityError()
   fun onPermanentBarangayChanged() = hidePermanentBarangayError()
   fun onPermanentStreetChanged() = hidePermanentStreetError()
   fun onPermanentPostalCodeChanged() = hidePermanentPostalCodeError()
}

/** Tells the presenter whether the permanent address is the same as the present one. */
class PermanentAddressCheckListener(private val fragment: AddressFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Passes the new checked state straight to the presenter's setEnabled. The button argument
        // may be null and is not read.
        fragment.presenter.setEnabled(isChecked)
    }
}
