/*
 * Lets the user choose email or SMS for a password reset confirmation. Button presses and
 * lifecycle steps go to a presenter built in this fragment's Koin scope with the fragment as its
 * view. The presenter answers through the view callbacks below, which toggle labels and buttons,
 * show progress or a snackbar, or navigate. The view model comes from the hosting activity, so
 * other fragments of that activity get the same instance.
 */
package com.jalmevex.mobile.ui.accountrecovery.confirmationtype

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentResetPasswordConfirmationTypeBinding
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseConfirmationFragment
import unnamed.ConfirmationView
import unnamed.PaymentStepView
import unnamed.PaymentsScreenContract
import unnamed.ResetPasswordViewModel
import unnamed.fragmentLazy
import unnamed.hide
import unnamed.setOnClickAction
import unnamed.show

class ConfirmationTypeFragment :
    BaseConfirmationFragment<FragmentResetPasswordConfirmationTypeBinding>(
        FragmentResetPasswordConfirmationTypeBinding::inflate
    ), ConfirmationView {

    private val navController: NavController by fragmentLazy { findNavController() }

    /**
     * parametersOf(this) hands this fragment to the module's factory as the ConfirmationView; the
     * presenter is resolved lazily on first use.
     */
    private val presenter: PaymentStepView by lifecycleScope.inject { parametersOf(this) }
    override fun getResultHandler() = presenter
    private val analyticsTracker: PaymentsScreenContract by lifecycleScope.inject()
    override val viewModel: ResetPasswordViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickAction { presenter.showRetry() }
        binding.emailButton.setOnClickAction { presenter.showFirstStep() }
        binding.smsButton.setOnClickAction { presenter.showSecondStep() }
        binding.submitButton.setOnClickAction { presenter.showEmptyState() }
        // Runs after the click handlers are set, so callbacks the presenter triggers find the
        // binding ready.
        presenter.showProgress()
    }

    override fun showKeyboard() {
        analyticsTracker.launchTarget(requireActivity(), "Password reset - confirmation type")
    }

    override fun clearInput() {
        navController.navigateUp()
    }

    override fun showTitle() {
        // showTitle and showSuccess keep exactly one of the two labels visible.
        binding.smsLabel.hide()
        binding.emailLabel.show()
    }

    override fun showSuccess() {
        binding.emailLabel.hide()
        binding.smsLabel.show()
    }

    override fun showTerms() {
        binding.emailButton.show()
    }

    override fun navigateNext() {
        navController.navigate(R.id.action_confirmationTypeFragment_to_passwordResetSuccessFragment, null, null)
    }

    override fun showPhoneNumber(text: String) {
        binding.smsLabel.text = text
    }

    override fun hideKeyboard() {
        // Shows the no-option-selected message as a snackbar.
        showSnackbar(getString(R.string.password_reset_no_option_selected))
    }

    override fun showProgress() {
        binding.progressView.show()
    }

    override fun hideProgress() {
        binding.progressView.hide()
    }

    override fun showLoading() {
        binding.smsButton.show()
    }

    override fun hideLoading() {
        // Leaves this screen for the setup-password destination with no arguments or navigation
        // options.
        navController.navigate(R.id.action_confirmationTypeFragment_to_setupPasswordFragment, null, null)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including on return from a later destination, so the presenter
        // hears each time this screen comes back.
        presenter.hideProgress()
    }

    override fun onLoginRefreshed() {
    }

    override fun showErrorMessage(text: String) {
        binding.emailLabel.text = text
    }
}
