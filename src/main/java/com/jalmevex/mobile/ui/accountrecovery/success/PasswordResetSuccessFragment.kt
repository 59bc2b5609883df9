package com.jalmevex.mobile.ui.accountrecovery.success

import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentResetPasswordSuccessBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import com.jalmevex.networkingmodel.passwordreset.ConfirmationType
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import unnamed.AccountRecoveryPresenter
import unnamed.PasswordResetView
import unnamed.PaymentsScreenContract
import unnamed.ResetPasswordViewModel
import unnamed.setDebouncedClick

/**
 * Final screen of password recovery flow, shared between both username (on success) and password recovery.
 */
class PasswordResetSuccessFragment :
    BindingFragment<FragmentResetPasswordSuccessBinding>(FragmentResetPasswordSuccessBinding::inflate),
    PasswordResetView {

    private val scope: Scope = lifecycleScope
    private val analytics: PaymentsScreenContract by scope.inject()

    /**
     * Shared with the host activity, so this screen sees the same instance as the earlier recovery
     * steps.
     */
    private val viewModel: ResetPasswordViewModel by activityViewModels()
    override fun getNavigator(): ResetPasswordViewModel = viewModel

    private val scope2: Scope = lifecycleScope
    /**
     * parametersOf(this) supplies this fragment as the PasswordResetView that the scoped
     * definition takes as its parameter.
     */
    private val presenter: AccountRecoveryPresenter by scope2.inject { parametersOf(this) }

    /**
     * Sets up the login button click listener and back press handler, then starts the presenter.
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the button and back press finish the whole activity, so the user cannot go back
        // into earlier recovery steps.
        binding.loginButton.setDebouncedClick { activity?.finish() }
        activity?.onBackPressedDispatcher?.addCallback(this) {
            activity?.finish()
        }
        // Started last, after the view is bound, because the show methods write to binding.
        presenter.start()
    }

    /**
     * Displays the password reset success state with appropriate header, description, and button text.
     */
    override fun showResetSuccess() {
        binding.image.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.blob_change_password))
        binding.headerLabel.text = getString(R.string.password_reset_success_header)
        binding.descriptionLabel.text = getString(R.string.password_reset_success_description)
        binding.loginButton.text = getString(R.string.login_to_jalmevex)
    }

    override fun close() {
        // The label is always the password-reset one, even when the username confirmation is
        // shown.
        analytics.launchTarget(requireActivity(), "Password reset - success")
    }

    /**
     * Displays the username recovery confirmation success state with appropriate header, description, and button text
     * based on the confirmation type and target (email or mobile).
     */
    override fun showConfirmation(type: ConfirmationType?, target: String) {
        binding.image.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.blob_email_sent))
        // When type is null, the header keeps whatever the layout defines, but the description and
        // button are still set.
        type?.let {
            binding.headerLabel.text = getString(
                when (type) {
                    ConfirmationType.SMS -> R.string.password_reset_username_retrieve_via_mobile_success_header
                    ConfirmationType.EMAIL -> R.string.password_reset_username_retrieve_via_email_success_header
                }
            )
        }
        binding.descriptionLabel.text =
            getString(R.string.password_reset_username_retrieve_success_description, type, target)
        binding.loginButton.text = getString(R.string.password_reset_username_retrieve_login)
    }
}
