/*
 * Runs the passcode entry screen, in which keypad input goes to the presenter and the presenter
 * answers through the ApplicationStatusView callbacks below. These callbacks swap the header and
 * paragraph text, show or hide the progress view and the mismatch error, reset the fields and
 * navigate onward. onViewCreated wires the keypad and labels before calling
 * presenter.showPasscode(), and onDestroyView calls hidePasscode() before the base class teardown.
 */
package com.jalmevex.mobile.ui.createaccount.passcodesetup

import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricManager
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.upgradeaccount.AccountInfoActivity
import com.jalmevex.uicomponents.pinkeyboard.PinKeyboardType
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.AnalyticsTracker
import unnamed.BaseConfirmationFragment
import unnamed.FragmentPasscodeSetupBinding
import unnamed.HeaderLabelViewFactory
import unnamed.ParagraphLabelViewFactory
import unnamed.PasscodeFieldsHolder
import unnamed.PasscodePresenter
import unnamed.PasscodeView
import unnamed.UsernameProvider
import unnamed.fragmentLazy
import unnamed.hideView
import unnamed.onClickDebounced
import unnamed.recreateActivity
import unnamed.showView
import unnamed.ApplicationStatusView
import unnamed.passcodeHandler
import unnamed.keyboardAdapter
import unnamed.pinHandler
import unnamed.pinKeyboardListener
import unnamed.inject

class PasscodeSetupFragment :
    BaseConfirmationFragment<FragmentPasscodeSetupBinding>(FragmentPasscodeSetupBinding::inflate),
    ApplicationStatusView {

    companion object {
        const val FRAGMENT_INDEX = 0
    }

    /**
     * Resolved from the fragment's Koin lifecycle scope, so one presenter lives per fragment
     * scope; parametersOf(this) passes this fragment as the view argument that the module
     * destructures. NONE skips locking, so it must only be read from the main thread.
     */
    override val presenter: PasscodePresenter by lifecycleScope.inject<PasscodePresenter>(
        mode = LazyThreadSafetyMode.NONE
    ) { parametersOf(this) }
    override fun getResultHandler() = presenter

    private val usernameProvider: UsernameProvider by activityViewModels()
    /**
     * Built from the binding on first use, so it cannot be read before the view exists.
     */
    private val passcodeState by fragmentLazy { PasscodeFieldsHolder(binding.passcodeFields) }
    override fun getStatusState() = passcodeState

    private val analytics: AnalyticsTracker by lifecycleScope.inject<AnalyticsTracker>(
        mode = LazyThreadSafetyMode.NONE
    )
    override fun getStatusPresenter() = usernameProvider

    private val autoStartNavigator by fragmentLazy { findNavController() }

    override fun onLoginRefreshed() {}

    private val headerFactory by fragmentLazy { HeaderLabelViewFactory(this) }
    private val paragraphFactory by fragmentLazy { ParagraphLabelViewFactory(this) }

    override fun showStatusLoading() {
        binding.headerLabel.setText(getString(R.string.registration_type_passcode))
        binding.paragraphLabel.setText(getString(R.string.passcode_change_new_description))
    }

    override fun showStatusEmpty() {
        // Clears the handler on the keypad's adapter, which is a separate property from the
        // pinKeyboardListener that hideStatusError reassigns.
        binding.passcodeKeyboardView.keyboardAdapter.pinHandler = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.passcodeKeyboardView.pinKeyboardType = PinKeyboardType.WITH_BACK_ONLY
        binding.passcodeKeyboardView.pinKeyboardListener = presenter.passcodeHandler
        // Debounced so rapid taps do not send repeated presenter.onPasscodeVerified() calls.
        binding.backButton.onClickDebounced { presenter.onPasscodeVerified() }

        // A factory must be set before setCurrentText, since the switcher builds its child views
        // from it; setCurrentText shows the first text without any animation.
        binding.headerLabel.setFactory(headerFactory)
        binding.headerLabel.setCurrentText(getString(R.string.registration_type_passcode))
        binding.paragraphLabel.setFactory(paragraphFactory)
        binding.paragraphLabel.setCurrentText(getString(R.string.passcode_change_new_description))
        // Set animation for ViewSwitchers
        binding.headerLabel.setInAnimation(requireContext(), R.anim.fade_in)
        // The fades are set after the initial text, so only later setText calls (showRejected,
        // showStatusLoading) animate.
        binding.headerLabel.setOutAnimation(requireContext(), R.anim.fade_out)
        binding.paragraphLabel.setInAnimation(requireContext(), R.anim.fade_in)
        binding.paragraphLabel.setOutAnimation(requireContext(), R.anim.fade_out)

        // Called last, so the presenter starts only after the keypad listener and labels are in
        // place.
        presenter.showPasscode()
    }

    override fun hideStatusError() {
        binding.passcodeKeyboardView.pinKeyboardListener = presenter.passcodeHandler
    }

    override fun showStatusRetry() {
        // Rebuilds the whole host activity rather than only this fragment.
        requireActivity().recreateActivity()
    }

    override fun showStatus() {
        binding.progressView.showView()
    }

    override fun hideStatus() {
        binding.progressView.hideView()
    }

    override fun showDocuments() {
        binding.passcodeNotMatchingError.showView()
    }

    override fun showAction() {
        binding.passcodeNotMatchingError.hideView()
    }

    override fun hideAction() {
        // Reports the screen name "Passcode Setup" through the Firebase-backed tracker from the
        // module.
        analytics.launchTarget(requireActivity(), "Passcode Setup")
    }

    override fun showSubmitted() {
        binding.passcodeFields.reset()
    }

    /**
     * Swaps both labels to the confirm texts, animating with the fades set in onViewCreated.
     */
    override fun showRejected() {
        binding.headerLabel.setText(getString(R.string.passcode_change_confirm_header))
        binding.paragraphLabel.setText(getString(R.string.passcode_change_confirm_description))
    }

    /**
     * The username argument is unused; a result of 0 from canAuthenticate() is BIOMETRIC_SUCCESS.
     */
    override fun showStatusMessage(username: String) {
        // Fingerprint setup only when the check reports 0, else account info
        if (BiometricManager.from(requireContext()).canAuthenticate() == 0) {
            autoStartNavigator.navigate(R.id.action_passwordSetupFragment_to_fingerprintSetupFragment, null, null)
        } else {
            startActivity(AccountInfoActivity.createIntent(requireContext()))
        }
    }

    override fun navigateBack() {
        // The false argument pops everything above usernameFragment while keeping that screen
        // itself.
        autoStartNavigator.popBackStack(R.id.usernameFragment, false)
    }

    override fun onDestroyView() {
        // Runs while the binding is still in place, before the base class tears down the view.
        presenter.hidePasscode()
        super.onDestroyView()
    }
}
