/*
 * Reads a required buyForSelf flag from a Bundle into the navigation arguments for a
 * health-declaration screen.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class HealthDeclarationFragmentArgs(
    val buyForSelf: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HealthDeclarationFragmentArgs {
            bundle.classLoader = HealthDeclarationFragmentArgs::class.java.classLoader
            val __buyForSelf : Boolean
            if (bundle.containsKey("buyForSelf")) {
                __buyForSelf = bundle.getBoolean("buyForSelf")
            } else {
                // This argument has no fallback: when the bundle lacks the key, fromBundle throws
                // IllegalArgumentException instead of building the arguments.
                throw IllegalArgumentException("Required argument \"buyForSelf\" is missing and does not have an android:defaultValue")
            }
            return HealthDeclarationFragmentArgs(__buyForSelf)
        }
    }
}
