/*
 * Navigation arguments carrying a single isFromEdit flag, which defaults to false.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class PersonalDetailsFragmentArgs(
    val isFromEdit: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonalDetailsFragmentArgs {
            bundle.setClassLoader(PersonalDetailsFragmentArgs::class.java.classLoader)
            // A missing isFromEdit key gives the default false, so only an explicitly stored value
            // changes the flag.
            return if (bundle.containsKey("isFromEdit"))
                PersonalDetailsFragmentArgs(bundle.getBoolean("isFromEdit"))
            else PersonalDetailsFragmentArgs()
        }
    }
}
