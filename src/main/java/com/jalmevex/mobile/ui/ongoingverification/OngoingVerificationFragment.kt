/*
 * Drives a verification-status screen by passing lifecycle and click events to a presenter
 * injected from this fragment's Koin scope, with the fragment itself handed in as the view. The
 * presenter is reachable through getResultHandler and presenterView, and reads five yes/no options
 * that the hosting activity put in its intent through the flag-returning overrides. The other
 * overrides are callbacks that rewrite labels, show dialogs, finish the activity or start other
 * activities.
 */
package com.jalmevex.mobile.ui.ongoingverification

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentOngoingVerificationBinding
import com.jalmevex.mobile.ui.createaccount.CreateAccountActivity
import com.jalmevex.mobile.ui.dashboard.DashboardActivity
import com.jalmevex.mobile.ui.dialogs.ApplicationRejectedDialog
import com.jalmevex.mobile.ui.upgradeaccount.AccountInfoActivity
import com.jalmevex.mobile.ui.upgradeaccount.verificationerror.VerifyAccountErrorDialog
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseConfirmationFragment
import unnamed.OngoingVerificationView
import unnamed.TransferStatusView
import unnamed.hide
import unnamed.lazyFlag
import unnamed.setDebouncedClick
import unnamed.show

class OngoingVerificationFragment :
    BaseConfirmationFragment<FragmentOngoingVerificationBinding>(FragmentOngoingVerificationBinding::inflate),
    OngoingVerificationView,
    VerifyAccountErrorDialog.VerifyAccountErrorDialogListener,
    ApplicationRejectedDialog.BrnFailedDialogListener {

    /**
     * Resolved from the fragment's own scope, so there is one instance per fragment scope;
     * parametersOf(this) supplies the OngoingVerificationView that the module's factory
     * destructures.
     */
    private val presenter: TransferStatusView by lifecycleScope.inject { parametersOf(this) }
    override fun getResultHandler() = presenter

    /**
     * Each flag reads a boolean extra from the hosting activity's intent and falls back to false
     * when the intent is null or the extra is absent.
     */
    private val isCustomerRestricted by lazyFlag {
        requireActivity().intent?.getBooleanExtra("EXTRA_IS_RESTRICTED", false) ?: false
    }

    private val isReVerificationOngoing by lazyFlag {
        requireActivity().intent?.getBooleanExtra(
            "IS_RE_VERIFICATION_ONGOING",
            false
        ) ?: false
    }

    private val isBdaFunctionGuarded by lazyFlag {
        requireActivity().intent?.getBooleanExtra(
            "IS_GUARDED_BDA_FUNCTION",
            false
        ) ?: false
    }

    private val shouldExitOngoingVerificationScreen by lazyFlag {
        requireActivity().intent?.getBooleanExtra(
            "EXTRA_SHOULD_EXIT_ONGOING_SCREEN",
            false
        ) ?: false
    }

    private val isBrn by lazyFlag {
        requireActivity().intent?.getBooleanExtra(
            "EXTRA_IS_BRN",
            false
        ) ?: false
    }

    override fun customerRestricted() = isCustomerRestricted

    override fun reVerificationOngoing() = isReVerificationOngoing

    override fun hideBottomLayout() {
        binding.bottomLayout.hide()
    }

    override fun showLoading() {
        binding.progressView.show()
    }

    override fun hideLoading() {
        binding.progressView.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.showLoading()
        // Sets the hosting activity's result to OK up front, so a caller waiting on it gets
        // RESULT_OK even if the user leaves with back, unless a later setResult replaces it.
        requireActivity().setResult(Activity.RESULT_OK)
        binding.exploreButton.setDebouncedClick { presenter.showRetry() }
    }

    override fun onPause() {
        // The presenter is notified before super.onPause(), while the fragment is still in its
        // resumed state.
        presenter.showFailure()
        super.onPause()
    }

    override fun onHomeClicked() {
        requireActivity().finish()
    }

    override fun closeScreen() {
        requireActivity().finish()
    }

    override fun openAccountInfo() {
        startActivity(AccountInfoActivity.createIntent(requireActivity(), true))
    }

    override fun openDashboardAfterVerification() {
        startActivity(
            DashboardActivity.createIntent(
                requireActivity(),
                launchAfterAccountUpgrade = true
            )
        )
    }

    override fun showRestrictedStatus() {
        // Only the two labels change here; the button keeps its current text, unlike
        // showOngoingStatus, which also relabels it.
        binding.ongoingHeaderLabel.text = getString(R.string.verification_restricted_ongoing_status_title)
        binding.ongoingDescriptionLabel.text =
            getString(R.string.verification_restricted_ongoing_status_desc)
    }

    override fun onEmailClicked() {
        // An ACTION_SENDTO intent with a mailto URI matches only apps that handle email addresses,
        // and the message is addressed to the support email string.
        startActivity(
            Intent.createChooser(
                Intent(
                    Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + getString(R.string.support_email))
                ),
                getString(R.string.account_send_email)
            )
        )
    }

    override fun showOngoingStatus() {
        with(binding) {
            ongoingHeaderLabel.text = getString(R.string.verificaiton_ongoing_header)
            ongoingDescriptionLabel.text = getString(R.string.verification_ongoing_desc)
            exploreButton.text = getString(R.string.verification_back_to_log_in)
        }
    }

    override fun onLoginClicked() {
        presenter.showEmptyState()
    }

    override fun shouldExit() = shouldExitOngoingVerificationScreen

    override fun onLoginRefreshed() {
        // Makes the same two presenter calls as onPause followed by onViewCreated, in that order.
        presenter.showFailure()
        presenter.showLoading()
    }

    override fun onRetryClicked() {
        presenter.showSuccess()
    }

    override fun brnFlow() = isBrn

    override fun showAccountErrors(errorMessages: List<String>) {
        with(VerifyAccountErrorDialog()) {
            arguments = Bundle().apply {
                // A Bundle needs an ArrayList, so the list is copied; an empty list stores an
                // empty array under EXTRA_MESSAGES.
                putStringArrayList("EXTRA_MESSAGES", ArrayList(errorMessages))
            }
            // Shown through this fragment's child fragment manager and tagged with the dialog's
            // class name, so the dialog belongs to this fragment rather than the activity.
            show(this@OngoingVerificationFragment.childFragmentManager, VerifyAccountErrorDialog::class.java.name)
        }
    }

    override fun presenterView(): TransferStatusView {
        // Returns the same scoped instance as getResultHandler.
        return presenter
    }

    override fun showApplicationRejected() {
        with(ApplicationRejectedDialog()) {
            show(this@OngoingVerificationFragment.childFragmentManager, ApplicationRejectedDialog::class.java.name)
        }
    }

    override fun openDashboard() {
        // Unlike openDashboardAfterVerification, launchAfterAccountUpgrade is left to
        // createIntent's default.
        startActivity(
            DashboardActivity.createIntent(
                requireActivity()
            )
        )
    }

    override fun openCreateAccount() {
        startActivity(CreateAccountActivity.createIntent(requireActivity()))
    }
}
