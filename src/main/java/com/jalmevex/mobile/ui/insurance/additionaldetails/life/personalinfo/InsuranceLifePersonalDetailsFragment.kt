package com.jalmevex.mobile.ui.insurance.additionaldetails.life.personalinfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentInsuranceLifePersonalInfoBinding
import com.jalmevex.uicomponents.bottompicker.SelectableTypeModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.DictionaryModel
import unnamed.InsuranceDetailsView3
import unnamed.InsuranceDetailsViewModel
import unnamed.InsuranceLifeCheckedListener
import unnamed.InsuranceLifePersonalDetailsPresenter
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
    InsuranceDetailsView3 {

    /**
     * Activity-scoped, so this view model is shared with the other fragments hosted by the same
     * activity.
     */
    private val activityViewModel: InsuranceDetailsViewModel by activityViewModels()
    /**
     * The fragment itself is passed to the presenter as the view it drives.
     */
    val presenter: InsuranceLifePersonalDetailsPresenter by inject { parametersOf(this) }
    private val navController by lifecycleAwareLazy { findNavController() }
    private val topBarConfigurator: TopBarConfigurator by inject { parametersOf(requireActivity()) }
    private val analyticsTracker: ListItemContract by inject()

    override fun getViewModel(): InsuranceDetailsViewModel = activityViewModel

    /**
     * Renders screen-specific UI elements
     */
    override fun onActivityReady() {
        with(topBarConfigurator) {
            setTitle(getString(R.string.additional_details))
            // Back is routed through the presenter instead of popping directly, so the presenter
            // decides when to call navigateBack.
            activity.topBar.setBackButtonAction { presenter.onBackClicked() }
        }
    }

    override fun onLoginRefreshed() {
        // Data is reloaded after a login refresh as well as on view creation.
        presenter.loadData()
    }

    override fun hideProgress() {
        binding.progressView.hide()
    }

    /**
     * The index sets the number of dashes, while progress is always 1 on this screen.
     */
    override fun setupProgressIndicator(index: Int) {
        with(binding.fragmentIndicator) {
            dashes = index
            progress = 1
        }
    }

    override fun showProgress() {
        binding.progressView.show()
    }

    override fun showLastNameError() {
        binding.lastNameInput.showRequiredFieldError(requireContext())
    }

    override fun showItems(items: List<SelectableTypeModel<DictionaryModel>>) {
        binding.genderInput.items = items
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

    override fun navigateBack() {
        navController.navigateUp()
    }

    override fun showCivilStatusItems(items: List<SelectableTypeModel<DictionaryModel>>) {
        binding.civilStatusInput.items = items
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

    /**
     * Text watchers and item listeners are detached before the superclass call, so later changes
     * to these inputs no longer reach the presenter.
     */
    override fun onDestroyView() {
        binding.firstNameInput.removeTextWatchers()
        binding.middleNameInput.removeTextWatchers()
        binding.lastNameInput.removeTextWatchers()
        binding.emailInput.removeTextWatchers()
        binding.mobileNumberInput.removeTextWatchers()
        binding.birthDateInput.removeTextWatchers()

        binding.genderInput.onDropdownItemClickedListener = null
        binding.civilStatusInput.onDropdownItemClickedListener = null

        binding.birthDateInput.onDialogItemClickedListener = null
        Yj().hideKeyboard()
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

    override fun disableMiddleName() {
        with(binding.middleNameInput) {
            // The text is cleared before the field is disabled, so an earlier middle name is not
            // kept. Enabling the field does not restore it.
            setText("")
            inputEnabled = false
        }
    }

    override fun enableMiddleName() {
        with(binding.middleNameInput) {
            inputEnabled = true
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

        // Data is requested before the input listeners below are attached.
        presenter.loadData()
        analyticsTracker.trackScreen(requireActivity(), "Insurance - Sunlife Additional Personal Info")
        with(binding) {
            firstNameInput.addAfterChangeListener { text -> presenter.onFirstNameChanged(text) }
            middleNameInput.addAfterChangeListener { text -> presenter.onMiddleNameChanged(text) }
            lastNameInput.addAfterChangeListener { text -> presenter.onLastNameChanged(text) }
            emailInput.addAfterChangeListener { text -> presenter.onEmailChanged(text) }
            mobileNumberInput.addAfterChangeListener { presenter.onMobileNumberChanged(it) }

            // Observe dropdown item-selection
            civilStatusInput.onDropdownItemClickedListener = presenter::onCivilStatusSelected
            genderInput.onDropdownItemClickedListener = presenter::onGenderSelected
            // A null selection is dropped, so the presenter only ever receives an actual date.
            birthDateInput.onDialogItemClickedListener = { selectedDate ->
                if (selectedDate != null) {
                    presenter.onBirthDateSelected(selectedDate)
                }
            }
            // The checkbox listener receives this fragment rather than the presenter.
            middleNameCheckbox.setOnCheckedChangeListener(InsuranceLifeCheckedListener(this@InsuranceLifePersonalDetailsFragment))
            submitButton.setOnDebouncedClickListener { presenter.onSubmitClicked() }
        }
    }

    companion object {

        const val defaultIndex = 0
    }
}
