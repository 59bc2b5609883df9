/*
 * Runs the account-recovery data-entry screen. It forwards phone, first name, last name and birth
 * date input to a presenter taken from the fragment's Koin scope. As the EnterDataView, it lets
 * that presenter drive the screen back: most callbacks toggle error states on single inputs or
 * show and hide the progress view. showDetails finishes the activity and showDocuments moves to
 * the select-action destination. Input listeners are attached in onViewCreated and detached in
 * onDestroyView.
 */
package com.jalmevex.mobile.ui.accountrecovery.enterdata

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.FragmentResetPasswordNickBinding
import unnamed.EnterDataPresenterContract
import unnamed.EnterDataView
import unnamed.PaymentsScreenContract
import unnamed.ResetPasswordViewModel
import unnamed.fragmentLazy
import unnamed.makeGone
import unnamed.makeVisible
import unnamed.setOnSafeClickListener
import unnamed.showErrorState
import unnamed.hideErrorState
import unnamed.underline

class EnterDataFragment :
        BaseSnackbarFragment<FragmentResetPasswordNickBinding>(FragmentResetPasswordNickBinding::inflate),
        EnterDataView {
    private val navController by fragmentLazy { findNavController() }
    /**
     * Resolved from this fragment's Koin scope, passing the fragment itself as the EnterDataView the
     * scoped factory expects.
     */
    private val presenter: EnterDataPresenterContract by lifecycleScope.inject { parametersOf(this) }
    private val analytics by lifecycleScope.inject<PaymentsScreenContract>()
    /**
     * Activity-scoped, so every fragment of the same activity that asks for ResetPasswordViewModel
     * this way gets this one instance.
     */
    private val viewModel: ResetPasswordViewModel by activityViewModels()

    /**
     * Hands out the shared activity instance, so callers of the view read the same recovery state
     * as the other fragments.
     */
    override fun getSharedViewModel(): ResetPasswordViewModel {
        return viewModel
    }

    override fun showProgress() {
        binding.phoneInput.hideErrorState()
    }

    override fun hideProgress() {
        binding.firstNameInput.hideErrorState()
    }

    override fun showError(error: String?) {
        // Only null falls back to the generic wrong-data message; an empty string is passed on and
        // shown as it is.
        val message = error ?: getString(R.string.password_reset_wrong_data)
        showSnackbar(message)
    }

    override fun showForm() {
        binding.birthDateInput.showErrorState(requireContext())
    }

    override fun showTerms() {
        binding.phoneInput.showErrorState(requireContext())
    }

    override fun showSubmitted() {
        binding.birthDateInput.hideErrorState()
    }

    override fun showDetails() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.finish()
    }

    override fun showDocuments() {
        // Navigates with no arguments and no navigation options.
        navController.navigate(R.id.action_enterDataFragment_to_selectActionFragment, null, null)
    }

    override fun showSuccess() {
        binding.lastNameInput.hideErrorState()
    }

    override fun showRetry() {
        binding.lastNameInput.showErrorState(requireContext())
    }

    override fun showLoading() {
        binding.progressView.makeVisible()
    }

    override fun hideLoading() {
        binding.progressView.makeGone()
    }

    override fun goBack() {
        binding.firstNameInput.showErrorState(requireContext())
    }

    override fun onLoginRefreshed() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            backButton.setOnSafeClickListener {
                presenter.showLoading()
            }
            goHomeButton.setOnSafeClickListener {
                presenter.showLoading()
            }
            goHomeButton.underline()
            // Each change is pushed right away, so the presenter always holds the latest text of
            // every field.
            phoneInput.addAfterChangeListener { presenter.setPhone(it) }
            firstNameInput.addAfterChangeListener { presenter.setFirstName(it) }
            lastNameInput.addAfterChangeListener { presenter.setLastName(it) }
            // The birth date reaches the presenter only through a dialog selection, never as typed
            // text.
            birthDateInput.setOnDialogItemClickedListener { date -> presenter.setBirthDate(date) }
            submitButton.setOnSafeClickListener {
                presenter.hideLoading()
            }
        }
    }

    override fun onDestroyView() {
        // Watchers and the dialog listener are cleared before super.onDestroyView, so the inputs
        // stop holding callbacks into the presenter once the view is gone.
        binding.phoneInput.removeTextWatchers()
        binding.firstNameInput.removeTextWatchers()
        binding.lastNameInput.removeTextWatchers()
        binding.birthDateInput.setOnDialogItemClickedListener(null)
        presenter.showForm()
        super.onDestroyView()
    }
}
