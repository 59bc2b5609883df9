/*
 * Screen for entering an invite code that passes each button click and text change to a presenter
 * and implements the ProspectActionsView callbacks the presenter can call back into. The presenter
 * comes from the fragment's lifecycle scope with the fragment itself as its parameter. It is
 * started at the end of onViewCreated and stopped in onDestroyView before the base class tears
 * down, so presenter callbacks that use the binding belong between those two points.
 */
package com.jalmevex.mobile.ui.createaccount.invite

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentEnterInviteCodeBinding
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.ApplicationView
import unnamed.BaseSnackbarFragment
import unnamed.PasscodeSetupAnalytics
import unnamed.ProspectActionsView
import unnamed.UsernameProvider
import unnamed.debounce
import unnamed.fadeOut
import unnamed.inject
import unnamed.lifecycleLazy
import unnamed.onClick
import unnamed.show
import unnamed.clear

class EnterInviteFragment :
    BaseSnackbarFragment<FragmentEnterInviteCodeBinding>(FragmentEnterInviteCodeBinding::inflate),
    ProspectActionsView {

    private val navController: NavController by lifecycleLazy { findNavController() }
    /**
     * NONE skips synchronization, so the presenter must only be accessed from a single thread.
     */
    private val presenter: ApplicationView by lifecycleScope.inject(
        mode = LazyThreadSafetyMode.NONE,
        parameters = { parametersOf(this@EnterInviteFragment) }
    )
    /**
     * Taken from the same lifecycle scope without parameters; only showHelp uses it.
     */
    private val helpLauncher: PasscodeSetupAnalytics by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Shared with the hosting activity, so other fragments of that activity see the same instance.
     */
    override val viewModel: UsernameProvider by activityViewModels()

    /**
     * Does nothing on this screen.
     */
    override fun onLoginRefreshed() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.run {

            // Each text change goes straight to the presenter, with no validation here.
            inviteCodeInput.addAfterChangeListener {
                presenter.showErrorMessage(it)
            }

            backButton.onClick {
                presenter.refresh()
            }

            openInstructionButton.onClick {
                presenter.showLoading()
            }

            openInstructionButton.debounce()

            submitButton.onClick {
                presenter.onResume()
            }

            skipButton.onClick {
                presenter.hideLoading()
            }

        }

        // Called after every listener is attached, so any callback the presenter triggers finds
        // the view ready.
        presenter.onStart()
    }

    override fun showError(message: String?) {
        binding!!.run {
            inviteCodeInput.also {
                // A null message falls back to the generic wrong-code string resource.
                it.setError(message ?: getString(R.string.enter_invite_wrong_code))
            }
        }
    }

    override fun navigateToInstructions() {
        navController.navigate(R.id.action_enterInviteFragment_to_enterInviteInstructionFragment, null, null)
    }

    override fun showProgress() {
        binding!!.run {
            progressView.show()
        }
    }

    override fun hideProgress() {
        binding!!.run {
            progressView.fadeOut()
        }
    }

    override fun showHelp() {
        helpLauncher.launchTarget(requireActivity(), "Enter Invite Code")
    }

    override fun clearInput() {
        binding!!.inviteCodeInput.clear()
    }

    override fun navigateBack() {
        navController.navigateUp()
    }

    override fun navigateToPhoneSetup() {
        navController.navigate(R.id.action_enterInviteFragment_to_phoneSetupFragment, null, null)
    }

    override fun navigateToUsername() {
        // Pops back to usernameFragment and keeps it on the stack; if it is not on the back stack,
        // nothing is popped.
        navController.popBackStack(R.id.usernameFragment, false)
    }

    override fun onDestroyView() {
        binding!!.run {
            // Watchers are removed before the presenter stops, so no later text change reaches a
            // stopped presenter.
            inviteCodeInput.removeTextWatchers()
        }

        // Pairs with the onStart call in onViewCreated.
        presenter.onStop()

        super.onDestroyView()
    }
}
