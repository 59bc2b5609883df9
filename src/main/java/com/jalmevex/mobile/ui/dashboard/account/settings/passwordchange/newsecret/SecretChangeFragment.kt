/*
 * Collects a new passcode on a pin keyboard, entered twice, and hands the result to the injected
 * presenter, which drives the screen back through the view callbacks below. The current password
 * arrives in the fragment arguments and is passed to the presenter when the view is created.
 * TwoStepPasscodeHandler calls showCreatePin after the first entry. It then asks the presenter to
 * change the password when both entries match, or calls onNextClicked when they differ. Presenter
 * callbacks reset the entry, show dialogs, toggle the progress view or leave the screen.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.newsecret

import android.os.Bundle
import android.view.View
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.basepasscode.TwoStepPasscodeHandler
import com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.success.ChangeSecretSuccessDialog
import com.jalmevex.uicomponents.pinkeyboard.PinKeyboardType
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseConfirmationFragment
import unnamed.ModelMarker
import unnamed.OnboardingView
import unnamed.PasscodeFieldsHolder
import unnamed.PasswordChangePresenterContract
import unnamed.PasswordChangeBinding
import unnamed.TopBarConfigurator
import unnamed.clickWithDebounce
import unnamed.fragmentLazy
import unnamed.hideView
import unnamed.navControllerOf
import unnamed.showView

class SecretChangeFragment: BaseConfirmationFragment<PasswordChangeBinding>(PasswordChangeBinding::inflate), OnboardingView {

    /**
     * The presenter receives this fragment as its parameter, so it can call back into the view
     * methods.
     */
    private val presenter: PasswordChangePresenterContract by lifecycleScope.inject { parametersOf(this) }
    private val analyticsTracker: ModelMarker by lifecycleScope.inject()
    private val navController: NavController by fragmentLazy { navControllerOf(this) }
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }

    private val passcodeView by fragmentLazy { PasscodeFieldsHolder(binding.passcodeFields) }
    private val passcodeHandler by fragmentLazy {
        TwoStepPasscodeHandler(
            passcodeView = passcodeView,
            onPasscodeEnteredFirstTime = ::showCreatePin,
            onPasscodesMatch = resultHandler::changePassword,
            onPasscodesDoNotMatch = resultHandler::onNextClicked
        )
    }
    /**
     * The JvmName keeps this getter from clashing on the JVM with the overridden
     * getResultHandler(), which has the same name and no parameters.
     */
    private val resultHandler: PasswordChangePresenterContract
        @JvmName("passwordChangeHandler") get() = presenter

    override fun getResultHandler() = presenter

    override fun showConfirmation() {
        showView(binding.invalidPasscodeLabel)
    }

    /**
     * Called after the first entry: clears the fields and switches the texts to the confirmation
     * step.
     */
    override fun showCreatePin() {
        passcodeView.passcodeFields.reset()

        binding.headerLabel.text = getString(R.string.passcode_change_confirm_header)
        binding.paragraphLabel.text = getString(R.string.passcode_change_confirm_description)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsTracker.launchTarget(requireActivity(), "Change password - new password")

        (arguments)?.let { fragmentArgs ->
            val currentPass = fragmentArgs.getString("CURRENT_PASSWORD_EXTRA")
            // A missing argument leaves the presenter's current password unset.
            if (currentPass != null) resultHandler.setCurrentPassword(currentPass)
        }

        binding.backButton.clickWithDebounce {
            navController.popBackStack()
        }

        binding.passcodeKeyboardView.apply {
            setPinKeyboardListener(passcodeHandler)
            // Keyboard input goes straight to the two-step handler.
            setPinKeyboardType(PinKeyboardType.WITH_BACK_ONLY)
        }
    }

    /**
     * Resets the handler to its first step and restores the new-passcode texts, so entry starts
     * over.
     */
    override fun showLoading() {
        passcodeHandler.reset()
        binding.headerLabel.text = getString(R.string.passcode_change_new_header)
        binding.paragraphLabel.text = getString(R.string.passcode_change_new_description)
    }

    /**
     * Shows the success dialog, using its class name as the tag.
     */
    override fun hideLoading() {
        ChangeSecretSuccessDialog().show(parentFragmentManager, ChangeSecretSuccessDialog::class.java.name)
    }

    override fun showProgress() {
        showView(binding.progressView)
    }

    override fun hideProgress() {
        hideView(binding.progressView)
    }

    /**
     * Walks the back stack from the top, skipping this entry and any NavGraph entries, to find the
     * screen below. With the stack [graph, SettingsFragment, this], the found entry is
     * SettingsFragment and the activity finishes. With nothing below, previousEntry stays null and
     * the stack is popped.
     */
    override fun showError() {
        val backStackHistory: Iterator<NavBackStackEntry> = navController.backStack.descendingIterator()
        // skip the current destination
        if (backStackHistory.hasNext()) {
            backStackHistory.next()
        }
        var previousEntry: NavBackStackEntry? = null
        while (backStackHistory.hasNext()) {
            val entry = backStackHistory.next()
            if (entry.destination !is NavGraph) {
                previousEntry = entry
                break
            }
        }
        if (previousEntry?.destination?.label == "SettingsFragment") {
            activity?.finish()
        } else {
            navController.popBackStack()
        }
    }

    override fun onLifecycleCreate() {
        topBarConfigurator.configure()

        // The top bar's back button goes through the presenter, unlike backButton, which pops the
        // stack directly.
        topBarConfigurator.activity.topBar.setBackButtonAction {
            resultHandler.onBack()
        }
    }

    override fun onLoginRefreshed() {}

    override fun showTermsDialog() {
        SecretReusedInfoDialog().show(parentFragmentManager, SecretReusedInfoDialog::class.java.name)
    }

    /**
     * Shows the wrong-current-passcode message, then leaves the screen through showError.
     */
    override fun showSuccess() {
        showSnackbar(getString(R.string.passcode_change_wrong_current))
        showError()
    }
}
