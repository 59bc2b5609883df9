/*
 * Lets the user pick between the regular and brn options and acts on that choice. When the step's
 * onPrevious callback fires, it reads the two buttons and forwards the pick to a Koin-scoped
 * presenter. The presenter answers through this fragment's view methods, which either navigate to
 * the brn step or start the ongoing verification activity. The analytics tracker, top bar and
 * indicator are resolved lazily from the fragment's lifecycle scope, and the last two are built
 * with the hosting activity.
 */
package com.jalmevex.mobile.ui.upgradeaccount.brnuser

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentBrnOrRegularProspectBinding
import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationActivity
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.inject
import unnamed.BrnOrRegularProspectPresenterContract
import unnamed.AnalyticsScreen
import unnamed.ApplicationStore
import unnamed.BaseSnackbarFragment
import unnamed.IndicatorPresenter
import unnamed.BrnOrRegularProspectView
import unnamed.StepNavigationCallbacks
import unnamed.TopBarConfigurator
import unnamed.setProgress

class BrnOrRegularProspectFragment :
    BaseSnackbarFragment<FragmentBrnOrRegularProspectBinding>(FragmentBrnOrRegularProspectBinding::inflate),
    BrnOrRegularProspectView, StepNavigationCallbacks {

    /**
     * The store is scoped to the activity, so every fragment in the same activity shares it.
     */
    override val viewModel: ApplicationStore by activityViewModels()
    /**
     * Resolved on first use; lazy(this) locks on the fragment itself.
     */
    val navigationController: NavController by lazy(this) {
        findNavController()
    }

    /**
     * NONE mode skips locking, so these delegates must be read only from the main thread, as the
     * lifecycle callbacks here are.
     */
    private val analyticsTracker: AnalyticsScreen by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE)
    /**
     * requireActivity() throws if this is first read while the fragment is detached.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(requireActivity())
    }
    /**
     * The fragment itself is the BrnOrRegularProspectView the presenter reports back to.
     */
    private val presenter by lifecycleScope.inject<BrnOrRegularProspectPresenterContract>(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(this)
    }
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(requireActivity())
    }

    /**
     * Presenter callback that moves on to the brn step.
     */
    override fun onResultReady() {
        navigationController.navigate(R.id.action_brnOrRegularProspectFragment_to_brnFragment)
    }

    override fun onPause() {
        super.onPause()
        // Resets the shared activity indicator to zero so the next screen does not inherit this
        // step's progress.
        indicatorConfigurator.indicatorContainer.setProgress(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsTracker.trackScreen(requireActivity(), "Brn Or Regular Prospect")
    }

    override fun onLifecycleCreate() {
        // Sets the activity-level top bar and indicator each time this hook runs.
        topBarConfigurator.title = getString(R.string.registration_verify_account)
        indicatorConfigurator.indicatorContainer.run {
            hideKeyboardFrom()
            showEmpty()
            showContent()
            setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_top_rounded))
        }
    }

    override fun onNext() {
        // Pops up the back stack instead of advancing to a new destination.
        navigationController.navigateUp()
    }

    override fun onBack() {
        // Goes to the nationality screen through an explicit action rather than popping the stack.
        navigationController.navigate(R.id.action_brnOrRegularProspectFragment_to_nationalityFragment)
    }

    // Regular is checked first; with neither option selected nothing happens
    override fun onPrevious() {
        if (binding.regularButton.isChecked)
            presenter.onHide()
        else if (binding.brnButton.isChecked)
            presenter.onShow()
    }

    override fun showSuccess() {
        // This fragment is not finished here, so it stays behind the new activity.
        startActivity(
            OngoingVerificationActivity.createIntent(requireContext())
        )
    }

    /**
     * A login refresh changes nothing on this screen.
     */
    override fun onLoginRefreshed() {}
}
