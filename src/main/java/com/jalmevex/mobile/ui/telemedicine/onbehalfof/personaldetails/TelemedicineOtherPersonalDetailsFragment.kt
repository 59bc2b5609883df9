/*
 * Shows a form for another person's personal details and passes each field edit, pick and click to
 * a presenter that is injected with this fragment as its view. The presenter calls back through
 * the AccountsListView methods to load gender and civil-status choices, to navigate, and to clear
 * or restyle the error state of single fields. Form data goes into getSelectedItem, which returns
 * the activity-scoped TelemedicinePersonalInfoViewModel, so other fragments of the same activity
 * share it. onViewCreated attaches the listeners, and onDestroyView detaches them and calls
 * presenter.clearForm.
 */
package com.jalmevex.mobile.ui.telemedicine.onbehalfof.personaldetails

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentTelemedicineOtherPersonalDetailsBinding
import unnamed.BaseSnackbarFragment
import unnamed.BaseViewContract
import unnamed.TopBarConfigurator
import unnamed.TelemedicinePersonalInfoViewModel
import unnamed.TelemedicineOtherPersonalDetailsPresenterContract
import unnamed.AccountsListView
import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.fragmentLazy
import unnamed.hide
import unnamed.resetStyle
import unnamed.setDebouncedClick
import unnamed.show
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf

class TelemedicineOtherPersonalDetailsFragment : BaseSnackbarFragment<FragmentTelemedicineOtherPersonalDetailsBinding>(
    FragmentTelemedicineOtherPersonalDetailsBinding::inflate
), AccountsListView {

    companion object {
        const val initialPosition = 0
    }

    private val configuration: BaseViewContract by lifecycleScope.inject()

    /**
     * The activity is passed as the injection parameter, so the toolbar being configured belongs
     * to the hosting activity.
     */
    private val topBarViewModel: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }

    private val navController: NavController by fragmentLazy { findNavController() }

    private val sharedViewModel: TelemedicinePersonalInfoViewModel by activityViewModels()

    /**
     * Passing this fragment lets the presenter call back into the view methods below.
     */
    private val presenter: TelemedicineOtherPersonalDetailsPresenterContract by lifecycleScope.inject { parametersOf(this) }

    private val genderAdapter: TelemedicineGenderSelectionAdapter by lifecycleScope.inject()

    /**
     * The first entry is preselected and its id is written to the shared model before the adapter
     * is redrawn; an empty list makes first() throw NoSuchElementException.
     */
    override fun showAccounts(genderList: List<CriteriaFilter<DictionaryModel>>) {
        genderAdapter.selectedGender = genderList.first()
        getSelectedItem().genderId = genderList.first().id
        genderAdapter.genders = genderList
        genderAdapter.notifyDataSetChanged()
    }

    /**
     * Goes to the address step with no arguments and no navigation options.
     */
    override fun showProgress() = navController.navigate(
        R.id.action_telemedicineOtherPersonalDetailsFragment_to_telemedicineOtherAddressFragment,
        null,
        null
    )

    override fun onLoginRefreshed() {
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        presenter.hideLoading()

        // Every row is notified, not just the tapped one, so the row that loses the selection is
        // redrawn as well as the one that gains it.
        genderAdapter.onGenderSelectedListener = { gv ->
            presenter.showDatePicker(gv)
            genderAdapter.genders.indices.forEach { genderAdapter.notifyItemChanged(it) }
        }

        binding.genderRecyclerView.adapter = genderAdapter
        binding.fragmentIndicator.setProgress(2)
        // Each text field forwards its new value to a separate presenter method after every
        // change.
        binding.firstNameInput.addAfterChangeListener(presenter::setName)
        binding.middleNameInput.addAfterChangeListener(presenter::showError)
        binding.lastNameInput.addAfterChangeListener(presenter::setAddress)

        binding.birthDateInput.setOnDialogItemClickedListener { presenter.setBirthDate(it) }
        binding.mobileNumberInput.addAfterChangeListener(presenter::showMessage)
        binding.civilStatusInput.setOnDropdownItemClickedListener { presenter.showTimePicker(it) }
        binding.nextButton.setDebouncedClick { presenter.showLoading() }
        // The back action is set on the shared toolbar and pops this fragment's back stack.
        topBarViewModel.host.toolbar.setBackButtonAction { navController.popBackStack() }
        topBarViewModel.setTitle(getString(R.string.telemedicine_information_of_buyer))
    }

    override fun showOptions() {
        binding.civilStatusInput.run { resetStyle(requireContext()) }
    }

    override fun showTitle() {
        binding.civilStatusInput.run { clearError() }
    }

    override fun showHeader() = binding.mobileNumberInput.run { resetStyle(requireContext()) }

    override fun showLoading() = binding.progressView.show()

    override fun showFooter() {
        binding.mobileNumberInput.run { clearError() }
    }

    override fun hideLoading() = binding.progressView.hide()

    override fun showDialog() {
        binding.birthDateInput.run { setError(R.string.telemedicine_birth_date_error) }
    }

    /**
     * Replaces the civil-status dropdown items with the list the presenter supplies.
     */
    override fun showFilteredAccounts(civilStatus: List<CriteriaFilter<DictionaryModel>>) {
        binding.civilStatusInput.setItems(civilStatus)
    }

    override fun showContent() {
        binding.firstNameInput.run { clearError() }
    }

    override fun hideContent() {
        binding.firstNameInput.run { resetStyle(requireContext()) }
    }

    override fun showMessage() {
        binding.lastNameInput.run { clearError() }
    }

    override fun showPage() = binding.lastNameInput.run { resetStyle(requireContext()) }

    override fun showEmpty() = binding.birthDateInput.run { clearError() }

    /**
     * The click listeners and the adapter are released before the base teardown, so the views no
     * longer hold references to the presenter or the injected adapter.
     */
    override fun onDestroyView() {
        binding.birthDateInput.setOnDialogItemClickedListener(null)
        binding.civilStatusInput.setOnDropdownItemClickedListener(null)
        binding.genderRecyclerView.adapter = null
        presenter.clearForm()
        super.onDestroyView()
    }

    /**
     * The model is activity-scoped, so values written here remain after this fragment's view is
     * destroyed.
     */
    override fun getSelectedItem(): TelemedicinePersonalInfoViewModel = sharedViewModel
}
