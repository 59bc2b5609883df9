/*
 * Runs the life-insurance personal details form as the view of an injected presenter, which
 * receives this fragment as its view. Every text field, both dropdowns and the birth date picker
 * forward their values to the presenter as they change. The presenter reports back through the
 * show…Error and set…Correct methods, one pair per field. The gender and civil status lists are
 * requested when the view is created and again after a login refresh, and arrive through showItems
 * and showCivilStatusItems. Submitting is left to the presenter, which can open the beneficiary
 * address screen or go back, and onDestroyView detaches every listener before disposing the
 * presenter.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.life.personalinfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentInsuranceLifePersonalInfoBinding
import com.jalmevex.uicomponents.bottompicker.SelectableTypeModel
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.InsuranceLifePersonalDetailsView
import unnamed.InsuranceDetailsViewModel
import unnamed.InsuranceLifePersonalDetailsMvpPresenter
import unnamed.InsuranceLifeCheckedListener
import unnamed.ListItemContract
import unnamed.TopBarConfigurator
import unnamed.hide
import unnamed.hideKeyboard
import unnamed.lifecycleAwareLazy
import unnamed.setOnDebouncedClickListener
import unnamed.show
import unnamed.showInvalidBirthDateError
import unnamed.showInvalidEmailError
import unnamed.showInvalidMobileNumberError
import unnamed.showRequiredFieldError

class InsuranceLifePersonalDetailsFragment :
    BaseSnackbarFragment<FragmentInsuranceLifePersonalInfoBinding>(FragmentInsuranceLifePersonalInfoBinding::inflate),
    InsuranceLifePersonalDetailsView {

    /**
     * Obtained through activityViewModels, so this is the host activity's instance and is shared
     * with any other fragment in that activity; getViewModel hands it to the base class.
     */
    private val activityViewModel: InsuranceDetailsViewModel by activityViewModels()
    /**
     * Koin passes this fragment as the constructor parameter, so the presenter holds a reference
     * to the view it drives and lives in the fragment's lifecycle scope.
     */
    val presenter: InsuranceLifePersonalDetailsMvpPresenter by lifecycleScope.inject { parametersOf(this) }
    private val navController by lifecycleAwareLazy { findNavController() }
    /**
     * Built from the host activity, because the top bar it configures belongs to the activity, not
     * to this fragment.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val analyticsTracker: ListItemContract by lifecycleScope.inject()

    override fun getViewModel(): InsuranceDetailsViewModel = activityViewModel

    /**
     * Renders screen-specific UI elements
     */
    override fun onActivityReady() {
        with(topBarConfigurator) {
            setTitle(getString(R.string.additional_details))
            // The top bar back arrow goes through navigateBack, so it takes the same navigateUp
            // path as a back request from the presenter.
            activity.topBar.setBackButtonAction { navigateBack() }
        }
    }

    override fun onLoginRefreshed() {
        // After the session is refreshed, the gender and civil status lists are fetched again, so
        // the dropdowns are filled by the same path as on first creation.
        presenter.getGenderAndCivilStatusList()
    }

    override fun hideProgress() {
        binding.progressView.hide()
    }

    override fun setupProgressIndicator(index: Int) {
        // The dashes are set from the caller's index before the progress is set to 1, and the
        // progress value is the same whatever index is passed.
        with(binding.fragmentIndicator) {
            setDashes(index)
            setProgress(1)
        }
    }

    override fun showProgress() {
        binding.progressView.show()
    }

    override fun showLastNameError() {
        binding.lastNameInput.showRequiredFieldError(requireContext())
    }

    override fun showItems(items: List<CriteriaFilter<DictionaryModel>>) {
        binding.genderInput.setItems(items)
    }

    override fun showBirthDateError() {
        binding.birthDateInput.showInvalidBirthDateError(requireContext())
    }

    override fun setEmailCorrect() {
        binding.emailInput.setCorrect()
    }

    override fun setMobileNumberCorrect() {
        binding.mobileNumberInput.setCorrect()
    }

    override fun setCivilStatusCorrect() {
        binding.civilStatusInput.setCorrect()
    }

    override fun setMiddleNameCorrect() {
        binding.middleNameInput.setCorrect()
    }

    override fun setFirstNameCorrect() {
        binding.firstNameInput.setCorrect()
    }

    override fun showFirstNameError() {
        binding.firstNameInput.showRequiredFieldError(requireContext())
    }

    override fun hideKeyboard() = requireActivity().hideKeyboard()

    override fun navigateBack() {
        navController.navigateUp()
    }

    override fun showCivilStatusItems(items: List<CriteriaFilter<DictionaryModel>>) {
        binding.civilStatusInput.setItems(items)
    }

    override fun showMiddleNameError() {
        binding.middleNameInput.showRequiredFieldError(requireContext())
    }

    override fun setLastNameCorrect() {
        binding.lastNameInput.setCorrect()
    }

    override fun setBirthDateCorrect() {
        binding.birthDateInput.setCorrect()
    }

    override fun onDestroyView() {
        binding.firstNameInput.removeTextWatchers()
        binding.middleNameInput.removeTextWatchers()
        binding.lastNameInput.removeTextWatchers()
        binding.emailInput.removeTextWatchers()
        binding.mobileNumberInput.removeTextWatchers()
        binding.birthDateInput.removeTextWatchers()

        // The dropdown and date callbacks are cleared by hand because they are method references
        // and lambdas that capture the presenter.
        binding.genderInput.onDropdownItemClickedListener = null
        binding.civilStatusInput.onDropdownItemClickedListener = null

        binding.birthDateInput.onDialogItemClickedListener = null
        // Listeners are detached before presenter.dispose, so no text or selection event can reach
        // a disposed presenter, and super runs last because every step above still reads the
        // binding.
        requireActivity().hideKeyboard()
        presenter.dispose()
        super.onDestroyView()
    }

    override fun setGenderCorrect() {
        binding.genderInput.setCorrect()
    }

    override fun showEmailError() {
        binding.emailInput.showInvalidEmailError(requireContext())
    }

    override fun showBeneficiaryAddress() {
        navController.navigate(R.id.action_insuranceLifePersonalDetailsFragment_to_beneficiaryAddressFragment, Bundle(), null)
    }

    /**
     * The text is cleared before the field is disabled, so a middle name typed earlier does not
     * stay behind in a field the user can no longer edit.
     */
    override fun disableMiddleName() {
        with(binding.middleNameInput) {
            setText("")
            setInputEnabled(false)
        }
    }

    override fun enableMiddleName() {
        with(binding.middleNameInput) {
            setInputEnabled(true)
        }
    }

    override fun showMobileNumberError() {
        binding.mobileNumberInput.showInvalidMobileNumberError(requireContext())
    }

    override fun showCivilStatusError() {
        binding.civilStatusInput.showRequiredFieldError(requireContext())
    }

    override fun showGenderError() {
        binding.genderInput.showRequiredFieldError(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dropdown data is requested before the listeners below are attached, and the results
        // come back through showItems and showCivilStatusItems.
        presenter.getGenderAndCivilStatusList()
        // Reports this screen under a fixed screen name each time its view is created.
        analyticsTracker.launchTarget(requireActivity(), "Insurance - Sunlife Additional Personal Info")
        with(binding) {
            // Each after-change callback passes the full current text of its field to the matching
            // presenter setter.
            firstNameInput.addAfterChangeListener { text -> presenter.setFirstName(text) }
            middleNameInput.addAfterChangeListener { text -> presenter.setMiddleName(text) }
            lastNameInput.addAfterChangeListener { text -> presenter.setLastName(text) }
            emailInput.addAfterChangeListener { text -> presenter.setEmail(text) }
            mobileNumberInput.addAfterChangeListener { presenter.setMobile(it) }

            // Observe dropdown item-selection
            civilStatusInput.onDropdownItemClickedListener = presenter::setCivilStatus
            genderInput.onDropdownItemClickedListener = presenter::setGender
            birthDateInput.onDialogItemClickedListener = { selectedDate ->
                if (selectedDate != null) {
                    presenter.setBirthDate(selectedDate)
                }
            }
            // The checkbox listener is given this fragment, so it can act on the view methods
            // above.
            middleNameCheckbox.setOnCheckedChangeListener(InsuranceLifeCheckedListener(this@InsuranceLifePersonalDetailsFragment))
            // The debounced listener collapses rapid repeated taps, so onNextClicked is not fired
            // several times in a row.
            submitButton.setOnDebouncedClickListener { presenter.onNextClicked() }
        }
    }

    companion object {

        const val defaultIndex = 0
    }
}
