/*
 * Holds the one required instruction argument for a navigation destination and rebuilds it from a
 * Bundle through fromBundle, which throws on a missing key or a null value.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import android.os.Parcelable
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions
import java.io.Serializable

data class AppInstructionsFragmentArgs(
	val instruction: AppInstructions
) : NavArgs{
	companion object{
		
		@JvmStatic
		fun fromBundle(bundle: Bundle):AppInstructionsFragmentArgs{
			// The class loader is set before any read so that a parcelled instruction can be
			// unmarshalled with this module's classes.
			bundle.classLoader = AppInstructionsFragmentArgs::class.java.classLoader
			if (!bundle.containsKey("instruction")) {
				throw IllegalArgumentException("Required argument \"instruction\" is missing and does not have an android:defaultValue")
			}
			// Throws before anything is read if the instruction type can't be stored in a Bundle.
			if (!Parcelable::class.java.isAssignableFrom(AppInstructions::class.java)
					&& !Serializable::class.java.isAssignableFrom(AppInstructions::class.java)) {
				throw UnsupportedOperationException(AppInstructions::class.java.name +
						" must implement Parcelable or Serializable or must be an Enum.")
			}
			// A present key holding null still throws here.
			val instructions = bundle.get("instruction") as AppInstructions?
					?: throw IllegalArgumentException("Argument \"instruction\" is marked as non-null but was passed a null value.")
			return AppInstructionsFragmentArgs(instructions)
		}
	}
}
