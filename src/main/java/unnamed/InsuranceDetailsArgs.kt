package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the insurance details screen, as the product list passes them: the product id,
 * and optionally the name and the coverage text to show instead of the eligible age range.
 */
data class InsuranceDetailsArgs(
    val id: Long,
    val insuranceName: String?,
    val eligibilityOrCoverage: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InsuranceDetailsArgs {
            bundle.setClassLoader(InsuranceDetailsArgs::class.java.classLoader)
            if (!bundle.containsKey("insuranceId")) {
                throw IllegalArgumentException("Required argument \"insuranceId\" is missing and does not have an android:defaultValue")
            }
            return InsuranceDetailsArgs(
                bundle.getLong("insuranceId"),
                bundle.getString("insuranceName"),
                bundle.getString("certificateOfCoverage")
            )
        }
    }
}
