/*
 * Login screen fragment that serves as the view for an injected presenter; the presenter receives
 * this fragment as its parameter and drives the screen by calling the view methods here. The
 * screen switches among three layouts (passcode keypad, password field and biometric panel), and
 * each switch shows one of them and hides the other two. Many other view methods start another
 * activity or show a bottom sheet or dialog. Click listeners set in onViewCreated forward to the
 * presenter, which is then started with showLoading. Biometric login goes through showRetryDialog,
 * which wraps a decrypt cipher in a crypto object for a BiometricPrompt whose callback receives
 * this fragment. Username, secret type and login mode are read from the arguments bundle that
 * createArguments builds.
 */
package com.jalmevex.mobile.ui.login

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentLoginBinding
import com.jalmevex.mobile.domain.common.auth.SecretType
import com.jalmevex.mobile.domain.creditscore.CreditScoreState
import com.jalmevex.mobile.domain.passwordchange.SecretChangeInformation
import com.jalmevex.mobile.ui.accountrecovery.PasswordResetActivity
import com.jalmevex.mobile.ui.createaccount.CreateAccountActivity
import com.jalmevex.mobile.ui.creditscore.CreditScoringActivity
import com.jalmevex.mobile.ui.dashboard.DashboardActivity
import com.jalmevex.mobile.ui.dashboard.account.settings.language.ChangeLanguageActivity
import com.jalmevex.mobile.ui.dialogs.ClosedAccountErrorDialog
import com.jalmevex.mobile.ui.dialogs.SecretExpiredDialog
import com.jalmevex.mobile.ui.dialogs.UpdateToPasscodeDialog
import com.jalmevex.mobile.ui.login.deviceactivation.ActivateDeviceActivity
import com.jalmevex.mobile.ui.login.dialog.BlockedAccountBottomDialog
import com.jalmevex.mobile.ui.login.dialog.InvalidPasscodeAttemptBottomDialog
import com.jalmevex.mobile.ui.login.maxdevicereached.MaxDeviceReachedActivity
import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationActivity
import com.jalmevex.mobile.ui.upgradeaccount.AccountInfoActivity
import com.jalmevex.mobile.ui.upgradeaccount.verificationerror.VerifyAccountErrorDialog
import com.jalmevex.uicomponents.pinkeyboard.PinKeyboardType
import java.security.KeyStoreException
import java.security.UnrecoverableKeyException
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.*
import unnamed.DebugLog

