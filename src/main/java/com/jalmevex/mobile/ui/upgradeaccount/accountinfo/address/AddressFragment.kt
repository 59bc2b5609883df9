/*
 * Drives an address form in the account-upgrade flow as a passive view: the presenter decides what
 * to show and calls back into the show/hide/set/clear methods, while user input flows the other
 * way through the listeners wired in setupListeners. The form has a present address and a
 * permanent address, each a cascade of region, province, city and barangay dropdowns plus postal
 * code and street text fields. onViewCreated subscribes to keyboard visibility, wires listeners
 * and only then calls presenter.load(); onResume sets the step indicator and subscribes to
 * keyboard height until onPause. onDestroyView detaches the presenter and drops the view-lifetime
 * subscriptions, and the checkbox hides or shows the whole permanent section.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

import org.koin.androidx.scope.lifecycleScope
import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentAddressBinding

import io.reactivex.disposables.CompositeDisposable

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import unnamed.AddressFragmentArgs
import unnamed.AddressModel
import unnamed.AnalyticsScreen
import unnamed.ApplicationStore
import unnamed.BaseSnackbarFragment
import unnamed.CriteriaFilter
import unnamed.GeoLocationModel
import unnamed.IndicatorPresenter
import unnamed.KeyboardHost
import unnamed.PermanentAddressCheckListener
import unnamed.StepNavigationCallbacks
import unnamed.TopBarConfigurator
import unnamed.UpgradeAccountAddressView
import unnamed.UpgradeAccountStepView
import unnamed.fragmentLazy
import unnamed.hideDropdownLoading
import unnamed.setVisible
import unnamed.showDropdownLoading
import unnamed.showFieldError

/**
 * Acts as the address view, as one step of the upgrade wizard, and as the receiver of
 * next/previous presses from the wizard host, forwarding most decisions to the presenter.
 */
