/*
 * Screen contract for PIN entry: title, fingerprint and keyboard visibility, errors, remaining
 * attempts, lockout, progress and closing.
 */
package unnamed

import javax.crypto.Cipher

interface PinEntryView {

    fun showTitle(title: String)

    fun showFingerprint()

    fun hideFingerprint()

    fun showKeyboard()

    fun showAttemptsLeft()

    fun showPinError()

    fun showLockout()

    /**
     * Unlike showAttemptsLeft, this takes the count to show.
     */
    fun showAttempts(attemptsLeft: Int)

    fun showProgress()

    fun hideProgress()

    fun clearPin()

    fun finishScreen()

    fun setCipher(cipher: Cipher)

    fun setBiometricEnabled(enable: Boolean)

    fun setCancelable(b: Boolean)
}
