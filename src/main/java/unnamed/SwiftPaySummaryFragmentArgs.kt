/*
 * Navigation arguments for the SwiftPay summary screen, carrying a required transaction id read
 * from a Bundle.
 */
package unnamed

import android.os.Bundle

import androidx.navigation.NavArgs

data class SwiftPaySummaryFragmentArgs(
    val transactionId: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SwiftPaySummaryFragmentArgs {
            // Sets the class loader before reading, so the bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = SwiftPaySummaryFragmentArgs::class.java.classLoader
            // The key is checked first because getLong returns 0 for a missing key; a missing key
            // throws instead.
            if (!bundle.containsKey("transactionId")) {
                throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
            } else {
                val transactionId = bundle.getLong("transactionId")
                return SwiftPaySummaryFragmentArgs(transactionId)
            }
        }
    }
}
