package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address.Fields

interface UpgradeAccountAddressView : BaseView {
   /**
    * Each address level is delivered as a list of AddressOption values wrapped in CriteriaFilter.
    */
   fun showCountries(countries: List<CriteriaFilter<AddressOption>>)
   fun showProvinces(provinces: List<CriteriaFilter<AddressOption>>)
   fun showRegions(regions: List<CriteriaFilter<AddressOption>>)
   fun showStates(states: List<CriteriaFilter<AddressOption>>)
   fun showDistricts(districts: List<CriteriaFilter<AddressOption>>)
   fun showMunicipalities(municipalities: List<CriteriaFilter<AddressOption>>)
   fun showCities(cities: List<CriteriaFilter<AddressOption>>)
   fun showBarangays(barangays: List<CriteriaFilter<AddressOption>>)
   fun showSaveButton()
   fun hideSaveButton()
   fun setSaveEnabled(enabled: Boolean)
   fun onSave()
   fun onCountrySelected()
   fun onCitySelected()
   fun onBarangaySelected()
   fun onStreetChanged()
   fun onPostalCodeChanged()
   fun onMobileChanged()
   fun onEmailChanged()
   fun isFormValid(): Boolean
   fun onCancel()
   fun isEditable(): Boolean
   fun showEditMode()
   fun showViewMode()
   fun showCountryPicker()
   fun showCityPicker()
   fun showBarangayPicker()
   fun showSaving()
   fun hideSaving()
   fun showLoading()
   fun hideLoading()
   fun showSuccess()
   fun showFailure()
   fun showViewAddress()
   fun showEditAddress()
   fun showFields(fields: Fields)
   fun isSaving(): Boolean
   fun showMobileError()
   fun hideMobileError()
   fun showEmailError()
   fun hideEmailError()
   fun showStreetError()
   fun hideStreetError()
   fun showCityError()
   fun hideCityError()
   fun showBarangayError()
   fun showPostalCodeError()
   fun showPostalCodeError2()
   fun showPostalCodes()
   fun showPostalCodeList()
   fun showPostalCodeLoading()
   fun hidePostalCodeLoading()
   /**
    * setAddressEditable and setAddressValid act on the given AddressModel, not on the whole form.
    */
   fun setAddressEditable(viewing: AddressModel, editable: Boolean)
   fun setAddressValid(viewing: AddressModel, valid: Boolean)
   fun onNextStep()
   fun onBack()
   fun getPresenter(): ApplicationStore
}
