/*
 * Shows the credit-scoring activation screen and hands its button taps and lifecycle events to a
 * presenter that is injected with this fragment as its view. onViewCreated reads launch flags and
 * password-change data from the host activity's intent, wires the activate and later buttons, then
 * calls onShow. The presenter answers through the view callbacks, which toggle the progress views,
 * navigate to the in-progress or score screen, or start the dashboard. onDestroyView sends onHide
 * so the presenter is told before the view is torn down.
 */
package com.jalmevex.mobile.ui.creditscore.activate

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentActivateCreditScoringBinding
import com.jalmevex.mobile.domain.passwordchange.SecretChangeInformation
import com.jalmevex.mobile.ui.dashboard.DashboardActivity
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.ActivateCreditScoringView
import unnamed.AppView
import unnamed.BaseSnackbarFragment
import unnamed.ScreenLifecycleCallbacks
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.gone
import unnamed.setOnDebouncedClickListener
import unnamed.visible

class ActivateCreditScoringFragment :
    BaseSnackbarFragment<FragmentActivateCreditScoringBinding>(
        FragmentActivateCreditScoringBinding::inflate,
    ), ActivateCreditScoringView {

    companion object {
        const val UNSET_CODE = 0
    }

    /**
     * Built with the host activity as its parameter, and only used when the screen was opened from
     * inside the app.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject {
        parametersOf(requireActivity())
    }
    /**
     * False when the activity intent or its extras are missing or the key is absent; when true it
     * hides the later button and turns on the custom title and back action.
     */
    private val fromInsideTheApp by fragmentLazy {
        requireActivity().intent?.extras?.getBoolean("FROM_INSIDE") ?: false
    }
    private val fromLoansPage by fragmentLazy {
        requireActivity().intent?.extras?.getBoolean("FROM_LOANS_PAGE") ?: false
    }
    private val remittanceNavigator: AppView by lifecycleScope.inject()

    /**
     * The module's factory receives this fragment through parametersOf and uses it as the
     * ActivateCreditScoringView for every callback.
     */
    val presenter: ScreenLifecycleCallbacks by
    lifecycleScope.inject {
        parametersOf(this)
    }

    private val navController by fragmentLazy {
        findNavController()
    }

    override fun showEmptyState() {
        binding.loading.gone()
    }

    lateinit var secretChangeInformation: SecretChangeInformation

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // With no parcel under the key, this falls back to a value marking no secret change as
        // required, so navigateBack always has something to hand the dashboard.
        secretChangeInformation =
            requireActivity().intent?.extras?.getParcelable<SecretChangeInformation>("PARAM_FORCE_SECRET_UPDATE")
                ?: SecretChangeInformation(
                    isSecretChangeRequired = false,
                )
        binding.nextTimeButton.isVisible = fromInsideTheApp.not()
        // Activate maps to onReset and the later button maps to onRetry; onShow runs only after
        // both listeners are set.
        binding.activateButton.setOnDebouncedClickListener {
            presenter.onReset()
        }
        binding.nextTimeButton.setOnDebouncedClickListener {
            presenter.onRetry()
        }
        presenter.onShow()
    }

    override fun showContent() {
        navController.navigate(
            R.id.action_activateCreditScoringFragment_to_creditScoreInProgressFragment,
            Bundle(),
        )
    }

    override fun showLoading() {
        binding.progressLayout.visible()
    }

    override fun hideLoading() {
        binding.progressLayout.gone()
    }

    override fun showRetry() {
        binding.loading.visible()
    }

    override fun onDismiss() {
        remittanceNavigator.launchTarget(requireActivity(), "Remittance - Instructions")
    }

    override fun onActivityReady() {
        if (fromInsideTheApp) {
            topBarConfigurator.setTitle(getString(R.string.credit_score_navigation_title))
            // Back closes the whole host activity rather than popping the navigation stack.
            topBarConfigurator.activityProvider.getTopBar().setBackButtonAction {
                requireActivity().finish()
            }
        }
    }

    /**
     * Re-runs the presenter's start flow once the login has been refreshed.
     */
    override fun onLoginRefreshed() {
        presenter.onShow()
    }

    override fun showPrompt() {
        navController.navigate(
            R.id.action_activateCreditScoringFragment_to_creditScoreFragment,
            Bundle().apply {
                // Passes the loans-page launch flag on under the destination's own key.
                putBoolean("fromLoans", fromLoansPage)
            },
        )
    }

    override fun navigateBack() {
        // On from the login's offer to the home, with what the login hands the dashboard on its other path.
        startActivity(
            DashboardActivity.createIntent(
                context = requireContext(),
                secretChangeInformation = secretChangeInformation,
                isFromPostLogin = true,
                showFeatureShowcase = true,
            ),
        )
    }

    override fun onDestroyView() {
        // The presenter is told before the base class tears down the view.
        presenter.onHide()
        super.onDestroyView()
    }
}
