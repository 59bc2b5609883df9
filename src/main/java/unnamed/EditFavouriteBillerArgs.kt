/*
 * Navigation arguments holding the edit mode for the favourite biller screen, read from a Bundle
 * by fromBundle; equality and hashing depend only on mode.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalmevex.mobile.ui.bills.favourites.edit.EditFavouriteBillerMode
import java.io.Serializable

class EditFavouriteBillerArgs(
    public val mode: EditFavouriteBillerMode
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as EditFavouriteBillerArgs

        if (mode != other.mode) return false

        return true
    }

    override fun hashCode(): Int {
        return mode.hashCode()
    }

    override fun toString(): String {
        return "EditFavouriteBillerFragmentArgs(mode=$mode)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): EditFavouriteBillerArgs {
            // Set before reading so the bundle can unmarshal mode with this class's own class
            // loader.
            bundle.classLoader = EditFavouriteBillerArgs::class.java.classLoader
            val __mode: EditFavouriteBillerMode?
            if (bundle.containsKey("mode")) {
                // Runtime check that the mode type can be stored in a Bundle; if not, the argument
                // cannot be read at all.
                if (Parcelable::class.java.isAssignableFrom(EditFavouriteBillerMode::class.java) || Serializable::class.java.isAssignableFrom(EditFavouriteBillerMode::class.java)) {
                    __mode = bundle.get("mode") as EditFavouriteBillerMode?
                    if (__mode == null) {
                        // A present key holding null is rejected, as is a missing key below, so a
                        // returned instance always has a mode.
                        throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(EditFavouriteBillerMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }

            return EditFavouriteBillerArgs(__mode)
        }
    }
}
