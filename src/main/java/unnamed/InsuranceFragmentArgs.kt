/*
 * Holds the insurance screen's single navigation argument and rebuilds it from a Bundle. A missing
 * key yields NON_LIFE, the same default as the constructor.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

import com.jalmevex.mobile.domain.insurance.InsuranceCategory

import java.io.Serializable

data class InsuranceFragmentArgs(
    val insuranceCategory: InsuranceCategory = InsuranceCategory.NON_LIFE
): NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): InsuranceFragmentArgs {
            // The class loader is set before any read so the bundle can resolve InsuranceCategory
            // when it unparcels or deserializes the value.
            bundle.classLoader = InsuranceFragmentArgs::class.java.classLoader
            val __insuranceCategory : InsuranceCategory?
            if (bundle.containsKey("insuranceCategory")) {
                // This check looks only at InsuranceCategory's type, so its outcome is the same on
                // every call.
                if (Parcelable::class.java.isAssignableFrom(InsuranceCategory::class.java) || Serializable::class.java.isAssignableFrom(InsuranceCategory::class.java)) {
                    __insuranceCategory = bundle.get("insuranceCategory") as InsuranceCategory?
                    if (__insuranceCategory == null) {
                        // A key that is present but holds null is rejected rather than replaced by
                        // the default.
                        throw IllegalArgumentException("Argument \"insuranceCategory\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(InsuranceCategory::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __insuranceCategory = InsuranceCategory.NON_LIFE
            }
            return InsuranceFragmentArgs(__insuranceCategory)
        }
    }
}
