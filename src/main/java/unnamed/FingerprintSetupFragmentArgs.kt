/*
 * Navigation argument holder with one flag, isDeviceRegistrationFlow, which fromBundle reads out
 * of a Bundle.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class FingerprintSetupFragmentArgs(
    val isDeviceRegistrationFlow: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FingerprintSetupFragmentArgs {
            bundle.setClassLoader(FingerprintSetupFragmentArgs::class.java.classLoader)
            val __isDeviceRegistrationFlow : Boolean
            // A missing key falls back to false, which matches the constructor default, so an
            // empty bundle gives the same arguments as FingerprintSetupFragmentArgs().
            if (bundle.containsKey("isDeviceRegistrationFlow")) {
                __isDeviceRegistrationFlow = bundle.getBoolean("isDeviceRegistrationFlow")
            } else {
                __isDeviceRegistrationFlow = false
            }
            return FingerprintSetupFragmentArgs(__isDeviceRegistrationFlow)
        }
    }
}
