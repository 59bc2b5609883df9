/*
 * The screen where the user types their current passcode before changing it. Koin supplies a
 * presenter, a screen tracker and a top-bar configurator, all scoped to this fragment's lifecycle.
 * The pin keyboard feeds a PasscodeHandler, which fills the passcode fields and hands a completed
 * entry to presenter.onPinEntered. The presenter calls back through the EnterCurrentSecretView
 * methods, either to move on to password change with the current password or to go back up. The
 * screen's back button and the top bar's back action both lead to presenter.onCancel.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.oldsecret

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import com.jalmevex.uicomponents.pinkeyboard.PinKeyboardType
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.CurrentPasswordBinding
import unnamed.EnterCurrentSecretView
import unnamed.PinCallbacks
import unnamed.ModelMarker
import unnamed.PasscodeFieldsHolder
import unnamed.PasscodeHandler
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.setDebouncedClick

class EnterCurrentSecretFragment :
    BindingFragment<CurrentPasswordBinding>(CurrentPasswordBinding::inflate),
    EnterCurrentSecretView {

    /**
     * Koin passes this fragment as the EnterCurrentSecretView parameter that the module's
     * PinCallbacks definition requires; the presenter calls back into it.
     */
    private val presenter: PinCallbacks by lifecycleScope.inject {
        parametersOf(this)
    }

    private val screenTracker: ModelMarker by lifecycleScope.inject()
    /**
     * The module's TopBarConfigurator definition takes an ActivityProvider, so the hosting
     * activity is passed as that parameter, and the fragment must be attached when this is first
     * read.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }

    private val navController by fragmentLazy { findNavController() }

    private val passcodeFieldsController: PasscodeFieldsHolder by fragmentLazy {
        PasscodeFieldsHolder(binding.passcodeFields)
    }

    /**
     * The handler reads passcodeFieldsController, which reads binding, so it can only be built
     * once the view exists, as it is in onViewCreated.
     */
    private val pinKeyboardController: PasscodeHandler by fragmentLazy {
        PasscodeHandler(
            passcodeView = passcodeFieldsController,
            onPasscodeSuccess = presenter::onPinEntered
        )
    }

    /**
     * The current password travels as a navigation argument under the CURRENT_PASSWORD_EXTRA key,
     * which the receiving screen has to read by the same string.
     */
    override fun navigateToPasswordChange(currentPassword: String) =
        navController.navigate(
            R.id.action_enterCurrentPasswordFragment_to_passwordChangeFragment,
            bundleOf("CURRENT_PASSWORD_EXTRA" to currentPassword)
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setDebouncedClick {
            presenter.onCancel()
        }

        binding.passcodeKeyboardView.setPinKeyboardListener(pinKeyboardController)
        binding.passcodeKeyboardView.pinKeyboardType = PinKeyboardType.WITH_BACK_ONLY

        // This runs on every view creation, so the fields are reset each time the screen is shown
        // again.
        passcodeFieldsController.passcodeFields.reset()

        screenTracker.launchTarget(requireActivity(), "Change password - current password")
    }

    override fun navigateBack() {
        navController.navigateUp()
    }

    /**
     * The back action is set before configure() runs, so the top-bar back arrow cancels through
     * the presenter just as the screen's own back button does.
     */
    override fun onActivityReady() {
        with(topBarConfigurator) {
            activityProvider.topBar.setBackButtonAction {
                presenter.onCancel()
            }
            configure()
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
