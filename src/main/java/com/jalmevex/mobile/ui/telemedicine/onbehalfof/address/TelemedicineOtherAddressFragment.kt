/*
 * Shows an address form with street, barangay, city, province and postal code fields, and acts as
 * the view for an injected presenter. Field edits and dropdown picks go to the presenter, which
 * calls back into the overrides here to fill the dropdowns, clear field errors, hide the keyboard,
 * toggle the progress view or move on. The presenter is started only after every listener is
 * wired. Data shared with other screens of the same activity lives in an activity-scoped view
 * model.
 */
package com.jalmevex.mobile.ui.telemedicine.onbehalfof.address

import unnamed.inject
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentTelemedicineOtherAddressBinding
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.CriteriaFilter
import unnamed.GeoLocation
import unnamed.TelemedicinePersonalInfoViewModel
import unnamed.TelemedicineView
import unnamed.TopBarConfigurator
import unnamed.TelemedicineOtherAddressView
import unnamed.fragmentLazy
import unnamed.hide
import unnamed.hideKeyboard
import unnamed.setDebouncedClick
import unnamed.show

class TelemedicineOtherAddressFragment :
    BaseSnackbarFragment<FragmentTelemedicineOtherAddressBinding>(FragmentTelemedicineOtherAddressBinding::inflate),
    TelemedicineOtherAddressView {
    /**
     * The lazy is unsynchronized, so touch it only from the main thread; the activity is passed in
     * so the configurator can reach its top bar.
     */
    private val topBarController: TopBarConfigurator by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(requireActivity())
    }
    private val navController: NavController by fragmentLazy { findNavController() }
    private val activityViewModel: TelemedicinePersonalInfoViewModel by activityViewModels()
    /**
     * This fragment is passed as the presenter's parameter, so the presenter's callbacks land in
     * the overrides below.
     */
    val presenter: TelemedicineView by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE) { parametersOf(this) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(topBarController) {
            with(activityInstance.getTopBar()) {
                setBackButtonAction { navController.navigateUp() }
            }
            showTitle(getString(R.string.telemedicine_information_of_buyer))
        }
        // The indicator always shows step 3, whatever the back stack holds.
        binding.fragmentIndicator.setProgress(3)
        // Text fields pass their text after each change, and dropdowns pass the picked item, each
        // to its own presenter method.
        with(binding) {
            // Add field listeners
            streetInput.addAfterChangeListener { presenter.showDescription(it) }
            barangayInput.addAfterChangeListener { presenter.showError(it) }
            cityInput.setOnDropdownItemClickedListener { presenter.showSummary(it) }
            provinceInput.setOnDropdownItemClickedListener { presenter.showPlans(it) }
            postalCodeInput.addAfterChangeListener { presenter.showTitle(it) }
            // The debounce keeps rapid repeated taps from starting several presenter calls.
            nextButton.setDebouncedClick { presenter.showLoading() }
        }
        // This comes last, so any callback the presenter makes here finds the listeners and the
        // binding ready.
        presenter.onBack()
    }

    /**
     * The province dropdown gets this list as given.
     */
    override fun showTransactions(provinces: List<CriteriaFilter<GeoLocation>>) {
        binding.provinceInput.setItems(provinces)
    }

    override fun showGroupedTransactions() {
        binding.streetInput.hideKeyboard(requireContext())
    }

    override fun appendTransactions(cities: List<CriteriaFilter<GeoLocation>>) {
        binding.cityInput.setItems(cities)
    }

    override fun showLoadingState() {
        binding.streetInput.clearError()
    }

    override fun showRefreshing() {
        binding.barangayInput.clearError()
    }

    /**
     * This override shows the progress view, and showSnackbar hides it again.
     */
    override fun hideRefreshing() {
        binding.progressView.show()
    }

    override fun showErrorState() {
        binding.cityInput.clearError()
    }

    override fun showEmptyList() {
        binding.provinceInput.clearError()
    }

    override fun hideEmptyState() {
        binding.cityInput.hideKeyboard(requireContext())
    }

    override fun onRetry() {
        binding.barangayInput.hideKeyboard(requireContext())
    }

    override fun hideLoadingState() {
        binding.provinceInput.hideKeyboard(requireContext())
    }

    override fun showSnackbar() {
        binding.progressView.hide()
    }

    /**
     * The view model is scoped to the activity, so values entered here outlive this fragment while
     * the flow moves between screens.
     */
    override fun getAdapterProvider() = activityViewModel

    override fun showContent() {
        binding.postalCodeInput.hideKeyboard(requireContext())
    }

    override fun scrollToTop() {
        binding.postalCodeInput.clearError()
    }

    override fun showDatePicker() {
        // The call passes no arguments and no navigation options.
        navController.navigate(R.id.action_telemedicineOtherAddressFragment_to_familyMembersFragment, null, null)
    }

    /**
     * Clearing the dropdown listeners drops lambdas that capture the presenter, and the presenter
     * is told before the base class tears down the view.
     */
    override fun onDestroyView() {
        binding.cityInput.setOnDropdownItemClickedListener(null)
        binding.provinceInput.setOnDropdownItemClickedListener(null)
        presenter.hideLoading()
        super.onDestroyView()
    }

    override fun onLoginRefreshed() {
        // not used
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
