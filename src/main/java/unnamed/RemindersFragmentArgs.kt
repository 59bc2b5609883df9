/*
 * Carries one optional flag for the reminders screen and rebuilds it from a Bundle. When the key
 * is absent it falls back to false, the same as the constructor default.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

class RemindersFragmentArgs(
    val isUpgrade: Boolean = false
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemindersFragmentArgs) return false
        if (this.isUpgrade != other.isUpgrade) return false
        return true
    }

    override fun hashCode(): Int {
        // Gives 1 for true and 0 for false, so equal instances share a hash as equals requires.
        return if (isUpgrade) 1 else 0
    }

    override fun toString(): String {
        return "RemindersFragmentArgs(isUpgrade=$isUpgrade)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemindersFragmentArgs {
            bundle.classLoader = RemindersFragmentArgs::class.java.classLoader
            val __isUpgrade : Boolean
            if (bundle.containsKey("isUpgrade")) {
                __isUpgrade = bundle.getBoolean("isUpgrade")
            } else {
                __isUpgrade = false
            }
            return RemindersFragmentArgs(__isUpgrade)
        }
    }
}
