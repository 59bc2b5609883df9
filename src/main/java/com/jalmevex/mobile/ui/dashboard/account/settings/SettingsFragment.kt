/*
 * Shows the account settings screen and acts as the SettingsView for an injected presenter.
 * onViewCreated wires each row to a presenter call, and the presenter calls back through the
 * overrides here to navigate, open activities, show dialogs or set the switches. The fingerprint
 * and notifications switches report changes through SettingsToggleListener, tagged 0 and 1.
 * openBiometricScreen starts BiometricActivity for a result, and a returned PIN is handed to
 * presenter.showTitle. A cancelled result, or a caught error while building the cipher or starting
 * the prompt, unchecks the fingerprint switch.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings

import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentSettingsBinding
import com.jalmevex.mobile.ui.dashboard.account.settings.biometrics.BiometricActivity
import com.jalmevex.mobile.ui.dashboard.account.settings.language.ChangeLanguageActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.BiometricAuthCallback
import unnamed.DebugLog
import unnamed.PinCipherProvider
import unnamed.PinEntryView
import unnamed.ModelMarker
import unnamed.SettingsToggleListener
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.hide
import unnamed.setDebouncedClickListener
import unnamed.show

class SettingsFragment :
  BaseSnackbarFragment<FragmentSettingsBinding>(FragmentSettingsBinding::inflate), SettingsView {

  private val promptInfo: BiometricPrompt.PromptInfo by fragmentLazy {
    BiometricPrompt.PromptInfo.Builder()
      .setTitle(getString(R.string.fingerprint_prompt_title))
      .setNegativeButtonText(getString(R.string.cancel))
      .build()
  }

  /**
   * The prompt's callback is BiometricAuthCallback built with this fragment.
   * enableFingerprintLogin uses this prompt together with promptInfo.
   */
  private val biometricPrompt: BiometricPrompt by fragmentLazy {
    BiometricPrompt(this, BiometricAuthCallback(this))
  }

  /**
   * Koin passes the fragment itself as the parameter, so the presenter can call back into this
   * SettingsView. The presenter is scoped to this fragment's lifecycle.
   */
  val presenter: PinEntryView by lifecycleScope.inject { parametersOf(this) }
  private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
  /**
   * Injected without lifecycleScope, unlike the neighbouring dependencies.
   */
  private val cipherProvider: PinCipherProvider by inject()
  private val analytics: ModelMarker by lifecycleScope.inject()
  private val navController: NavController by fragmentLazy { findNavController() }

  override fun onActivityReady() {
    setUpTopbar()
  }

  override fun onLoginRefreshed() {}

  private fun setUpTopbar() {
    topBarConfigurator.apply {
      setTitle(getString(R.string.account_settings))
      // The back button in the top bar runs presenter.hideProgress() as its action.
      activity.topBar.setBackButtonAction { presenter.hideProgress() }
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // presenter.clearPin() runs before any listener is attached.
    presenter.clearPin()
    binding.apply {
      changeLanguageButton.setDebouncedClickListener { presenter.hideFingerprint() }
      changeUsernameButton.setDebouncedClickListener { presenter.showAttemptsLeft() }
      changePasscodeButton.setDebouncedClickListener { presenter.showPinError() }
      fingerprintLoginSwitch.setOnCheckedChangeListener(
        SettingsToggleListener(
          0,
          this@SettingsFragment
        )
      )
      // Tapping the row toggles the switch, so a row tap and a direct switch tap both reach the
      // same SettingsToggleListener.
      fingerprintLoginButton.setDebouncedClickListener { binding.fingerprintLoginSwitch.toggle() }
      notificationsSwitch.setOnCheckedChangeListener(
        SettingsToggleListener(
          1,
          this@SettingsFragment
        )
      )
      notificationsButton.setDebouncedClickListener { binding.notificationsSwitch.toggle() }
      privacyButton.setDebouncedClickListener { presenter.showFingerprint() }
      termsButton.setDebouncedClickListener { presenter.showKeyboard() }
      licensesButton.setDebouncedClickListener { presenter.showLockout() }
    }
  }

  override fun showProgress() {
    binding.progressView.show()
  }

  override fun hideProgress() {
    binding.progressView.hide()
  }

  override fun onDestroyView() {
    // presenter.showProgress() is called before super.onDestroyView(), so it runs while the
    // binding views still exist.
    presenter.showProgress()
    super.onDestroyView()
  }

  override fun openChangeLanguage() {
    startActivity(
      ChangeLanguageActivity.createIntent(
        requireContext(),
        false
      )
    )
  }

  override fun navigateToEnterNewUsername() {
    // An empty Bundle is passed as arguments, unlike navigateToEnterCurrentPassword, which passes
    // none.
    navController.navigate(R.id.action_settingsFragment_to_enterNewUsernameFragment, Bundle())
  }

  override fun navigateToEnterCurrentPassword() {
    navController.navigate(R.id.action_settingsFragment_to_enterCurrentPasswordFragment)
  }

  override fun navigateToRegisteredDevices() {
    navController.navigate(R.id.action_settingsFragment_to_registeredDevicesFragment, Bundle())
  }

  override fun openOpenSourceLicenses() {
    // The Safe Args direction carries the bundled asset page's URL as its argument to the web view
    // destination.
    val action =
      com.jalmevex.mobile.ui.dashboard.account.settings.SettingsFragmentDirections.actionSettingsFragmentToWebViewFragment(
        "file:///android_asset/open_source_licenses.html"
      )
    navController.navigate(action)
  }

  override fun setNotificationsEnabled(enabled: Boolean) {
    // Setting isChecked fires the switch's OnCheckedChangeListener when the state actually
    // changes, so this also reaches SettingsToggleListener. jumpDrawablesToCurrentState then skips
    // the toggle animation.
    binding.notificationsSwitch.isChecked = enabled
    binding.notificationsSwitch.jumpDrawablesToCurrentState()
  }

  override fun setFingerprintEnabled(enabled: Boolean) {
    binding.fingerprintLoginSwitch.isChecked = enabled
    binding.fingerprintLoginSwitch.jumpDrawablesToCurrentState()
  }

  override fun enableRegisteredDevicesOption() {
    // The registered-devices row gets a click listener only once this is called.
    // dimRegisteredDevicesButton changes the row's text colour only and attaches no listener.
    binding.registeredDevicesButton.setDebouncedClickListener {
      presenter.finishScreen()
    }
  }

  //region Fingerprint
  override fun hideFingerprintOptions() {
    binding.fingerprintLoginButton.hide()
    binding.fingerprintLoginSwitch.hide()
    binding.fingerPrintSeparator.hide()
  }

  override fun dimRegisteredDevicesButton() {
    binding.registeredDevicesButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
  }

  override fun openBiometricScreen() {
    startActivityForResult(Intent(context, BiometricActivity::class.java), NEW_PIN_REQUEST)
  }

  override fun close() {
    // Does nothing if the fragment is already detached from its activity.
    activity?.finish()
  }

  @TargetApi(Build.VERSION_CODES.M)
  override fun enableFingerprintLogin() {
    // Any throw from createEncryptCipher or authenticate is caught here. Branches of the when are
    // tried in order, and SecurityException is itself a RuntimeException. Listing it first sends
    // it to the log-only path instead of the dialog. A Throwable that matches neither branch is
    // caught and neither logged nor shown, and the switch keeps its state.
    runCatching {
      cipherProvider.createEncryptCipher().let { biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(it)) }
    }.onFailure {
      when (it) {
        is SecurityException, is KeyPermanentlyInvalidatedException -> {
          DebugLog.error(it)
          // Unchecking the switch here also triggers its change listener.
          setFingerprintEnabled(false)
        }
        is RuntimeException -> {
          AlertDialog.Builder(requireContext(), R.style.DialogTheme).setMessage(getString(R.string.fingerprint_not_supported))
            .setPositiveButton(getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .show()
          setFingerprintEnabled(false)
        }
      }
    }
  }

  override fun showFingerprintCannotEnable() {
    AlertDialog.Builder(requireContext(), R.style.DialogTheme).setMessage(getString(R.string.fingerprint_cannot_enable))
      .setPositiveButton(getString(android.R.string.ok), DismissListener)
      .show()
  }

  /**
   * A stateless singleton, so every dialog that uses it shares the same instance.
   */
  object DismissListener : DialogInterface.OnClickListener {
    override fun onClick(
      dialog: DialogInterface,
      which: Int
    ) {
      dialog.dismiss()
    }
  }
  //endregion

  //region Errors
  override fun showInvalidPasscodeError() {
    showSnackbar(getString(R.string.login_invalid_passcode_error))
  }
  //endregion

  //region Settings
  override fun launchSettingsTarget() {
    // Passes the host activity and the fixed label "Settings" to analytics.launchTarget.
    analytics.launchTarget(requireActivity(), "Settings")
  }
  //endregion

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)

    // Results from other request codes pass through untouched. For this code, RESULT_OK forwards
    // the "PIN_EXTRA" string to the presenter, or "" when the intent or extra is null. Any other
    // code, such as RESULT_CANCELED after a back press, unchecks the fingerprint switch.
    if (requestCode == NEW_PIN_REQUEST) {
      if (resultCode == Activity.RESULT_OK) {
        presenter.showTitle(data?.getStringExtra("PIN_EXTRA").orEmpty())
      } else {
        setFingerprintEnabled(false)
      }
    }
  }

  override fun openUri(uri: String) {
    // startActivity throws ActivityNotFoundException if no installed app handles ACTION_VIEW for
    // the parsed URI.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
  }

  //region Utilities
  override fun getAccentColor(): Int {
    // Returns BiometricManager's canAuthenticate status code, not a colour value.
    return BiometricManager.from(requireContext()).canAuthenticate()
  }
  //endregion

  companion object {
    /** Read by SettingsToggleListener before it hands a switch's change to the presenter. */
    const val ZERO = 0

    /**
     * The request code for BiometricActivity, matched in onActivityResult.
     */
    const val NEW_PIN_REQUEST = 7777
  }
}
