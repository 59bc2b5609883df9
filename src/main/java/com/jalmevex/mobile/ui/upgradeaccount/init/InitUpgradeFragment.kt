/*
 * Shows the entry screen of the account-upgrade flow and turns the host activity's intent into
 * screen state for an injected presenter. The fragment passes itself to the presenter as a Koin
 * parameter and implements InitUpgradeViewContract, whose overrides either change this screen's
 * texts, buttons and progress view or move to another destination or activity. Four boolean flags
 * and the secret-change information are read from the activity intent. The presenter is started
 * with showConfirmation in onViewCreated and stopped with showFailure in onDestroyView, and
 * onLoginRefreshed runs the same pair again. Padding updates from the host activity are subscribed
 * on resume and dropped on pause.
 */
package com.jalmevex.mobile.ui.upgradeaccount.init

import org.koin.androidx.scope.lifecycleScope
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentInitUpgradeBinding
import com.jalmevex.mobile.domain.passwordchange.SecretChangeInformation
import com.jalmevex.mobile.ui.dashboard.DashboardActivity
import com.jalmevex.mobile.ui.dialogs.SecretExpiredDialog
import com.jalmevex.mobile.ui.dialogs.UpdateToPasscodeDialog
import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.AnalyticsScreen
import unnamed.ApplicationStore
import unnamed.BaseSnackbarFragment
import unnamed.IndicatorPresenter
import unnamed.InitUpgradeContract
import unnamed.InitUpgradeViewContract
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.gone
import unnamed.runFragmentAction
import unnamed.setThrottledOnClickListener
import unnamed.visible
import unnamed.retrySignal

