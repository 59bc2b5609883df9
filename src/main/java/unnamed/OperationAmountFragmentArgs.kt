/*
 * Navigation arguments for the operation amount screen, carrying an optional partner code read
 * back from a Bundle.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class OperationAmountFragmentArgs(
        val partnerCode: String? = null
):NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OperationAmountFragmentArgs {
            // Sets the class loader before reading, so the bundle can unpack its values.
            bundle.setClassLoader(OperationAmountFragmentArgs::class.java.classLoader)
            return OperationAmountFragmentArgs(
                    if (bundle.containsKey("partnerCode")) {
                        bundle.getString("partnerCode")
                    } else {
                        null
                    }
            )
        }
    }
}
