package unnamed

import android.content.Context
import androidx.biometric.BiometricManager

/**
 * Whether the device can authenticate with the given authenticators: 0 when it can, else
 * BiometricManager's reason.
 */
class AttemptCounter(private val builder: Builder) {
    class Builder(val context: Context)

    fun count(authenticators: Int): Int = BiometricManager.from(builder.context).canAuthenticate(authenticators)
}
