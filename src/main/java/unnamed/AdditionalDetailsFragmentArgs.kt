/*
 * Reads the navigation arguments for a fragment out of a Bundle into an immutable NavArgs data
 * class that holds one flag.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class AdditionalDetailsFragmentArgs(
    val isFromEdit: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdditionalDetailsFragmentArgs {
            bundle.classLoader = AdditionalDetailsFragmentArgs::class.java.classLoader
            val __isFromEdit : Boolean
            if (bundle.containsKey("isFromEdit")) {
                __isFromEdit = bundle.getBoolean("isFromEdit")
            } else {
                // An absent key gives false, the same value as the constructor default, so a
                // bundle without the key never fails.
                __isFromEdit = false
            }
            return AdditionalDetailsFragmentArgs(__isFromEdit)
        }
    }
}
