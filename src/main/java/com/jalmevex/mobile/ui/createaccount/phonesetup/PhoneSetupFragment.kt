/*
 * Runs the phone-number step of account creation. Phone edits and debounced submit and back clicks
 * go to a presenter from the fragment's Koin scope. The presenter reports back through the view
 * methods here to toggle progress, show the username header and errors, and navigate.
 * onViewCreated sets up the listeners and then starts the presenter. onDestroyView removes the
 * text watchers and disposes the presenter before the view goes away.
 */
package com.jalmevex.mobile.ui.createaccount.phonesetup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.AnalyticsTracker
import unnamed.BaseConfirmationFragment
import unnamed.FragmentPhoneSetupBinding
import unnamed.PhoneSetupPresenterContract
import unnamed.PhoneSetupView
import unnamed.UsernameProvider
import unnamed.hide
import unnamed.hideKeyboard
import unnamed.lifecycleAwareLazy
import unnamed.setOnDebouncedClickListener
import unnamed.show
import unnamed.clear
import unnamed.onTextChanged

class PhoneSetupFragment :
    BaseConfirmationFragment<FragmentPhoneSetupBinding>(FragmentPhoneSetupBinding::inflate),
    PhoneSetupView {
    val navController: NavController by lifecycleAwareLazy { findNavController() }
    /**
     * parametersOf(this) hands this fragment to the scoped factory as its PhoneSetupView, so the
     * presenter holds a reference back to this screen.
     */
    override val presenterLazy: PhoneSetupPresenterContract by lifecycleScope.inject {
        parametersOf(this)
    }
    /**
     * The presenter itself receives confirmation results from the base class.
     */
    override fun getResultHandler() = presenterLazy

    private val analyticsLazy: AnalyticsTracker by lifecycleScope.inject()
    /**
     * Scoped to the host activity, so every fragment of that activity gets the same instance.
     */
    override val viewModel: UsernameProvider by activityViewModels()

    override fun showUsername(username: String) {
        // The username fills the placeholder in the header format string.
        binding.headerLabel.text = getString(
            R.string.registration_phone_setup_header, username
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // Listeners are attached first, so input is routed to the presenter once it starts.
        presenterLazy.start()
    }

    private fun setupListeners() {
        binding.phoneInput.onTextChanged { presenterLazy.onPhoneChanged(it) }
        binding.submitButton.setOnDebouncedClickListener { presenterLazy.onSubmitClicked() }
        binding.backButton.setOnDebouncedClickListener { presenterLazy.onBackClicked() }
    }

    override fun hideProgress() {
        binding.progressView.hide()
    }

    override fun showProgress() {
        binding.progressView.show()
    }

    override fun trackScreenView() {
        analyticsLazy.launchTarget(requireActivity(), "Phone Setup")
    }

    override fun clearPhoneInput() {
        binding.phoneInput.clear()
    }

    override fun showPhoneError(errorMessage: String?) {
        // A null message is the number's own check failing: the keyboard is hidden and the field says so.
        if (errorMessage != null) binding.phoneInput.setError(errorMessage)
        else {
            binding.phoneInput.hideKeyboard()
            binding.phoneInput.setError(getString(R.string.phone_setup_phone_invalid))
        }
    }

    override fun showPhoneAlreadyUsed(message: String?) {
        // Without a message, the field shows the generic already-used text.
        binding.phoneInput.setError(message ?: getString(R.string.phone_setup_phone_already_used))
    }

    override fun onLoginRefreshed() {
    }

    override fun onDestroyView() {
        // Both run before super, while the binding is still usable.
        binding.phoneInput.removeTextWatchers()
        presenterLazy.dispose()
        super.onDestroyView()
    }

    override fun navigateBack() {
        navController.popBackStack()
    }

    override fun navigateToPasswordSetup() {
        navController.navigate(R.id.action_phoneSetupFragment_to_passwordSetupFragment)
    }

    override fun navigateToUsername() {
        // Pops back to the username destination and keeps it on the stack (inclusive = false).
        navController.popBackStack(R.id.usernameFragment, false)
    }
}
