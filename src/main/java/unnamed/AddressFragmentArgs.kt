/*
 * Holds the address screen's one navigation argument and rebuilds it from a Bundle.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddressFragmentArgs(
    val isFromEdit: Boolean = false
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressFragmentArgs {
            // Sets the class loader before reading, and a bundle without "isFromEdit" gives false,
            // matching the constructor default.
            bundle.classLoader = AddressFragmentArgs::class.java.classLoader
            val __isFromEdit : Boolean
            if (bundle.containsKey("isFromEdit")) {
                __isFromEdit = bundle.getBoolean("isFromEdit")
            } else {
                __isFromEdit = false
            }
            return AddressFragmentArgs(__isFromEdit)
        }
    }
}
