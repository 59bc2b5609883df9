/*
 * Runs the form for adding one life-insurance dependent: name fields, a middle-name checkbox, a
 * birth date picker, and relationship and gender dropdowns. The fragment passes every input event
 * to the presenter, and the presenter answers through the view callbacks, which set field errors,
 * helper text, dropdown items, enabled state and progress visibility. The relationship rule from
 * the navigation arguments initializes the presenter and fills the screen's labels. The finished
 * dependent goes back to the caller as a fragment result on the activity's fragment manager, and
 * the presenter is disposed when the view is destroyed.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.life.dependentdetail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentLifeDependentDetailsBinding
import com.jalmevex.mobile.domain.insurance.LifeInsuranceDependentModel
import unnamed.BaseSnackbarFragment
import unnamed.DependentDetailFragmentArgs
import unnamed.InsuranceDetailsViewModel
import unnamed.LifeInsuranceDependentsView
import unnamed.ListItemContract
import unnamed.TopBarConfigurator
import unnamed.DependentDetailContract
import unnamed.DictionaryModel
import unnamed.CriteriaFilter
import unnamed.show
import unnamed.hide
import unnamed.showDropdownError
import unnamed.showInputError
import unnamed.setDebouncedClickListener
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf

class DependentDetailFragment :
    BaseSnackbarFragment<FragmentLifeDependentDetailsBinding>(FragmentLifeDependentDetailsBinding::inflate),
    LifeInsuranceDependentsView {

    private val viewModel by activityViewModels<InsuranceDetailsViewModel>()
    /**
     * Scoped to this fragment's Koin lifecycle scope and given the fragment itself as its view, so
     * the presenter's callbacks land on the overrides below.
     */
    private val presenter by lifecycleScope.inject<DependentDetailContract> { parametersOf(this) }
    private val navController by lazy { findNavController() }
    private val topBarConfigurator by lifecycleScope.inject<TopBarConfigurator> { parametersOf(requireActivity()) }
    /**
     * Used only by showProgress, which launches the screen name through it.
     */
    private val analytics by lifecycleScope.inject<ListItemContract>()

    /**
     * The relationship rule carries the allowed relationships, the age bounds and a display name
     * used in two labels.
     */
    private val navArgs by navArgs<DependentDetailFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialization comes before any listener below is wired, so the presenter gets the
        // rule's relationships and age range ahead of the first input event.
        presenter.initialize(
            navArgs.relationshipRule.relationships,
            navArgs.relationshipRule.minAge,
            navArgs.relationshipRule.maxAge
        )

        with(binding) {

            with(submitButton) {
                setDebouncedClickListener {
                    presenter.onNextClicked()
                }
            }

            with(middleNameCheckbox) {
                setOnCheckedChangeListener { _, checked -> presenter.onMiddleNameToggled(checked) }
            }

            with(dependentNameLabel) {
                text = getString(
                    R.string.insurance_life_name_of_dependent,
                    navArgs.relationshipRule.getName(requireContext())
                )
            }

            with(personalInformationTitle) {
                text = getString(
                    R.string.insurance_life_personal_information_of_dependent,
                    navArgs.relationshipRule.getName(requireContext())
                )
            }
            with(firstNameInput) {
                addAfterChangeListener(presenter::onFirstNameChanged)
            }

            with(middleNameInput) {
                addAfterChangeListener(presenter::onMiddleNameChanged)
            }

            with(lastNameInput) {
                addAfterChangeListener(presenter::onLastNameChanged)
            }

            with(birthDateInput) {
                setOnDialogItemClickedListener {
                    // A null dialog selection is dropped, so the presenter only ever receives a
                    // real date.
                    it?.let { presenter.onBirthDateSelected(it) }
                }
            }

            with(relationshipInput) {
                setOnDropdownItemClickedListener {
                    // Only the chosen item's search criteria reach the presenter; if the item or
                    // its criteria is null, nothing is sent.
                    it?.searchCriteria?.let {
                        presenter.onRelationSelected(it)
                    }
                }
            }

            with(genderInput) {
                // Unlike the relationship dropdown, the selected item is passed straight through
                // with no null filtering.
                setOnDropdownItemClickedListener(presenter::onGenderSelected)
            }

            // Clear any previously delivered dependent result
            val parentFragmentId = requireActivity().supportFragmentManager
            // This uses the same activity-level fragment manager and key as showDependentDetails,
            // so a caller that exits without submitting receives null rather than an older
            // dependent.
            parentFragmentId.setFragmentResult(
                "ADD_DEPENDENT_REQUEST_KEY", bundleOf(
                    "DEPENDENT_DETAIL_KEY" to null
                )
            )
        }
    }

    override fun onDestroyView() {
        // The presenter is disposed before the base class tears down the view and binding.
        presenter.dispose()
        super.onDestroyView()
    }

    override fun showError() {
        with(binding) {
            middleNameInput.clearError()
        }
    }

    override fun showPaymentTypes() {
        with(binding) {
            relationshipInput.clearError()
        }
    }

    override fun showOtpScreen() {
        with(binding) {
            middleNameInput.setInputEnabled(true)
        }
    }

    override fun showProgress() {
        analytics.launchTarget(requireActivity(), "Life Insurance - Dependent Details")
    }

    /**
     * clearFields hides the progress view and showDatePicker shows it; no other shown method
     * touches it.
     */
    override fun clearFields() {
        with(binding) {
            progressView.hide()
        }
    }

    /**
     * The field-error callbacks come in pairs per input: one shows the field's error and another
     * clears it (first name: showConfirmation/showTypeSelection, middle name:
     * showSummary/showError, last name: showDetails/showDependentForm, gender:
     * navigateBack/hideProgress, relationship: showEmptyState/showPaymentTypes).
     */
    override fun showConfirmation() {
        with(binding) {
            firstNameInput.showInputError(requireContext())
        }
    }

    override fun showSummary() {
        with(binding) {
            middleNameInput.showInputError(requireContext())
        }
    }

    override fun hideProgress() {
        with(binding) {
            genderInput.clearError()
        }
    }

    /**
     * The min and max ages are formatted into the eligibility helper text, for example 18 and 65
     * fill both placeholders. This version also clears the birth date error, whereas
     * setRelationIndex only sets the text.
     */
    override fun setGenderIndex(minAge: Int, maxAge: Int) {
        with(binding) {
            birthDateInput.setHelperText(
                getString(R.string.insurance_life_dependents_age_eligibility, minAge, maxAge))
            birthDateInput.clearError()
        }
    }

    override fun setRelationIndex(minAge: Int, maxAge: Int) {
        with(binding) {
            birthDateInput.setHelperText(
                getString(R.string.insurance_life_dependents_age_eligibility, minAge, maxAge))
        }
    }

    /**
     * Puts the same eligibility text on the birth date field as an error instead of as helper
     * text.
     */
    override fun showAgeEligibilityError(minAge: Int, maxAge: Int) {
        with(binding) {
            birthDateInput.setError(
                getString(R.string.insurance_life_dependents_age_eligibility, minAge, maxAge)
            )
        }
    }

    /**
     * Together with showOtpScreen, this toggles whether the middle-name input is enabled.
     */
    override fun showRelationOptions() {
        with(binding) {
            middleNameInput.setInputEnabled(false)
        }
    }

    /**
     * Leaves without posting a dependent, so the caller keeps the null result set in
     * onViewCreated.
     */
    override fun showTermsDialog() {
        navController.navigateUp()
    }

    override fun showDatePicker() {
        with(binding) {
            progressView.show()
        }
    }

    override fun navigateBack() {
        with(binding) {
            genderInput.showDropdownError(requireContext())
        }
    }

    override fun onActivityReady() {
        with(topBarConfigurator) {
            setTitle(getString(R.string.additional_details))
            // The close icon routes to the presenter's onTermsClicked. Because the back button is
            // hidden, the close icon is the exit shown in the top bar.
            setIcons(listOf(R.drawable.ic_close_cross to presenter::onTermsClicked))
            activityProvider.topBar.binding.backButton.hide()
        }
    }

    override fun showDetails() {
        with(binding) {
            lastNameInput.showInputError(requireContext())
        }
    }

    override fun showTypeSelection() {
        with(binding) {
            firstNameInput.clearError()
        }
    }

    override fun showEmptyState() {
        with(binding) {
            relationshipInput.showDropdownError(requireContext())
        }
    }

    override fun onLoginRefreshed() {
        // Re-runs the same initialization as onViewCreated with the unchanged rule values.
        presenter.initialize(
            navArgs.relationshipRule.relationships,
            navArgs.relationshipRule.minAge,
            navArgs.relationshipRule.maxAge
        )
    }

    override fun showSuccess() {
        with(binding) {
            middleNameInput.setText("")
        }
    }

    override fun showDependents(items: List<CriteriaFilter<DictionaryModel>>) {
        with(binding) {
            relationshipInput.setItems(items)
        }
    }

    override fun showDependentForm() {
        with(binding) {
            lastNameInput.clearError()
        }
    }

    override fun showDependentDetails(lifeInsuranceDependentModel: LifeInsuranceDependentModel) {
        // bundleOf throws IllegalArgumentException for value types a Bundle cannot hold, so the
        // model must be a type it accepts. The result is posted before navigating up, so the
        // caller can read it when it comes back.
        requireActivity().supportFragmentManager.setFragmentResult(
            "ADD_DEPENDENT_REQUEST_KEY", bundleOf(
                "DEPENDENT_DETAIL_KEY" to lifeInsuranceDependentModel
            )
        )
        navController.navigateUp()
    }

    /**
     * Fills the gender dropdown, while showDependents fills the relationship dropdown with the
     * same item type.
     */
    override fun showDependentList(items: List<CriteriaFilter<DictionaryModel>>) {
        with(binding) {
            genderInput.setItems(
                items
            )
        }
    }
}
