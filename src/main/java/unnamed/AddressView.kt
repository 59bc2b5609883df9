package unnamed

/** The insured person's address in a non-life purchase, or the beneficiary's in a life one. */
interface AddressView : BaseView {
    fun provideViewModel(): InsuranceDetailsViewModel
    fun setProvinces(provinces: List<CriteriaFilter<GeoLocation>>)
    fun setCities(cities: List<CriteriaFilter<GeoLocation>>)
    fun setBarangays(barangays: List<CriteriaFilter<GeoLocation>>)
    fun resetCity()
    fun resetBarangay()
    fun showProvinceError()
    fun showCityError()
    fun showBarangayError()
    fun showStreetError()
    fun showPostalCodeError()
    fun scrollToProvince()
    fun scrollToCity()
    fun scrollToBarangay()
    fun scrollToStreet()
    fun scrollToPostalCode()
    fun showLoading()
    fun hideLoading()
    fun onRetryClicked()
    fun navigateToBeneficiaryDetails()
    fun navigateToOccupation()
    fun setProgress(index: Int)
}
