/*
 * Lists the calls a settings presenter can make on its screen: progress, moves to the username,
 * password, devices, language, licenses and biometric screens, the toggle states, error notices,
 * opening a URI and reading the accent colour as an Int.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings

import unnamed.BaseView

/**
 * The settings screen as its presenter drives it.
 */
interface SettingsView : BaseView {
    fun showProgress()
    fun hideProgress()
    fun openChangeLanguage()
    fun navigateToEnterNewUsername()
    fun navigateToEnterCurrentPassword()
    fun navigateToRegisteredDevices()
    fun openOpenSourceLicenses()
    fun setNotificationsEnabled(enabled: Boolean)
    fun setFingerprintEnabled(enabled: Boolean)
    fun enableRegisteredDevicesOption()
    fun hideFingerprintOptions()
    fun dimRegisteredDevicesButton()
    fun openBiometricScreen()
    fun close()
    fun enableFingerprintLogin()
    fun showFingerprintCannotEnable()
    fun showInvalidPasscodeError()
    fun launchSettingsTarget()
    fun openUri(uri: String)
    fun getAccentColor(): Int
}
