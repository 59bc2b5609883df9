/*
 * Navigation arguments for a fragment, holding one optional page index that defaults to 0.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoanAdditionalDetailsFragmentArgs(
        val pageIndex: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoanAdditionalDetailsFragmentArgs {
            bundle.setClassLoader(LoanAdditionalDetailsFragmentArgs::class.java.classLoader)
            // A missing key yields 0, matching the constructor default.
            return LoanAdditionalDetailsFragmentArgs(
                    if (bundle.containsKey("pageIndex")) bundle.getInt("pageIndex") else 0
            )
        }
    }
}
