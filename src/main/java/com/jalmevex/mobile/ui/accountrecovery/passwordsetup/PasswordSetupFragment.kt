/*
 * Runs the screen where a new passcode is typed twice on a pin keyboard. Key presses go to a
 * TwoStepPasscodeHandler, which calls back the presenter's onPinEntered, onPinMatch or
 * onPinDoNotMach. The presenter, injected from this fragment's Koin scope with the fragment as its
 * OperationsView, answers through the view methods below, which swap header texts, show or hide
 * progress and navigate. State lives in a view model shared at activity level, and the presenter
 * is told when the view is destroyed.
 */
package com.jalmevex.mobile.ui.accountrecovery.passwordsetup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentResetPasswordSetupPasswordBinding
import com.jalmevex.mobile.ui.basepasscode.TwoStepPasscodeHandler
import com.jalmevex.uicomponents.pinkeyboard.PinKeyboardType
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseConfirmationFragment
import unnamed.BaseListener
import unnamed.ContentView
import unnamed.OperationsView
import unnamed.PasscodeFieldsHolder
import unnamed.PaymentsScreenContract
import unnamed.ResetPasswordViewModel
import unnamed.lifecycleLazy
import unnamed.makeInvisible
import unnamed.makeVisible
import unnamed.onClick
import unnamed.clear

class PasswordSetupFragment :
    BaseConfirmationFragment<FragmentResetPasswordSetupPasswordBinding>(
        FragmentResetPasswordSetupPasswordBinding::inflate
    ), OperationsView {

    private val navController by lifecycleLazy { findNavController() }
    /**
     * The fragment is passed as the parameter that the scoped ContentView definition destructures
     * as its OperationsView.
     */
    private val presenter: ContentView by lifecycleScope.inject { parametersOf(this) }
    private val analytics: PaymentsScreenContract by lifecycleScope.inject()
    /**
     * The cast succeeds only if the scoped presenter also implements BaseListener; otherwise it
     * throws ClassCastException.
     */
    override fun getResultHandler() = presenter as BaseListener
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and it
     * outlives this view.
     */
    override val state: ResetPasswordViewModel by activityViewModels()
    /**
     * Reads binding, so it must first be touched only after the view is inflated.
     */
    private val passcodeView: PasscodeFieldsHolder by lifecycleLazy { PasscodeFieldsHolder(binding.passcodeFields) }
    /**
     * Binds the three outcomes to presenter methods once; later calls reuse the same handler and
     * its entered digits.
     */
    private val passcodeHandler: TwoStepPasscodeHandler by lifecycleLazy {
        TwoStepPasscodeHandler(
            passcodeView = passcodeView,
            onPasscodeEnteredFirstTime = presenter::onPinEntered,
            onPasscodesMatch = presenter::onPinMatch,
            onPasscodesDoNotMatch = presenter::onPinDoNotMach
        )
    }

    override fun showLoader() {
        binding.invalidPasscodeLabel.makeInvisible()
    }

    override fun showDetails() {
        // Empties the fields so the second entry starts blank while the texts ask for
        // confirmation.
        passcodeView.passcodeFields.clear()
        binding.headerLabel.text = getString(R.string.passcode_change_confirm_header)
        binding.paragraphLabel.text = getString(R.string.passcode_change_confirm_description)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.onClick { presenter.onBackClicked() }
        // First access here builds the handler and the fields holder.
        binding.passcodeKeyboardView.setPinKeyboardListener(passcodeHandler)
        binding.passcodeKeyboardView.setPinKeyboardType(PinKeyboardType.WITH_BACK_ONLY)
    }

    override fun onLoginRefreshed() = Unit

    override fun showSuccess() {
        // Resets the two-step handler and shows the new-passcode texts.
        passcodeHandler.reset()
        binding.headerLabel.text = getString(R.string.passcode_change_new_header)
        binding.paragraphLabel.text = getString(R.string.passcode_change_new_description)
    }

    override fun showPending() {
        binding.progressView.makeVisible()
    }

    override fun hideLoader() {
        binding.progressView.makeInvisible()
    }

    override fun showEmpty() {
        navController.popBackStack()
    }

    override fun showRetry() {
        navController.navigate(R.id.action_setupPasswordFragment_to_passwordResetSuccessFragment, null, null)
    }

    override fun onDestroyView() {
        // Notified before super so the presenter can drop its view while the binding still exists.
        presenter.onViewDestroyed()
        super.onDestroyView()
    }

    companion object {
        const val initialIndex = 0
    }
}