@Suppress("TooManyFunctions")
class InitUpgradeFragment :
    BaseSnackbarFragment<FragmentInitUpgradeBinding>(FragmentInitUpgradeBinding::inflate),
    InitUpgradeViewContract {

    private val navigationController by fragmentLazy { findNavController() }
    /**
     * Resolved from the fragment's Koin lifecycle scope, with this fragment as its parameter.
     */
    private val presenter by lifecycleScope.inject<InitUpgradeContract> { parametersOf(this) }
    private val analyticsTracker by lifecycleScope.inject<AnalyticsScreen>()
    /**
     * Both configurators are built with the host activity, which requireActivity only gives while
     * the fragment is attached; they are first read in onResume.
     */
    private val indicatorConfigurator by lifecycleScope.inject<IndicatorPresenter> { parametersOf(requireActivity()) }
    private val topBarConfigurator by lifecycleScope.inject<TopBarConfigurator> { parametersOf(requireActivity()) }
    private val sharedViewModel by activityViewModels<ApplicationStore>()

    /**
     * Each flag is false when the activity intent or its extra is missing.
     */
    private val isCustomerRestricted by fragmentLazy { requireActivity().intent?.getBooleanExtra("EXTRA_IS_RESTRICTED", false) ?: false }
    private val isAccountSuspended by fragmentLazy { requireActivity().intent?.getBooleanExtra("EXTRA_IS_ACCOUNT_SUSPENDED", false) ?: false }
    private val isVerificationRejected by fragmentLazy { requireActivity().intent?.getBooleanExtra("EXTRA_IS_VERIFICATION_REJECTED", false) ?: false }
    private val shouldNavigateToDashboard by fragmentLazy { requireActivity().intent?.getBooleanExtra("EXTRA_SHOULD_NAVIGATE_TO_DASHBOARD", false) ?: false }
    /**
     * This getter reads the intent on every access, so after either dialog below removes the
     * extra, the next read returns SecretChangeInformation(false).
     */
    private val secretChangeInformation: SecretChangeInformation
        get() = requireActivity().intent?.extras?.getParcelable<SecretChangeInformation>("PARAM_FORCE_SECRET_UPDATE")
            ?: SecretChangeInformation(false)
    /**
     * Holds only the padding subscription; it is cleared in onPause and again in onDestroyView.
     */
    private val disposables = CompositeDisposable()

    override fun showProgress() {
        binding.progressView.visible()
    }

    /**
     * Every resume reconfigures the top bar and hides the step, progress and title indicators with
     * no steps set; the cast below requires the host activity to implement SettingsView.
     */
    override fun onResume() {
        super.onResume()
        topBarConfigurator.configure()
        val indicator = indicatorConfigurator
        indicator.indicatorView.hideStepIndicator()
        indicator.indicatorView.hideProgressIndicator()
        indicator.indicatorView.hideIndicatorTitle()
        indicator.indicatorView.setIndicatorSteps(null)
        // Applies the bottom padding published by the host activity.
        disposables += (requireActivity() as SettingsView).retrySignal.subscribe { padding ->
            binding.initUpgradeScrollView.updatePadding(bottom = padding)
        }
    }

    /**
     * Ends the padding subscription made in onResume, so each resume holds one subscription rather
     * than stacking them.
     */
    override fun onPause() {
        disposables.clear()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.activateButton.setThrottledOnClickListener { presenter.showSuccess() }
        // RESULT_OK is set as soon as the view exists, so the activity reports OK to its caller
        // even if the user leaves without pressing a button.
        requireActivity().setResult(Activity.RESULT_OK)
        // When the intent lacks the extra, the presenter gets SecretChangeInformation(false).
        presenter.showConfirmation(secretChangeInformation)
    }

    override fun hideProgress() {
        binding.progressView.gone()
    }

    /**
     * The dialog is a child of this fragment, tagged with its class name.
     */
    override fun showUpdateToPasscodeDialog() {
        runFragmentAction {
            requireActivity().intent.removeExtra("PARAM_FORCE_SECRET_UPDATE")
            UpdateToPasscodeDialog().show(childFragmentManager, UpdateToPasscodeDialog::class.java.name)
        }
    }

    /**
     * Same order as showUpdateToPasscodeDialog; only the dialog differs.
     */
    override fun showChangeSecretDialog() {
        runFragmentAction {
            requireActivity().intent.removeExtra("PARAM_FORCE_SECRET_UPDATE")
            SecretExpiredDialog().show(childFragmentManager, SecretExpiredDialog::class.java.name)
        }
    }

    /**
     * Only starts the dashboard; this activity is not finished here.
     */
    override fun close() {
        startActivity(
            DashboardActivity.createIntent(
                context = requireContext()
            )
        )
    }

    /**
     * Moves to the personal-details step with isFromEdit false.
     */
    override fun showLoading() {
        navigationController.navigate(R.id.action_initUpgradeFragment_to_personalDetailsFragment, Bundle().apply { putBoolean("isFromEdit", false) }, null)
    }

    /**
     * Ends the whole host activity, which returns the RESULT_OK set in onViewCreated.
     */
    override fun showRetry() {
        requireActivity().finish()
    }

    /**
     * Opens the ongoing-verification activity without finishing this one.
     */
    override fun scrollToTop() {
        startActivity(OngoingVerificationActivity.createIntent(requireContext()))
    }

    /**
     * Records this screen for analytics under the name "Init upgrade".
     */
    override fun refreshList() {
        analyticsTracker.trackScreen(requireActivity(), "Init upgrade")
    }

    /**
     * Navigates to the reminders destination, passing isUpgrade through as its argument.
     */
    override fun setRefreshing(isUpgrade: Boolean) {
        navigationController.navigate(R.id.action_initUpgradeFragment_to_remindersFragment, bundleOf("isUpgrade" to isUpgrade), null)
    }

    override fun onDestroyView() {
        // The presenter is stopped while the binding still exists, before super tears the view
        // down.
        presenter.showFailure()
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Maps the contract's queries to intent flags: hasItems is the restricted flag, isLoading the
     * dashboard flag, isEnabled the suspended flag and isActive the rejected flag.
     */
    override fun hasItems() = isCustomerRestricted
    override fun isLoading() = shouldNavigateToDashboard
    override fun isEnabled() = isAccountSuspended
    override fun isActive() = isVerificationRejected
    /**
     * Returns the activity-scoped ApplicationStore, the same instance any fragment of this
     * activity gets.
     */
    override fun getApplicationStore() = sharedViewModel

    override fun onLoginRefreshed() {
        // The presenter is stopped first so the earlier run does not overlap the new one, which
        // restarts with the secret-change information the intent holds now.
        presenter.showFailure()
        presenter.showConfirmation(secretChangeInformation)
    }

    /**
     * Restricted-customer layout: the home button gets a back-to-home label and calls
     * presenter.showForm, and the primary button asks for an ID upload.
     */
    override fun showUpgradeScreen() {
        with(binding) {
            homeButton.visible()
            homeButton.text = getString(R.string.translate_back_to_home)

            homeButton.setThrottledOnClickListener {
                presenter.showForm()
            }

            activateButton.text = getString(R.string.verification_restricted_status_upload_id)

            verifyHeaderLabel.text = getString(R.string.verification_restricted_status_header_title)
            verifyDescriptionLabel.text = getString(R.string.verification_restricted_status_header_desc)
            image.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.blob_bicycle))
        }
    }

    /**
     * Suspended-account layout changes only the three texts; the home button and image keep
     * whatever state they already have.
     */
    override fun showEmpty() {
        with(binding) {
            activateButton.text = getString(R.string.verification_account_suspended_upgrade_account)
            verifyHeaderLabel.text = getString(R.string.verification_account_suspended_title)
            verifyDescriptionLabel.text = getString(R.string.verification_account_suspended_desc)
        }
    }

    /**
     * Rejected layout shows the home button wired to presenter.showForm but, unlike
     * showUpgradeScreen, leaves its label as it was.
     */
    override fun showVerificationRejectedScreen() {
        with(binding) {
            homeButton.visible()
            homeButton.setThrottledOnClickListener {
                presenter.showForm()
            }

            activateButton.text = getString(R.string.verification_rejected_verify_again_button)
            verifyHeaderLabel.text = getString(R.string.verification_rejected_status_header)
            verifyDescriptionLabel.text = getString(R.string.verification_rejected_status_desc)
            image.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.blob_bicycle))
        }
    }
}