class AddressFragment : BaseSnackbarFragment<FragmentAddressBinding>(FragmentAddressBinding::inflate),
    UpgradeAccountAddressView, UpgradeAccountStepView, StepNavigationCallbacks {

    /**
     * Shared with the host activity through activityViewModels, so every fragment of the same
     * activity sees one instance.
     */
    override val applicationStore: ApplicationStore by activityViewModels()

    /**
     * Read once from the host activity's intent on first access; a missing intent or missing extra
     * both give false, and the activity must be attached when this is first read.
     */
    override val isCustomerRestricted: Boolean by lazy {
        requireActivity().intent?.getBooleanExtra("EXTRA_IS_RESTRICTED", false) ?: false
    }

    // Step shown by the indicator for this screen
    private val currentStep = 4
    /**
     * Resolved lazily from the Koin lifecycle scope with this fragment passed as its parameter, so
     * the presenter holds the view it calls back into.
     */
    val presenter: AddressPresenter by lifecycleScope.inject { parametersOf(this) }
    private val analytics: AnalyticsScreen by lifecycleScope.inject()
    private val navController: NavController by fragmentLazy { findNavController() }
    /**
     * Built with the activity as parameter on first use, so the first access must happen while the
     * fragment is attached.
     */
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject { parametersOf(requireActivity()) }
    override val isCustomerSuspended: Boolean by lazy {
        requireActivity().intent?.getBooleanExtra("EXTRA_IS_ACCOUNT_SUSPENDED", false) ?: false
    }
    override val isCustomerRejected: Boolean by lazy {
        requireActivity().intent?.getBooleanExtra("EXTRA_IS_VERIFICATION_REJECTED", false) ?: false
    }
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    /**
     * Supplies isFromEdit, which onPrevious forwards to the presenter.
     */
    private val navArgs by navArgs<AddressFragmentArgs>()
    /**
     * Holds subscriptions that live as long as the view; cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds subscriptions made in onResume; cleared in onPause so repeated resumes never stack
     * duplicate subscribers.
     */
    private val resumeDisposables = CompositeDisposable()

    /**
     * Does nothing for a null view; the scroll is posted so it runs after pending layout, when the
     * view's top coordinate within its parent is current.
     */
    fun scrollToView(view: View?) {
        view?.let {
            binding.addressScrollView.post {
                binding.addressScrollView.scrollTo(0, it.top)
            }
        }
    }

    override fun showPresentBarangayError() {
        binding.presentBarangayInput.showFieldError(requireContext())
    }

    override fun hidePresentPostalCodeError() {
        binding.presentPostalCodeInput.hideError()
    }

    override fun showPermanentPostalCodeError() {
        binding.permanentPostalCodeInput.showFieldError(requireContext())
    }

    override fun showPermanentCityError() {
        binding.permanentCityInput.showFieldError(requireContext())
    }

    override fun hidePermanentProvinceLoading() {
        binding.permanentProvinceInput.hideDropdownLoading()
    }

    override fun showPresentStreetError() {
        binding.presentStreetInput.showFieldError(requireContext())
    }

    /**
     * Fills the permanent dropdown chain from the model, skipping any level whose parent is
     * missing: with region and city set but province null, the region is selected and the city is
     * left untouched. Region is never enabled or disabled here, only province, city and barangay
     * follow isEditable.
     */
    override fun setPermanentAddress(permanentAddress: AddressModel, isEditable: Boolean) {
        permanentAddress.region?.let {
            binding.permanentRegionInput.setSelectedItem(
                CriteriaFilter(
                    id = it.id, name = it.name, value = it, checked = true
                ), true
            )
        }
        permanentAddress.province?.let {
            binding.permanentProvinceInput.setSelectedItem(
                CriteriaFilter(
                    id = it.id, name = it.name, value = it, checked = true
                ), true
            )
            binding.permanentProvinceInput.setInputEnabled(isEditable)
        }
        // City is applied only when a province is also present, keeping the cascade consistent.
        permanentAddress.city?.let { city ->
            permanentAddress.province?.let {
                binding.permanentCityInput.setSelectedItem(
                    CriteriaFilter(
                        id = city.id, name = city.name, value = city, checked = true
                    ), true
                )
                binding.permanentCityInput.setInputEnabled(isEditable)
            }
        }
        // Barangay likewise needs a city present before it is selected.
        permanentAddress.barangay?.let { barangay ->
            permanentAddress.city?.let {
                binding.permanentBarangayInput.setSelectedItem(
                    CriteriaFilter(
                        id = barangay.id, name = barangay.name, value = barangay, checked = true
                    ), true
                )
                binding.permanentBarangayInput.setInputEnabled(isEditable)
            }
        }
        // Postal code and street are written regardless of how much of the dropdown chain was
        // filled.
        binding.permanentPostalCodeInput.setText(permanentAddress.postalCode)
        binding.permanentStreetInput.setText(permanentAddress.street)
    }

    /**
     * Mirrors setPermanentAddress for the present address: same parent checks and the same
     * isEditable handling, with region never toggled.
     */
    override fun setPresentAddress(presentAddress: AddressModel, isEditable: Boolean) {
        presentAddress.region?.let {
            binding.presentRegionInput.setSelectedItem(
                CriteriaFilter(
                    id = it.id, name = it.name, value = it, checked = true
                ), true
            )
        }
        presentAddress.province?.let {
            binding.presentProvinceInput.setSelectedItem(
                CriteriaFilter(
                    id = it.id, name = it.name, value = it, checked = true
                ), true
            )
            binding.presentProvinceInput.setInputEnabled(isEditable)
        }
        presentAddress.city?.let { city ->
            presentAddress.province?.let {
                binding.presentCityInput.setSelectedItem(
                    CriteriaFilter(
                        id = city.id, name = city.name, value = city, checked = true
                    ), true
                )
                binding.presentCityInput.setInputEnabled(isEditable)
            }
        }
        presentAddress.barangay?.let { barangay ->
            presentAddress.city?.let {
                binding.presentBarangayInput.setSelectedItem(
                    CriteriaFilter(
                        id = barangay.id, name = barangay.name, value = barangay, checked = true
                    ), true
                )
                binding.presentBarangayInput.setInputEnabled(isEditable)
            }
        }
        binding.presentPostalCodeInput.setText(presentAddress.postalCode)
        binding.presentStreetInput.setText(presentAddress.street)
    }

    /**
     * Turns off all fourteen inputs and the checkbox. Order matters: a later setPresentAddress or
     * setPermanentAddress with isEditable true switches province, city and barangay back on.
     */
    override fun disableInputs() {
        binding.permanentCountryInput.setInputEnabled(false)
        binding.permanentBarangayInput.setInputEnabled(false)
        binding.permanentPostalCodeInput.setInputEnabled(false)
        binding.permanentStreetInput.setInputEnabled(false)
        binding.permanentRegionInput.setInputEnabled(false)
        binding.permanentProvinceInput.setInputEnabled(false)
        binding.permanentCityInput.setInputEnabled(false)
        binding.presentCountryInput.setInputEnabled(false)
        binding.presentBarangayInput.setInputEnabled(false)
        binding.presentPostalCodeInput.setInputEnabled(false)
        binding.presentStreetInput.setInputEnabled(false)
        binding.presentRegionInput.setInputEnabled(false)
        binding.presentProvinceInput.setInputEnabled(false)
        binding.presentCityInput.setInputEnabled(false)
        binding.permanentAddressCheckBox.isEnabled = false
    }

    override fun logScreenView() {
        // Reports the screen under the fixed name used for analytics.
        analytics.trackScreen(requireActivity(), "Address")
    }

    override fun showPresentProvinceError() {
        binding.presentProvinceInput.showFieldError(requireContext())
    }

    override fun hidePermanentStreetError() {
        binding.permanentStreetInput.hideError()
    }

    override fun clearPresentBarangay() {
        binding.presentBarangayInput.clearSelection()
    }

    /**
     * Marks this screen's step on the shared indicator each time it becomes visible.
     */
    override fun onResume() {
        super.onResume()
        indicatorConfigurator.indicatorContainer.setCurrentStep(currentStep)
        // Pads the form by the bottom height reported by the host activity
        resumeDisposables.add(
            (requireActivity() as KeyboardHost).keyboardHeightChanges()
                .subscribe { binding.addressScrollView.updatePadding(bottom = it) }
        )
    }

    /**
     * Clears before super so the keyboard-height handler can no longer pad the view once paused.
     */
    override fun onPause() {
        resumeDisposables.clear()
        super.onPause()
    }

    override fun hidePresentCityError() {
        binding.presentCityInput.hideError()
    }

    override fun hidePresentStreetError() {
        binding.presentStreetInput.hideError()
    }

    override fun setPresentRegions(presentRegions: List<CriteriaFilter<GeoLocationModel>>) {
        binding.presentRegionInput.setItems(presentRegions)
    }

    override fun showPresentPostalCodeError() {
        binding.presentPostalCodeInput.showFieldError(requireContext())
    }

    override fun showPermanentStreetError() {
        binding.permanentStreetInput.showFieldError(requireContext())
    }

    override fun clearPresentProvince() {
        binding.presentProvinceInput.clearSelection()
    }

    override fun hidePermanentCityError() {
        binding.permanentCityInput.hideError()
    }

    /**
     * Keyboard visibility changes scroll to the focused direct child of the form container;
     * focusedChild is null when nothing inside holds focus, in which case scrollToView does
     * nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposables.add(
            (requireActivity() as KeyboardHost).keyboardVisibilityChanges()
                .subscribe { scrollToView(binding.addressFragmentContainer.focusedChild) }
        )
        // Listeners are wired before load, so any input arriving after loading starts already
        // reaches the presenter.
        setupListeners()
        presenter.load()
    }

    /**
     * Each dropdown pick and text change is forwarded to the matching presenter callback; only the
     * four text fields also scroll themselves into view on focus, the dropdowns do not.
     */
    private fun setupListeners() {
        with(binding) {
            presentRegionInput.setOnDropdownItemClickedListener { presenter.onPresentRegionSelected(it) }
            presentProvinceInput.setOnDropdownItemClickedListener { presenter.onPresentProvinceSelected(it) }
            presentCityInput.setOnDropdownItemClickedListener { presenter.onPresentCitySelected(it) }
            presentBarangayInput.setOnDropdownItemClickedListener { presenter.onPresentBarangaySelected(it) }
            presentPostalCodeInput.setOnTextChangedListener { presenter.onPresentPostalCodeChanged(it) }
            presentStreetInput.setOnTextChangedListener { presenter.onPresentStreetChanged(it) }
            permanentRegionInput.setOnDropdownItemClickedListener { presenter.onPermanentRegionSelected(it) }
            permanentProvinceInput.setOnDropdownItemClickedListener { presenter.onPermanentProvinceSelected(it) }
            permanentCityInput.setOnDropdownItemClickedListener { presenter.onPermanentCitySelected(it) }
            permanentBarangayInput.setOnDropdownItemClickedListener { presenter.onPermanentBarangaySelected(it) }
            permanentPostalCodeInput.setOnTextChangedListener { presenter.onPermanentPostalCodeChanged(it) }
            permanentStreetInput.setOnTextChangedListener { presenter.onPermanentStreetChanged(it) }
            presentPostalCodeInput.setOnFocusListeners(onFocusGained = { scrollToView(presentPostalCodeInput) })
            presentStreetInput.setOnFocusListeners(onFocusGained = { scrollToView(presentStreetInput) })
            permanentPostalCodeInput.setOnFocusListeners(onFocusGained = { scrollToView(binding.permanentPostalCodeInput) })
            permanentStreetInput.setOnFocusListeners(onFocusGained = { scrollToView(permanentStreetInput) })
            // The checkbox handler receives this fragment; setPermanentAddressVisible changes the
            // same checkbox from code.
            permanentAddressCheckBox.setOnCheckedChangeListener(PermanentAddressCheckListener(this@AddressFragment))
        }
    }

    override fun setPresentProvinces(presentProvinces: List<CriteriaFilter<GeoLocationModel>>) {
        binding.presentProvinceInput.setItems(presentProvinces)
    }

    override fun hidePermanentBarangayError() {
        binding.permanentBarangayInput.hideError()
    }

    override fun clearPermanentCity() {
        binding.permanentCityInput.clearSelection()
    }

    override fun clearPresentCity() {
        binding.presentCityInput.clearSelection()
    }

    override fun setPresentBarangays(presentBarangays: List<CriteriaFilter<GeoLocationModel>>) {
        binding.presentBarangayInput.setItems(presentBarangays)
    }

    override fun showPermanentBarangayError() {
        binding.permanentBarangayInput.showFieldError(requireContext())
    }

    /**
     * Loading state is shown on the shared indicator container rather than inside this form.
     */
    override fun showLoading() {
        indicatorConfigurator.indicatorContainer.showLoading()
    }

    override fun hideLoading() {
        indicatorConfigurator.indicatorContainer.hideLoading()
    }

    override fun showPermanentProvinceLoading() {
        binding.permanentProvinceInput.showDropdownLoading()
    }

    override fun navigateToAdditionalDetails() {
        // Always opens the next screen with isFromEdit false, whatever this screen's own navArgs
        // held.
        navController.navigate(R.id.action_addressFragment_to_additionalDetailsFragment, bundleOf("isFromEdit" to false))
    }

    override fun hidePresentProvinceLoading() {
        binding.presentProvinceInput.hideDropdownLoading()
    }

    override fun hidePermanentPostalCodeError() {
        binding.permanentPostalCodeInput.hideError()
    }

    /**
     * The checkbox state is the inverse of visibility: showing the permanent fields unchecks it,
     * hiding them checks it. Because isChecked is set from code, the listener from setupListeners
     * fires whenever the state actually changes.
     */
    override fun setPermanentAddressVisible(isVisible: Boolean) {
        binding.permanentAddressCheckBox.isChecked = isVisible.not()
        // Showing removes the layout transition so the fields appear at once; hiding installs a
        // fresh LayoutTransition so the container animates the collapse.
        if (isVisible) {
            binding.addressFragmentContainer.layoutTransition = null
            setPermanentFieldsVisible(true)
        } else {
            binding.addressFragmentContainer.layoutTransition = LayoutTransition()
            setPermanentFieldsVisible(false)
        }
    }

    override fun hidePresentRegionLoading() {
        binding.presentRegionInput.hideDropdownLoading()
    }

    override fun clearPermanentProvince() {
        binding.permanentProvinceInput.clearSelection()
    }

    override fun hidePresentBarangayError() {
        binding.presentBarangayInput.hideError()
    }

    /**
     * Configures the shared top bar and indicator each time the presenter asks; the title comes
     * from the string resources.
     */
    override fun setupTopBar() {
        topBarConfigurator.setTitle(getString(R.string.registration_verify_account))
        indicatorConfigurator.indicatorContainer.showStepIndicator()
        indicatorConfigurator.indicatorContainer.showTopBar()
        indicatorConfigurator.indicatorContainer.showHeader()
        indicatorConfigurator.indicatorContainer.setContainerBackground(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_white_top_rounded
            )
        )
    }

    override fun navigateUp() {
        navController.navigateUp()
    }

    override fun hidePresentRegionError() {
        binding.presentRegionInput.hideError()
    }

    /**
     * Reloads the whole form after the login is refreshed, going through the same presenter.load()
     * as onViewCreated.
     */
    override fun onLoginRefreshed() {
        presenter.load()
    }

    override fun showPresentCityError() {
        binding.presentCityInput.showFieldError(requireContext())
    }

    override fun clearPermanentBarangay() {
        binding.permanentBarangayInput.clearSelection()
    }

    /**
     * Wizard next press; what happens on invalid input is decided by the presenter.
     */
    override fun onNext() {
        presenter.onNext()
    }

    override fun showPresentRegionError() {
        binding.presentRegionInput.showFieldError(requireContext())
    }

    /**
     * Toggles the seven permanent-address inputs together; the checkbox is not in the list, so it
     * stays visible to bring them back.
     */
    private fun setPermanentFieldsVisible(isVisible: Boolean) {
        arrayOf(
            binding.permanentCountryInput,
            binding.permanentRegionInput,
            binding.permanentProvinceInput,
            binding.permanentCityInput,
            binding.permanentBarangayInput,
            binding.permanentPostalCodeInput,
            binding.permanentStreetInput
        ).forEach { it.setVisible(isVisible) }
    }

    override fun onPrevious() {
        // Passes whether this screen was reached from an edit flow so the presenter can pick where
        // to go back to.
        presenter.onPrevious(navArgs.isFromEdit)
    }

    override fun showPermanentRegionError() {
        binding.permanentRegionInput.showFieldError(requireContext())
    }

    override fun setPermanentProvinces(permanentProvinces: List<CriteriaFilter<GeoLocationModel>>) {
        binding.permanentProvinceInput.setItems(permanentProvinces)
    }

    override fun showPermanentProvinceError() {
        binding.permanentProvinceInput.showFieldError(requireContext())
    }

    override fun hidePresentProvinceError() {
        binding.presentProvinceInput.hideError()
    }

    /**
     * Maps the field by ordinal, not by constant, so reordering the Fields enum silently changes
     * which view is scrolled to: ordinal 7 gives permanentProvinceInput, and any ordinal above 11
     * throws.
     */
    override fun scrollToField(field: Fields) {
        // Ordinals list the present address fields first, then the permanent ones
        val fieldView: ConstraintLayout = when (field.ordinal) {
            0 -> binding.presentRegionInput
            1 -> binding.presentProvinceInput
            2 -> binding.presentCityInput
            3 -> binding.presentBarangayInput
            4 -> binding.presentPostalCodeInput
            5 -> binding.presentStreetInput
            6 -> binding.permanentRegionInput
            7 -> binding.permanentProvinceInput
            8 -> binding.permanentCityInput
            9 -> binding.permanentBarangayInput
            10 -> binding.permanentPostalCodeInput
            11 -> binding.permanentStreetInput
            else -> throw NoWhenBranchMatchedException()
        }
        // Posted so the scroll uses the field's top after pending layout, the same approach as
        // scrollToView.
        binding.addressScrollView.post {
            binding.addressScrollView.scrollTo(0, fieldView.top)
        }
    }

    override fun showPresentProvinceLoading() {
        binding.presentProvinceInput.showDropdownLoading()
    }

    override fun setPermanentCities(permanentCities: List<CriteriaFilter<GeoLocationModel>>) {
        binding.permanentCityInput.setItems(permanentCities)
    }

    override fun hidePermanentRegionError() {
        binding.permanentRegionInput.hideError()
    }

    override fun setPermanentBarangays(permanentBarangays: List<CriteriaFilter<GeoLocationModel>>) {
        binding.permanentBarangayInput.setItems(permanentBarangays)
    }

    override fun setPresentCities(presentCities: List<CriteriaFilter<GeoLocationModel>>) {
        binding.presentCityInput.setItems(presentCities)
    }

    override fun setPermanentRegions(permanentRegions: List<CriteriaFilter<GeoLocationModel>>) {
        binding.permanentRegionInput.setItems(permanentRegions)
    }

    override fun hidePermanentProvinceError() {
        binding.permanentProvinceInput.hideError()
    }

    /**
     * The presenter is detached and view-lifetime subscriptions cleared before super tears down
     * the view, since both reach into binding; resumeDisposables is already empty from onPause.
     */
    override fun onDestroyView() {
        presenter.detach()
        disposables.clear()
        super.onDestroyView()
    }
}
