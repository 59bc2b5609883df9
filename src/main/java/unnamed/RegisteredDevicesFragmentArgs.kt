/*
 * Navigation arguments carrying one isReplaceDevice flag, rebuilt from a Bundle in which an absent
 * key yields false.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegisteredDevicesFragmentArgs(val isReplaceDevice: Boolean = false): NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisteredDevicesFragmentArgs {
            bundle.classLoader = RegisteredDevicesFragmentArgs::class.java.classLoader
            val __isReplaceDevice: Boolean
            // Checking the key first makes a missing entry match the constructor default of false.
            if (bundle.containsKey("isReplaceDevice")) {
                __isReplaceDevice = bundle.getBoolean("isReplaceDevice")
            } else {
                __isReplaceDevice = false
            }
            return RegisteredDevicesFragmentArgs(__isReplaceDevice)
        }
    }
}