class LoginFragment :
    BaseConfirmationFragment<FragmentLoginBinding>(LoginFragmentInflater), PasswordChangeView,
    VerifyAccountErrorDialog.VerifyAccountErrorDialogListener,
    InvalidPasscodeAttemptBottomDialog.InvalidPasscodeAttemptListener,
    BlockedAccountBottomDialog.BlockedAccountListener {
    /**
     * Navigation controller used by clearError to move to the terms destination and by
     * navigateBack to pop the back stack.
     */
    private val navigationController by fragmentLazy {
        findNavController()
    }

    /**
     * Koin's inject is lazy, so the presenter is created on first access from the fragment's
     * lifecycle scope, with this fragment passed as its view. It also serves as the result handler
     * below.
     */
    override val presenter: BiometricAuthView by lifecycleScope.inject {
        parametersOf(this)
    }
    override fun getResultHandler() = presenter
    override fun onLoginRefreshed() = Unit

    /**
     * showSubmitButton casts this instance to ActivityActionHandler, so the bound implementation
     * must implement that interface as well, or the cast throws ClassCastException.
     */
    private val screenTracker: LoanContract by lifecycleScope.inject()

    /**
     * Supplies the cipher that showRetryDialog wraps in a BiometricPrompt.CryptoObject.
     */
    private val cryptoProvider: PinCipherProvider by inject()

    /**
     * The parameter block runs on first access, so the host activity must already be attached when
     * configure() is first reached.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject {
        parametersOf(requireActivity())
    }

    override fun onLifecycleCreate() {
        // The top bar is configured only when the host activity implements ActivityProvider; any
        // other host leaves it untouched.
        if (requireActivity() is ActivityProvider) {
            topBarConfigurator.configure()
        }
    }

    override val passcodeView: PasscodeFieldsHolder by fragmentLazy {
        PasscodeFieldsHolder(binding.passcodeFields)
    }

    /**
     * Moves to the terms fragment through the navigation action instead of changing any field on
     * this screen.
     */
    override fun clearError() {
        navigationController.navigate(R.id.action_loginFragment_to_termsFragment)
    }

    override fun onRetryClicked() {
        presenter.showPrompt()
    }

    override fun showPasswordRules() {
        binding.topLabel.text = getString(R.string.login_header_welcome)
    }

    override fun showNewSecretError(secret: String) {
        // The device activation screen is started for a result; onActivityResult reads the secret
        // it returns under the same EXTRA_SECRET key and passes it to presenter.showWarning.
        val intent = Intent(requireContext(), ActivateDeviceActivity::class.java)
        intent.putExtra(EXTRA_SECRET, secret)
        startActivityForResult(intent, REQUEST_ACTIVATE_DEVICE)
    }

    override fun showCredentialsForm() {
        startActivity(Intent(context, PasswordResetActivity::class.java))
    }

    override fun showTermsDialog() {
        startActivity(AccountInfoActivity.createIntent(requireContext(), true))
    }

    override fun showRetryOption() {
        // Shows only the biometric layout and hides the soft keyboard first, because neither the
        // passcode nor the password input stays visible.
        view?.hideSoftInput()
        with(binding) {
            passcodeLayout.hide()
            passwordLayout.hide()
            biometricLayout.show()
            pinLoginButton.underline()
        }
    }

    override fun showAttemptsLeft(attemptsLeft: Int) {
        // The remaining count is passed under the ATTEMPTS_LEFT key, and the dialog is tagged with
        // its class name in the child fragment manager.
        InvalidPasscodeAttemptBottomDialog().apply {
            arguments = bundleOf("ATTEMPTS_LEFT" to attemptsLeft)
        }.show(childFragmentManager, InvalidPasscodeAttemptBottomDialog::class.java.name)
    }

    override fun showLockedMessage() {
        startActivity(
            AccountInfoActivity.createIntent(
                requireContext(),
                isAccountSuspended = true
            )
        )
    }

    override fun hideBackButton() {
        binding.backButton.hide()
    }

    override fun showBackButton() {
        // Finishing the host after starting account creation removes the login screen from the
        // task, so pressing back does not return to it.
        startActivity(CreateAccountActivity.createIntent(requireContext(), null))
        requireActivity().finish()
    }

    override fun hideSecretFields() {
        // Started for a result with REQUEST_MAX_DEVICE_REACHED. onActivityResult acts only on
        // REQUEST_ACTIVATE_DEVICE.
        startActivityForResult(
            Intent(requireContext(), MaxDeviceReachedActivity::class.java),
            REQUEST_MAX_DEVICE_REACHED
        )
    }

    override fun showOtpScreen() {
        // Password mode: this is the only layout switch that leaves the soft keyboard as it is,
        // since the password field uses it.
        with(binding) {
            passcodeLayout.hide()
            biometricLayout.hide()
            passwordLayout.show()
            hintLabel.text = getString(R.string.login_hint_password)
        }
    }

    override fun setKeyboardType(pinKeyboardType: PinKeyboardType) {
        view?.hideSoftInput()
        with(binding) {
            passcodeLayout.show()
            passwordLayout.hide()
            biometricLayout.hide()
            // The keypad listener is reattached to the presenter's auth callback on every switch
            // to passcode mode, before the keypad type is applied.
            passcodeKeyboardView.setPinKeyboardListener(presenter.getAuthCallback())
            passcodeKeyboardView.setPinKeyboardType(pinKeyboardType)
            hintLabel.text = getString(R.string.login_hint)
        }
    }

    override fun showHint() {
        binding.createAccountLabel.showAnimated()
        binding.createAccountButton.showAnimated()
    }

    override fun navigateBack() {
        requireActivity().hideKeyboard()
        navigationController.popBackStack()
    }

    override fun showRetryDialog() {
        try {
            // A new decrypt cipher is created on each call. Key failures, such as a key that has
            // been permanently invalidated, send the presenter to showSetupPrompt instead of
            // opening the prompt.
            val cryptoObject = BiometricPrompt.CryptoObject(cryptoProvider.createDecryptCipher())
            biometricPrompt.authenticate(biometricPromptInfo, cryptoObject)
        } catch (se: SecurityException) {
            // A SecurityException is logged and no prompt is shown, so the screen keeps
            // its current state.
            DebugLog.error(se)
        } catch (be: KeyPermanentlyInvalidatedException) {
            presenter.showSetupPrompt()
        } catch (ue: UnrecoverableKeyException) {
            presenter.showSetupPrompt()
        } catch (ke: KeyStoreException) {
            presenter.showSetupPrompt()
        }
    }

    override fun showTimeout() {
        BlockedAccountBottomDialog()
            .show(childFragmentManager, BlockedAccountBottomDialog::class.java.name)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        // Opens account info in restricted mode, and the enabled flag decides whether the initial
        // upgrade screen is skipped.
        startActivity(
            AccountInfoActivity.createIntent(
                requireContext(),
                isRestricted = true,
                skipInitUpgradeScreen = enabled
            )
        )
    }

    override fun showConfirmError(error: String?) {
        // A null message falls back to the blocked-user text, so the label is never shown empty
        // for that reason.
        binding.invalidPasscodeLabel.text = error ?: getString(R.string.login_user_blocked_error)
        binding.invalidPasscodeLabel.show()
    }

    override fun showKeyboard() {
        // OngoingVerificationActivity takes six positional boolean flags here, while
        // showOngoingVerification uses its default intent.
        startActivity(
            OngoingVerificationActivity.createIntent(
                requireContext(),
                false,
                true,
                false,
                true,
                false,
                false
            )
        )
    }

    override fun showOngoingVerification() {
        startActivity(OngoingVerificationActivity.createIntent(requireContext()))
    }

    override fun configureViews() {}

    override fun showLoadingIndicator() {
        binding.progressView.show()
    }

    override fun showProgress() {
        binding.fingerprintChangedLabel.show()
        binding.fingerprintButton.hide()
        binding.fingerprintLabel.hide()
    }

    override fun hideLoadingIndicator() {
        binding.progressView.hide()
    }

    override fun clearInputs() {
        // Sets RESULT_OK on the host activity before finishing it, so whatever started the host
        // receives a successful result.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    override fun showCancelled() {
        startActivity(ChangeLanguageActivity.createIntent(requireContext(), true))
    }

    override fun showSuggestions(errorMessages: List<String>) {
        val dialog = VerifyAccountErrorDialog()
        val args = Bundle()
        // putStringArrayList requires an ArrayList, so the list is copied into one before the
        // dialog reads it as EXTRA_MESSAGES.
        args.putStringArrayList("EXTRA_MESSAGES", ArrayList(errorMessages))
        dialog.arguments = args
        dialog.show(childFragmentManager, VerifyAccountErrorDialog::class.java.name)
    }

    override fun onForgotPasswordClicked() {
        // The forgot-password action in the bottom dialog ends in the same presenter call as the
        // screen's forgot-password and reset-passcode buttons.
        presenter.onAuthFailed()
    }

    override fun onInvalidPasscodeForgotPasswordClicked() {
        presenter.onAuthFailed()
    }

    override fun getAttemptCount(): Int {
        // A new counter is built on every call, and its count is returned directly to the caller.
        val attemptCounter = AttemptCounter(AttemptCounter.Builder(requireContext()))
        return attemptCounter.count(255)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Both fingerprint buttons call showRetryDialog directly. Every other listener
            // forwards to a presenter method.
            submitButton.setDebouncedClickListener { presenter.navigateToHome() }
            backButton.setDebouncedClickListener { presenter.showCancelled() }
            forgotPasswordButton.setDebouncedClickListener { presenter.onAuthFailed() }
            forgotPasswordButton.underline()
            resetPasscode.setDebouncedClickListener { presenter.onAuthFailed() }
            resetPasscode.underline()
            createAccountButton.setDebouncedClickListener { presenter.onAuthCancelled() }
            createAccountButton.underline()
            fingerprintButton.setDebouncedClickListener { showRetryDialog() }
            // Each text change passes the current input to presenter.showErrorMessage.
            passwordInput.addAfterChangeListener {
                presenter.showErrorMessage(it)
            }
            translateButton.setDebouncedClickListener { presenter.showRetry() }
            fingerprintOnlyButton.setDebouncedClickListener { showRetryDialog() }
            pinLoginButton.setDebouncedClickListener { presenter.hideLoading() }
        }
        // The presenter is started only after all listeners are attached, so any view state it
        // sets finds the controls already wired.
        presenter.showLoading()
    }

    override fun showChangeConfirmation(secretChangeInformation: SecretChangeInformation) {
        startActivity(
            DashboardActivity.createIntent(
                requireContext(),
                isFromPostLogin = true,
                showFeatureShowcase = true,
                secretChangeInformation = secretChangeInformation
            )
        )
    }

    override fun showChangeSuccess(secretChangeInformation: SecretChangeInformation) {
        startActivity(
            AccountInfoActivity.createIntent(
                requireContext(),
                secretChangeInformation = secretChangeInformation
            )
        )
    }

    override fun showAccountInfo() {
        startActivity(AccountInfoActivity.createIntent(requireContext(), false, false, false, true))
    }

    override fun showCreditScoreResult(
        creditScoringState: CreditScoreState,
        secretChangeInformation: SecretChangeInformation
    ) {
        startActivity(
            CreditScoringActivity.createIntent(
                requireContext(),
                secretChangeInformation,
                newTask = true,
                creditScoreState = creditScoringState
            )
        )
    }

    override fun showDismissed() {
        binding.fingerprintContainer.show()
    }

    override fun showSecretChanged() {
        binding.passwordInput.clearError()
        binding.invalidPasscodeLabel.hide()
    }

    override fun showUpdateToPasscodeDialog() {
        // runWhenResumed defers this block until the fragment is resumed. The force-update extra
        // is removed from the host intent first, so later reads of that intent no longer find it.
        runWhenResumed {
            requireActivity().also {
                it.intent.removeExtra(PARAM_FORCE_SECRET_UPDATE)
            }
            UpdateToPasscodeDialog()
                .show(childFragmentManager, UpdateToPasscodeDialog::class.java.name)
        }
    }

    override fun showCurrentSecret(closingDate: String?) {
        // Passes the given closing date, which may be null, together with flags marking that the
        // dialog is shown from neither the dashboard nor missions.
        val dialog = ClosedAccountErrorDialog()
        val args = Bundle()
        args.putString("CLOSING_DATE", closingDate)
        args.putBoolean("IS_ON_DASHBOARD", false)
        args.putBoolean("IS_ON_MISSIONS", false)
        dialog.arguments = args
        dialog.show(childFragmentManager, ClosedAccountErrorDialog::class.java.name)
    }

    override fun showClosedAccountError() {
        // Builds the same dialog as showCurrentSecret, but always with a null closing date.
        val dialog = ClosedAccountErrorDialog()
        val args = Bundle()
        args.putString("CLOSING_DATE", null)
        args.putBoolean("IS_ON_DASHBOARD", false)
        args.putBoolean("IS_ON_MISSIONS", false)
        dialog.arguments = args
        dialog.show(childFragmentManager, ClosedAccountErrorDialog::class.java.name)
    }

    override fun showChangeSecretDialog() {
        // Follows the same pattern as showUpdateToPasscodeDialog (wait for resume, then drop the
        // force-update extra), but shows the expired-secret dialog instead.
        runWhenResumed {
            requireActivity().also {
                it.intent.removeExtra(PARAM_FORCE_SECRET_UPDATE)
            }
            SecretExpiredDialog()
                .show(childFragmentManager, SecretExpiredDialog::class.java.name)
        }
    }

    override fun showTitle(username: String) {
        // Both labels receive the same formatted header containing the username.
        binding.topLabel.text =
            getString(R.string.login_header_with_user, username)
        binding.welcomeLabel.text =
            getString(R.string.login_header_with_user, username)
    }

    override fun onLoginClicked() {}

    override fun showSubmitButton() {
        (screenTracker as ActivityActionHandler).launchTarget(
            requireActivity(),
            "Login"
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful device activation is handled. The returned intent must carry
        // EXTRA_SECRET, because secret!! throws NullPointerException when the extra is missing.
        if (requestCode == REQUEST_ACTIVATE_DEVICE && resultCode == Activity.RESULT_OK) {
            val secret = data?.getStringExtra(EXTRA_SECRET)
            presenter.showWarning(secret!!)
        }
    }

    // The typed password is not kept once the screen is left.
    override fun onStop() {
        // Clearing happens on every stop, before the base class handles onStop.
        binding.passwordInput.setText(null)
        super.onStop()
    }

    override fun onDestroyView() {
        // Removing the watchers stops text changes from reaching presenter.showErrorMessage after
        // the view is gone. The prompt is dismissed before the base class tears down the view.
        binding.passwordInput.removeTextWatchers()
        presenter.dismissPrompt()
        super.onDestroyView()
    }

    override val username: String by fragmentLazy {
        // A missing key yields the empty default, so require throws IllegalArgumentException when
        // the username is absent or empty.
        val username = requireArguments().getString(USERNAME, "")
        require(username != "")
        username
    }

    override val secretType: SecretType by fragmentLazy {
        // A hard cast, so the arguments must contain PASSWORD_COMPLEXITY; a missing value throws
        // when this is first read.
        requireArguments().getSerializable(PASSWORD_COMPLEXITY) as SecretType
    }

    override val loginMode: LoginMode by fragmentLazy {
        // createArguments accepts a null loginMode. That null, or any value that is not a
        // LoginMode, resolves to NORMAL_LOGIN through the safe cast.
        requireArguments().getSerializable(LOGIN_MODE) as? LoginMode ?: LoginMode.NORMAL_LOGIN
    }

    companion object {
        private const val LOGIN_MODE = "LOGIN_MODE"
        private const val PASSWORD_COMPLEXITY = "PASSWORD_COMPLEXITY"
        private const val USERNAME = "USERNAME"
        private const val PARAM_FORCE_SECRET_UPDATE = "PARAM_FORCE_SECRET_UPDATE"
        private const val EXTRA_SECRET = "EXTRA_SECRET"
        /**
         * These request codes tell the results of the two for-result launches apart in
         * onActivityResult.
         */
        private const val REQUEST_ACTIVATE_DEVICE = 2342
        private const val REQUEST_MAX_DEVICE_REACHED = 2344

        @JvmStatic
        fun createArguments(
            loginMode: LoginMode?,
            secretType: SecretType,
            username: String
        ): Bundle = bundleOf(
            LOGIN_MODE to loginMode,
            PASSWORD_COMPLEXITY to secretType,
            USERNAME to username
        )
    }

    private val biometricPromptInfo: BiometricPrompt.PromptInfo by fragmentLazy {
        // The androidx builder requires negative button text when device credentials are not
        // allowed, so the cancel label is mandatory here.
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.fingerprint_prompt_title))
            .setNegativeButtonText(getString(R.string.cancel))
            .build()
    }

    private val biometricPrompt: BiometricPrompt by fragmentLazy {
        // The callback is given this fragment so that authentication outcomes can reach this view
        // and its presenter.
        val callback = LoginAuthenticationCallback(this)
        BiometricPrompt(this, callback)
    }

    /**
     * A stateless listener shared by every dialog that uses it. It only dismisses the dialog it is
     * attached to.
     */
    object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    override fun showLoader() {
        // Shows a plain alert saying fingerprint login cannot be enabled, with a single OK button
        // that just dismisses it.
        AlertDialog.Builder(requireContext(), R.style.DialogTheme)
            .setMessage(getString(R.string.fingerprint_cannot_enable))
            .setPositiveButton(getString(android.R.string.ok), DismissClickListener)
            .show()
    }
}
