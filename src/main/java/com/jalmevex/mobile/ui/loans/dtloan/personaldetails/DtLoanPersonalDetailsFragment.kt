/*
 * Shows a loan form screen with email, alternate mobile number and income inputs. Each input's
 * text changes go to an injected presenter, and the presenter updates the screen through this
 * fragment's view-callback overrides. Loading starts in onViewCreated with a request for user
 * details, and the same request runs again when the login is refreshed. Once the activity is
 * ready, the shared indicator container is set to step 2 with a submit label. The verify-email
 * bottom sheet reports back through onVerifyEmailClicked, and onDestroyView detaches the inputs
 * and disposes the presenter.
 */
package com.jalmevex.mobile.ui.loans.dtloan.personaldetails

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentJalmevexLoanPersonalDetailsBinding
import com.jalmevex.mobile.ui.loans.dtloan.personaldetails.bottomsheet.DtLoanVerifyEmailBottomSheet
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseConfirmationFragment
import unnamed.ContractMarker
import unnamed.DtLoanFormViewModel
import unnamed.PersonalDetailsPresenterContract
import unnamed.BaseListener
import unnamed.reset
import unnamed.IndicatorPresenter
import unnamed.LoanFormView
import unnamed.StepNavigationCallbacks
import unnamed.TopBarConfigurator
import unnamed.focusAndShowKeyboard
import unnamed.hideKeyboard
import unnamed.lifecycleAwareLazy

class DtLoanPersonalDetailsFragment :
    BaseConfirmationFragment<FragmentJalmevexLoanPersonalDetailsBinding>(
        FragmentJalmevexLoanPersonalDetailsBinding::inflate
    ),
    LoanFormView, StepNavigationCallbacks, DtLoanVerifyEmailBottomSheet.DtLoanVerifyEmailDialogListener {

    /**
     * activityViewModels scopes this view model to the hosting activity, so other fragments in
     * that activity share the same instance.
     */
    override val activityViewModel: DtLoanFormViewModel by activityViewModels()
    /**
     * The presenter is built with this fragment as a parameter, so the overrides below act as its
     * callbacks; getResultHandler hands the same presenter to the base class.
     */
    private val presenter by lifecycleScope.inject<PersonalDetailsPresenterContract> {
        parametersOf(this@DtLoanPersonalDetailsFragment)
    }
    override fun getResultHandler(): BaseListener = presenter

    /**
     * The Koin inject is lazy, so requireActivity only runs on first access, which must happen
     * while the fragment is attached.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject {
        parametersOf(requireActivity())
    }
    private val navController: NavController by lifecycleAwareLazy { findNavController() }

    private val extraDependency: ContractMarker by lifecycleScope.inject()

    val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject {
        parametersOf(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onLoginRefreshed repeats this same request.
        presenter.getUserDetails()
        setupListeners()
    }

    private fun setupListeners() {
        with(binding) {
            // Each field forwards its text changes to its own presenter handler through a method
            // reference.
            emailInput.setOnTextChangeListener(presenter::onEmailChanged)
            alternateMobileNumberInput.setOnTextChangeListener(presenter::onMobileNumberChanged)
            incomeInput.setOnTextChangeListener(presenter::onIncomeChanged)
        }
    }

    override fun onActivityReady() {
        topBarConfigurator.setTitle(getString(R.string.additional_details))
        // The toolbar back arrow calls onNext, which pops this screen off the back stack.
        topBarConfigurator.topBar.toolbar.setBackButtonAction {
            onNext()
        }
        indicatorConfigurator.indicatorContainer.hideKeyboard()
        // Progress and the visible step are both fixed at 2 for this screen.
        indicatorConfigurator.indicatorContainer.updateProgress(2)
        indicatorConfigurator.indicatorContainer.showStep(2)
        indicatorConfigurator.indicatorContainer.showContent()
        indicatorConfigurator.showIndicatorText(getString(R.string.submit))
        indicatorConfigurator.indicatorContainer.setIcon(ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_white_top_rounded_with_shadow
        ))
        indicatorConfigurator.indicatorContainer.showEmpty()
        // The questionnaire's steps turn Next off until answered; back here it is on again.
        indicatorConfigurator.indicatorContainer.finishScreen()
    }

    override fun onLoginRefreshed() {
        presenter.getUserDetails()
    }

    /**
     * The keyboard is hidden first, then this fragment is popped rather than moving forward.
     */
    override fun onNext() {
        requireActivity().hideKeyboard()
        navController.popBackStack()
    }

    /**
     * The next step is decided by the presenter, not by this fragment.
     */
    override fun onPrevious() {
        requireActivity().hideKeyboard()
        presenter.onNextClicked()
    }

    /**
     * Cleanup runs before super.onDestroyView. The email input only drops its text watchers, while
     * the other two inputs are reset.
     */
    override fun onDestroyView() {
        binding.emailInput.removeTextWatchers()
        binding.alternateMobileNumberInput.reset()
        binding.incomeInput.reset()
        presenter.dispose()

        super.onDestroyView()
    }

    override fun showTermsDialog() {
        binding.alternateMobileNumberInput.focusAndShowKeyboard(requireContext())
    }

    override fun showDatePicker() {
        // Navigates to the psychometric test destination with an empty bundle and no navigation
        // options.
        navController.navigate(R.id.action_dtLoanPersonalDetailsFragment_to_dtLoanPsychometricTestFragment, Bundle(), null)
    }

    override fun showProgress() {
        binding.emailInput.reset()
    }

    override fun showMessage17(email: String) {
        // The email goes to the sheet under the key "EMAIL". The sheet is shown in the child
        // fragment manager, tagged with its class name, and this fragment implements its listener.
        DtLoanVerifyEmailBottomSheet().apply {
            arguments = bundleOf("EMAIL" to email)
        }.show(childFragmentManager, DtLoanVerifyEmailBottomSheet::class.java.name)
    }

    override fun showAmountError(grossMonthlyIncome: String) {
        binding.incomeInput.setText(grossMonthlyIncome)
    }

    override fun showSubmitButton() {
        binding.incomeInput.reset()
    }

    override fun showNameError(email: String) {
        binding.emailInput.setText(email)
    }

    override fun clearForm() {
        // Shows a primary-coloured check icon on the email field; the empty lambda gives the icon
        // no click action.
        binding.emailInput.setCustomIconMode(R.drawable.ic_check_rounded_20, R.color.colorPrimary) {}
    }

    override fun onVerifyEmailClicked() {
        presenter.updateUserCustomerDetails()
    }

    override fun showReview() {
        // Removing the end icon also clears the check icon that clearForm sets.
        binding.emailInput.inputLayout.endIconDrawable = null
    }

    override fun hideLoading() {
        // Despite its name, this shows progress on the indicator container.
        indicatorConfigurator.indicatorContainer.showProgress()
    }

    override fun showRetry() {
        indicatorConfigurator.indicatorContainer.showRetry()
    }

    override fun showSuccess() {
        binding.alternateMobileNumberInput.reset()
    }

    override fun showCategoryPicker() {
        // Marks the email as invalid and moves focus to it so it can be corrected at once.
        binding.emailInput.setError(getString(R.string.loans_invalid_email))
        binding.emailInput.focusAndShowKeyboard(requireContext())
    }

    override fun showCancelDialog() {
        binding.incomeInput.focusAndShowKeyboard(requireContext())
    }
}
