/*
 * Runs the fingerprint setup screen as the view half of a presenter pair. The presenter is
 * injected with this fragment, called on each button press and once after the view is bound, and
 * calls back through the ContractView overrides here. The biometric prompt wraps an encrypt cipher
 * from PinCipherProvider in a CryptoObject and sends results to FingerprintSetupAuthCallback. The
 * isDeviceRegistrationFlow argument decides whether the screen returns a result or opens
 * AccountInfoActivity.
 */
package com.jalmevex.mobile.ui.createaccount.fingerprint

import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.upgradeaccount.AccountInfoActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.AnalyticsTracker
import unnamed.BaseSnackbarFragment
import unnamed.FingerprintSetupAuthCallback
import unnamed.BiometricCallback
import unnamed.ContractView
import unnamed.ErrorLogger
import unnamed.FingerprintSetupBinding
import unnamed.FingerprintSetupFragmentArgs
import unnamed.PinCipherProvider
import unnamed.UsernameProvider
import unnamed.hide
import unnamed.lifecycleLazy
import unnamed.onClickDebounced

class FingerprintSetupFragment : BaseSnackbarFragment<FingerprintSetupBinding>(FingerprintSetupBinding::inflate), ContractView {

    private val analytics: AnalyticsTracker by lifecycleScope.inject()
    private val navController by lifecycleLazy { findNavController() }

    /**
     * Injected from the lifecycle scope with this fragment as parameter, so the presenter can call
     * the ContractView methods below.
     */
    val presenter: BiometricCallback by lifecycleScope.inject { parametersOf(this) }
    private val pinCipherProvider: PinCipherProvider by inject()
    private val args: FingerprintSetupFragmentArgs by navArgs()

    /**
     * BiometricPrompt's builder throws unless a negative button text is set when device
     * credentials are not allowed, so the cancel label is required.
     */
    private val biometricPromptInfo by lifecycleLazy {
        val title = getString(R.string.fingerprint_prompt_title)
        val negativeButtonText = getString(R.string.cancel)

        BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setNegativeButtonText(negativeButtonText)
            .build()
    }

    private val biometricPrompt by lifecycleLazy { BiometricPrompt(this, FingerprintSetupAuthCallback(this)) }

    /**
     * The router is the activity-scoped UsernameProvider view model, shared with other fragments
     * of the same activity.
     */
    override fun getRouter() = usernameProvider

    private val usernameProvider by activityViewModels<UsernameProvider>()

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        binding.apply {
            backButton.onClickDebounced { navController.navigateUp() }
            confirmButton.onClickDebounced { presenter.onAuthReset() }
            skipButton.onClickDebounced { presenter.onAuthFailed() }

            // In the device-registration flow the back button is hidden, leaving confirm and skip
            // as the ways on.
            if (args.isDeviceRegistrationFlow) {
                backButton.hide()
            }
        }

        // The presenter is notified only after all three click listeners are attached.
        presenter.onAuthCancelled()
    }

    /**
     * Passes the host activity and the screen name to the analytics tracker.
     */
    override fun showError() {
        analytics.launchTarget(requireActivity(), "Fingerprint Setup")
    }

    override fun onViewReady() {
        AlertDialog.Builder(requireContext(), R.style.DialogTheme)
            .setMessage(getString(R.string.fingerprint_cannot_enable))
            .setPositiveButton(getString(android.R.string.ok), DismissOnClickListener)
            .show()
    }

    override fun onFingerprintSetupFinished() {
        // Registration flow returns RESULT_OK with the host intent's EXTRA_SECRET; if that extra
        // is absent, the key carries null.
        if (args.isDeviceRegistrationFlow) {
            // Hand the secret received by the host activity back to its caller
            requireActivity().setResult(Activity.RESULT_OK, Intent().apply { putExtra("EXTRA_SECRET", activity?.intent?.extras?.getString("EXTRA_SECRET")) })
            requireActivity().finish()
        } else {
            // Otherwise the activity is closed and AccountInfoActivity opens with the dashboard
            // flag set.
            requireActivity().finish()
            startActivity(
                AccountInfoActivity.createIntent(requireContext(), shouldNavigateToDashboard = true)
            )
        }
    }

    /**
     * The annotation only silences lint for API 23 keystore classes; it adds no runtime check.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun showBiometricPrompt() {
        runCatching {
            // Creating the cipher can throw before any prompt appears, so it shares runCatching
            // with authenticate.
            val cryptoObject = BiometricPrompt.CryptoObject(pinCipherProvider.createEncryptCipher())
            biometricPrompt.authenticate(
                biometricPromptInfo,
                cryptoObject
            )
        }.onFailure {
            // SecurityException is itself a RuntimeException, so it must match first; other
            // throwables are dropped silently.
            when (it) {
                is SecurityException, is KeyPermanentlyInvalidatedException -> {
                    ErrorLogger.logThrowable(it)
                }
                is RuntimeException -> {
                    // Remaining runtime failures are shown to the user as fingerprint being
                    // unsupported.
                    AlertDialog.Builder(requireContext(), R.style.DialogTheme)
                        .setMessage(getString(R.string.fingerprint_not_supported))
                        .setPositiveButton(getString(android.R.string.ok), DismissOnClickListener)
                        .show()
                }
            }
        }
    }

    override fun onLoginRefreshed() {
    }
}
