/*
 * Navigation argument holder for one required loan id, rebuilt from a Bundle by fromBundle, which
 * fails fast when the key is absent.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class DtLoanAvailedDetailsFragmentArgs(val loanId : Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DtLoanAvailedDetailsFragmentArgs {
            bundle.classLoader = DtLoanAvailedDetailsFragmentArgs::class.java.classLoader
            val __loanId : Long
            // The argument has no default, so a missing loanId key throws here instead of getLong
            // silently returning 0.
            if (bundle.containsKey("loanId")) {
                __loanId = bundle.getLong("loanId")
            } else {
                throw IllegalArgumentException("Required argument \"loanId\" is missing and does not have an android:defaultValue")
            }
            return DtLoanAvailedDetailsFragmentArgs(__loanId)
        }
    }
}
