/*
 * Explains device registration and lets the user start it, using a presenter and helpers from this
 * fragment's Koin scope. onActivityReady configures the top bar, sends register clicks to the
 * presenter and starts loading, and the presenter replies through the view methods here. After
 * login succeeds, the flow either moves to fingerprint setup or returns the launching intent's
 * secret to the caller.
 */
package com.jalmevex.mobile.ui.login.deviceactivation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.biometric.BiometricManager
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentActivateDeviceBinding
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.ActivateDeviceView
import unnamed.AvailedLoanView
import unnamed.BaseConfirmationFragment
import unnamed.LoanContract
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.getStringWithArgs
import unnamed.hideView
import unnamed.setClickWithDelay
import unnamed.showView

/**
 * Describes the device registration to the user.
 * Clicking the button registers the device.
 */
class ActivateDeviceFragment :
    BaseConfirmationFragment<FragmentActivateDeviceBinding>(
        FragmentActivateDeviceBinding::inflate
    ), ActivateDeviceView {

    override fun showEmpty() {
        binding.progressView.hideView()
    }

    override fun showLoanDetails(
        userName: String,
        deviceName: String
    ) {
        // The string template receives the user name first and the device name second.
        binding.descriptionLabel.text =
            resources.getStringWithArgs(
                R.string.registered_device_description,
                userName,
                deviceName
            )
    }

    override fun showLoading() {
        binding.progressView.showView()
    }

    override fun hideLoading() {
        deviceRegistrar.registerDevice(
            requireActivity(),
            EVENT_CATEGORY
        )
    }

    override fun onActivityReady() {
        topBarConfigurator.configure()
        // Back from the top bar finishes the whole activity instead of popping a navigation
        // destination.
        topBarConfigurator.topBarHandler.getTopBar().setBackButtonAction {
            activity?.finish()
        }

        binding.registerButton.setClickWithDelay {
            resultHandler.onRegisterClicked()
        }

        resultHandler.loadData()
    }

    override fun onLoginRefreshed() {
        resultHandler.reset()
        resultHandler.loadData()
    }

    override fun onLoginSuccess() {
        // Only BIOMETRIC_SUCCESS from canAuthenticate leads to fingerprint setup, and every other
        // status, such as no enrolled biometrics, returns the result right away.
        val isDeviceSecure =
            BiometricManager.from(requireContext()).canAuthenticate()

        when {
            // Biometrics can be used: continue with the fingerprint setup
            isDeviceSecure == BiometricManager.BIOMETRIC_SUCCESS
                -> navController.navigate(
                    R.id.action_activateDeviceFragment_to_fingerprintSetupFragment,
                    Bundle().apply {
                        // Marks the fingerprint setup destination as reached from device
                        // registration.
                        putBoolean("isDeviceRegistrationFlow", true)
                    }
                )

            // Otherwise hand the secret back to the calling activity
            else -> requireActivity().let { activity ->
                Intent().let { resultIntent ->
                    resultIntent.putExtra(
                        "EXTRA_SECRET",
                        this@ActivateDeviceFragment.activity
                            ?.intent
                            ?.extras
                            ?.getString("EXTRA_SECRET")
                    )
                    // If the launching intent has no EXTRA_SECRET, the extra is put as null and
                    // the result is still RESULT_OK.
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Without the JvmName, the property getter would compile to getResultHandler() and clash on
     * the JVM with the override below, which returns the same presenter.
     */
    @get:JvmName("resultHandlerValue") private val resultHandler: AvailedLoanView
        get() = presenter
    override fun getResultHandler() = presenter

    /**
     * Passes this fragment as the ActivateDeviceView that the module's presenter definition
     * destructures.
     */
    private val presenter: AvailedLoanView
            by lifecycleScope.inject { parametersOf(this) }

    private val deviceRegistrar: LoanContract
            by lifecycleScope.inject()

    /**
     * requireActivity throws while the fragment is detached, so first access must come in
     * onActivityReady or later, and the activity is passed as the TopBarHandler.
     */
    private val topBarConfigurator: TopBarConfigurator
            by lifecycleScope.inject { parametersOf(requireActivity()) }

    private val navController: NavController
            by fragmentLazy { findNavController() }

    companion object {
        private const val EVENT_CATEGORY = "Register device"
    }
}
