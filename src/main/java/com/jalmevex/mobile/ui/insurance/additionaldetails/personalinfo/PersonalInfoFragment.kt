/*
 * Collects a person's first, middle and last name, email, mobile number and birth date, and
 * forwards each edit to an injected presenter. The fragment passes itself as the presenter's view,
 * and the presenter's callbacks answer by clearing or resetting one field's error state, updating
 * the progress indicator, or navigating. The presenter and other fragments on the same activity
 * share one activity-scoped view model, which is exposed as presenterState. Listeners are attached
 * in onViewCreated and detached in onDestroyView before the views are unbound.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.personalinfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentPersonalInfoBinding
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.InsuranceDetailsViewModel
import unnamed.ListItemContract
import unnamed.PersonalInfoPresenterContract
import unnamed.InsurancePersonalInfoView
import unnamed.TopBarConfigurator
import unnamed.lifecycleLazy
import unnamed.resetBirthDateField
import unnamed.resetEmailField
import unnamed.resetField
import unnamed.resetMobileNumberField
import unnamed.setOnSingleClickListener
import unnamed.unbindViews

class PersonalInfoFragment : BaseSnackbarFragment<FragmentPersonalInfoBinding>(
    FragmentPersonalInfoBinding::inflate
), InsurancePersonalInfoView {
    /**
     * Scoped to the activity, so this instance outlives the fragment and is shared with other
     * fragments of the same activity.
     */
    private val viewModel: InsuranceDetailsViewModel by activityViewModels()

    /**
     * The fragment is passed as the parameter so the presenter can call back into the view methods
     * below.
     */
    val presenter: PersonalInfoPresenterContract by lifecycleScope.inject {
        parametersOf(this)
    }

    private val navController: NavController by lifecycleLazy { findNavController() }
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val analyticsTracker: ListItemContract by lifecycleScope.inject()

    override val presenterState: InsuranceDetailsViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asking for progress first lets the indicator reflect the stored state before any field
        // is edited.
        presenter.updateProgress()
        analyticsTracker.launchTarget(requireActivity(), "Insurance - Additional Personal Info")

        binding.firstNameInput.addAfterChangeListener {
            presenter.setFirstName(it)
        }
        binding.middleNameInput.addAfterChangeListener {
            presenter.setMiddleName(it)
        }
        binding.lastNameInput.addAfterChangeListener {
            presenter.setLastName(it)
        }
        binding.emailInput.addAfterChangeListener {
            presenter.setEmail(it)
        }
        binding.mobileNumberInput.addAfterChangeListener {
            presenter.setMobile(it)
        }
        binding.birthDateInput.setOnDialogItemClickedListener {
            // A null selection is dropped, so the previously set birth date stays unchanged.
            it?.let {
                presenter.setBirthDate(it)
            }
        }

        binding.submitButton.setOnSingleClickListener {
            // The presenter decides whether the form is ready and which view callback to trigger.
            presenter.onNextClicked()
        }

        with(topBarConfigurator) {
            setTitle(getString(R.string.additional_details))
            // The top-bar back action goes through the presenter rather than popping the back
            // stack directly.
            topBarHost.topBar.setBackButtonAction {
                presenter.onBackClicked()
            }
        }
    }

    override fun showInfo() {
        binding.firstNameInput.clearError()
    }

    override fun showWarning() {
        binding.firstNameInput.resetField(requireContext())
    }

    override fun showSuccess() {
        navController.navigateUp()
    }

    override fun showDialog() {
        // Moves on to the beneficiary address destination with an empty argument bundle.
        navController.navigate(
            R.id.action_personalInfoFragment_to_beneficiaryAddressFragment,
            Bundle()
        )
    }

    override fun clearInputs() {
        binding.lastNameInput.resetField(requireContext())
    }

    override fun navigateBack() {
        binding.lastNameInput.clearError()
    }

    override fun showEmptyState() {
        binding.birthDateInput.clearError()
    }

    override fun showContent() {
        binding.birthDateInput.resetBirthDateField(requireContext())
    }

    override fun showRetry() {
        binding.mobileNumberInput.clearError()
    }

    override fun hideDialog() {
        binding.emailInput.resetEmailField(requireContext())
    }

    override fun showLoading() {
        binding.emailInput.clearError()
    }

    override fun hideLoading() {
        binding.mobileNumberInput.resetMobileNumberField(requireContext())
    }

    /**
     * The presenter's value goes only to setDashes, while setProgress always receives 1, so the
     * argument never changes the highlighted position.
     */
    override fun setProgress(percent: Int) {
        with(binding) {
            fragmentIndicator.setDashes(percent)
            fragmentIndicator.setProgress(1)
        }
    }

    override fun onLoginRefreshed() {
        // Once login is refreshed, progress is recomputed so the indicator matches the current
        // state.
        presenter.updateProgress()
    }

    override fun onDestroyView() {
        // Listeners are removed while the binding is still valid, so no text callback reaches the
        // presenter after the view is gone.
        with(binding) {
            firstNameInput.removeListeners()
            middleNameInput.removeListeners()
            lastNameInput.removeListeners()
            emailInput.removeListeners()
            mobileNumberInput.removeListeners()
            birthDateInput.removeListeners()
            // The dialog listener is cleared separately from removeListeners.
            birthDateInput.setOnDialogItemClickedListener(null)
        }
        // Runs before super.onDestroyView, while requireView can still return the view.
        requireView().unbindViews()
        super.onDestroyView()
    }

    companion object
}
