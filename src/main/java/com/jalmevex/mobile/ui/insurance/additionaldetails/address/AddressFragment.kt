/*
 * Shows the insurance address form (street, barangay, city, province, postal code) and passes each
 * edit, dropdown pick and next-button tap to a presenter resolved from a Koin scope. The presenter
 * gets this fragment as a parameter and drives the screen back through the AddressView overrides:
 * filling dropdowns, flagging and scrolling to fields, toggling the progress view and navigating.
 * Form state is shared with other screens through the activity-scoped InsuranceDetailsViewModel
 * returned by provideViewModel. onViewCreated wires every listener before the first
 * presenter.hideReceipts() call, and onDestroyView disposes the presenter.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.address

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentInsuranceAddressBinding
import kotlin.LazyThreadSafetyMode
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.CriteriaFilter
import unnamed.GeoLocation
import unnamed.InsuranceDetailsViewModel
import unnamed.ReceiptView
import unnamed.TopBarConfigurator
import unnamed.AddressView
import unnamed.getKoinScope
import unnamed.hide
import unnamed.lifecycleLazy
import unnamed.scrollToView
import unnamed.showError
import unnamed.reset
import unnamed.setDebouncedClickListener
import unnamed.show

class AddressFragment :
        BaseSnackbarFragment<FragmentInsuranceAddressBinding>(FragmentInsuranceAddressBinding::inflate),
        AddressView {

    /**
     * One Koin scope resolves both the top bar configurator and the presenter; the lazy delegates
     * use NONE mode, so they must only be first read on the main thread.
     */
    private val scope = getKoinScope()
    /**
     * Resolved with the hosting activity as its parameter, so it is only read from onViewCreated
     * onward, when requireActivity() succeeds.
     */
    private val toolbarViewModel: TopBarConfigurator by lazy(LazyThreadSafetyMode.NONE) {
        scope.get { parametersOf(requireActivity()) }
    }
    val navController: NavController by lifecycleLazy { findNavController() }

    /**
     * Built with this fragment as its parameter, so the AddressView overrides in this class are
     * the callbacks the presenter can reach.
     */
    val presenter: ReceiptView by lazy(LazyThreadSafetyMode.NONE) {
        scope.get { parametersOf(this) }
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Activity-scoped, so the same instance outlives this fragment's view and is shared with other
     * fragments of the activity.
     */
    private val viewModel: InsuranceDetailsViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(toolbarViewModel) {
            activity.topBar.setBackButtonAction { navController.navigateUp() }
            setTitle(getString(R.string.insurance_additional_details))
        }
        binding.apply {
            // The text fields report each change and the dropdowns report the picked item, each to
            // its own presenter method.
            streetInput.addAfterChangeListener { presenter.showTitle(it) }
            barangayInput.setOnDropdownItemClickedListener { presenter.showEmpty(it) }
            cityInput.setOnDropdownItemClickedListener { presenter.showFailure(it) }
            provinceInput.setOnDropdownItemClickedListener { presenter.showSuccess(it) }
            postalCodeInput.addAfterChangeListener { presenter.showMessage(it) }
            // The debounce keeps quick repeated taps from calling showReceipts more than once.
            nextButton.setDebouncedClickListener { presenter.showReceipts() }
        }
        // Called only after all listeners are set; onLoginRefreshed repeats this same call.
        presenter.hideReceipts()
    }

    override fun onDestroyView() {
        // The presenter is disposed before the base class handles view destruction.
        presenter.dispose()
        super.onDestroyView()
    }

    override fun scrollToProvince() {
        binding.provinceInput.scrollToView(requireContext())
    }

    override fun resetBarangay() {
        binding.barangayInput.reset()
    }

    override fun showBarangayError() {
        binding.barangayInput.showError()
    }

    override fun scrollToBarangay() {
        binding.barangayInput.scrollToView(requireContext())
    }

    override fun showCityError() {
        binding.cityInput.showError()
    }

    override fun resetCity() {
        binding.cityInput.reset()
    }

    override fun scrollToCity() {
        binding.cityInput.scrollToView(requireContext())
    }

    override fun showProvinceError() {
        binding.provinceInput.showError()
    }

    override fun provideViewModel(): InsuranceDetailsViewModel = viewModel

    /**
     * setItems fills the dropdown with the presenter's CriteriaFilter<GeoLocation> list; the city
     * and province setters below work the same way.
     */
    override fun setBarangays(barangays: List<CriteriaFilter<GeoLocation>>) {
        binding.barangayInput.setItems(barangays)
    }

    override fun setProvinces(provinces: List<CriteriaFilter<GeoLocation>>) {
        binding.provinceInput.setItems(provinces)
    }

    override fun setCities(cities: List<CriteriaFilter<GeoLocation>>) {
        binding.cityInput.setItems(cities)
    }

    override fun showStreetError() {
        binding.streetInput.showError()
    }

    override fun scrollToStreet() {
        binding.streetInput.scrollToView(requireContext())
    }

    override fun showPostalCodeError() {
        binding.postalCodeInput.showError()
    }

    override fun scrollToPostalCode() {
        binding.postalCodeInput.scrollToView(requireContext())
    }

    override fun showLoading() {
        binding.progressView.show()
    }

    override fun hideLoading() {
        binding.progressView.hide()
    }

    override fun onLoginRefreshed() {
        presenter.hideReceipts()
    }

    override fun navigateToBeneficiaryDetails() {
        // Both navigate calls pass an empty Bundle and no NavOptions.
        navController.navigate(R.id.action_beneficiaryAddressFragment_to_insuranceLifeBeneficiaryDetailsFragment, Bundle(), null)
    }

    override fun navigateToOccupation() {
        navController.navigate(R.id.action_beneficiaryAddressFragment_to_occupationFragment, Bundle(), null)
    }

    /**
     * The index sets only the dash count, and the progress position stays fixed, so setProgress(4)
     * becomes setDashes(4) and then setProgress(2).
     */
    override fun setProgress(index: Int) {
        binding.fragmentIndicator.setDashes(index)
        // The address step is always the second dash
        binding.fragmentIndicator.setProgress(2)
    }
}
