/*
 * A username entry screen in the account creation flow that acts as the passive view for a
 * presenter taken from the fragment's Koin scope. Text changes, submit clicks and back clicks are
 * forwarded to the presenter, which calls back into this view to show or hide progress, set input
 * errors, reset the input, or navigate. The presenter's onStart is called only after all listeners
 * are wired in onViewCreated. In onDestroyView the text watchers are removed and onStop is called
 * before super.onDestroyView runs.
 */
package com.jalmevex.mobile.ui.createaccount.usernamesetup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.jalmevex.mobile.R
import unnamed.BaseSnackbarFragment
import unnamed.CreateAccountAnalytics
import unnamed.CreateAccountViewModel
import unnamed.FragmentUsernameSetupBinding
import unnamed.SearchActionsPresenter
import unnamed.SearchActionsView
import unnamed.findNavController
import unnamed.getKoinScope
import unnamed.hide
import unnamed.lazyFragmentValue
import unnamed.parametersOf
import unnamed.setDebouncedClickListener
import unnamed.show
import unnamed.reset

class UsernameSetupFragment : BaseSnackbarFragment<FragmentUsernameSetupBinding>(
    FragmentUsernameSetupBinding::inflate
), SearchActionsView {

    private val navigationController by lazyFragmentValue(this) {
        findNavController(this)
    }

    /**
     * The fragment passes itself as the injection parameter, so the presenter built in the module
     * receives this view as its second constructor argument.
     */
    private val presenter: SearchActionsPresenter by getKoinScope().inject { parametersOf(this) }
    private val createAccountAnalytics: CreateAccountAnalytics by getKoinScope().inject()

    private val createAccountViewModel: CreateAccountViewModel by activityViewModels()

    /**
     * Exposes the activity-scoped view model, so the account data gathered here is shared with the
     * other steps of the flow hosted by the same activity.
     */
    override fun getCallback(): CreateAccountViewModel {
        return createAccountViewModel
    }

    override fun onLoginRefreshed() {
    }

    override fun resetInput() {
        binding.usernameInput.reset()
    }

    override fun trackScreenView() {
        createAccountAnalytics.launchTarget(requireActivity(), "Username Setup")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every change to the username text is handed straight to presenter.showCode, so
        // validation feedback follows each edit rather than waiting for submit.
        binding.usernameInput.addAfterChangeListener { presenter.showCode(it) }

        binding.submitButton.setDebouncedClickListener {
            presenter.onSubmitClicked()
        }

        binding.backButton.setDebouncedClickListener {
            presenter.onBackClicked()
        }

        presenter.onStart()
    }

    override fun showProgress() {
        binding.progressView.show()
    }

    override fun hideProgress() {
        binding.progressView.hide()
    }

    override fun navigateToEnterInvite() {
        navigationController.navigate(R.id.action_usernameSetupFragment_to_enterInviteFragment, null, null)
    }

    /**
     * A null error from the presenter falls back to the generic username_setup_error string, so
     * the input never shows an empty error.
     */
    override fun showUsernameError(error: String?) {
        binding.usernameInput.setError(error ?: getString(R.string.username_setup_error))
    }

    override fun navigateBack() {
        navigationController.navigateUp()
    }

    override fun showUsernameLengthError() {
        binding.usernameInput.setError(R.string.error_username_length)
    }

    override fun showSpecialCharsError() {
        binding.usernameInput.setError(R.string.error_username_special_chars)
    }

    override fun onDestroyView() {
        // Watchers are removed first, so no further text change can reach the presenter after
        // onStop has been called.
        binding.usernameInput.removeTextWatchers()
        presenter.onStop()
        super.onDestroyView()
    }

}
