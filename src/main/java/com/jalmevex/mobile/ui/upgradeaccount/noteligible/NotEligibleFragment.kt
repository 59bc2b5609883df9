/*
 * Shows the account-upgrade "not eligible" screen. On creation it resets the activity's top bar
 * and clears its step indicator, progress, label and title. A debounced button press goes to the
 * injected presenter, and navigateBack opens the dashboard. All dependencies come lazily from this
 * fragment's Koin scope, with the fragment or its activity passed in as parameters.
 */
package com.jalmevex.mobile.ui.upgradeaccount.noteligible

import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.ui.dashboard.DashboardActivity
import com.jalmevex.mobile.databinding.FragmentNotEligibleBinding
import org.koin.core.parameter.parametersOf
import unnamed.AnalyticsScreen
import unnamed.BaseSnackbarFragment
import unnamed.ControllerListener
import unnamed.IndicatorPresenter
import unnamed.NotEligibleView
import unnamed.TopBarConfigurator
import unnamed.clickWithDebounce
import unnamed.getKoinScope

class NotEligibleFragment: BaseSnackbarFragment<FragmentNotEligibleBinding>(FragmentNotEligibleBinding::inflate), NotEligibleView {
    /**
     * Passes this fragment as the NotEligibleView, so the delegate built in the module calls back
     * into it.
     */
    private val presenter: ControllerListener by getKoinScope().inject { parametersOf(this) }
    private val analyticsTracker: AnalyticsScreen by getKoinScope().inject()
    /**
     * The lazy delegate resolves on first access, and requireActivity() throws if the fragment is
     * not attached by then.
     */
    private val indicatorConfigurator: IndicatorPresenter by getKoinScope().inject { parametersOf(requireActivity()) }
    private val topBarConfigurator: TopBarConfigurator by getKoinScope().inject { parametersOf(requireActivity()) }

    override fun onLifecycleCreate() {
        topBarConfigurator.reset()
        // Clear the step indicator and the Next bar shown by the hosting activity
        indicatorConfigurator.host.hideStepIndicator()
        indicatorConfigurator.host.resetStepProgress()
        indicatorConfigurator.host.hideStepLabel()
        indicatorConfigurator.host.setStepTitle(null)
    }

    /**
     * Nothing on this screen depends on login state.
     */
    override fun onLoginRefreshed() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.navigateHomeButton.clickWithDebounce {
            presenter.start()
        }
        presenter.stop()
    }

    override fun navigateBack() {
        // Only starts the dashboard and does not finish the current activity.
        startActivity(DashboardActivity.createIntent(requireContext()))
    }

    override fun trackScreenView() {
        analyticsTracker.launchTarget(requireActivity(), "Not Eligible")
    }
}
