/*
 * Holds the two navigation arguments of the insurance success screen and rebuilds them from a
 * Bundle. fromBundle requires both keys. A missing key or a null insurance throws
 * IllegalArgumentException, and a model type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalmevex.mobile.domain.insurance.InsuranceDetailsModel
import java.io.Serializable

data class InsuranceSuccessFragmentArgs(
        val insurance: InsuranceDetailsModel,
        val transactionId: Long
) :  NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InsuranceSuccessFragmentArgs {
            // The class loader is set before reading, so this app's model class can be
            // unmarshalled from the bundle.
            bundle.classLoader = InsuranceSuccessFragmentArgs::class.java.classLoader
            val __insurance: InsuranceDetailsModel?
            if (bundle.containsKey("insurance")) {
                // This test checks the model class, not the stored value, so it gives the same
                // answer on every call.
                if (Parcelable::class.java.isAssignableFrom(InsuranceDetailsModel::class.java) || Serializable::class.java.isAssignableFrom(InsuranceDetailsModel::class.java)) {
                    __insurance = bundle.get("insurance") as InsuranceDetailsModel?
                    if (__insurance == null) {
                        throw IllegalArgumentException("Argument \"insurance\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(InsuranceDetailsModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"insurance\" is missing and does not have an android:defaultValue")
            }
            // getLong returns 0 for an absent key, so containsKey is checked first to tell a
            // missing id from a real 0.
            if (bundle.containsKey("transactionId")) {
                val __transactionId: Long = bundle.getLong("transactionId")
                return InsuranceSuccessFragmentArgs(__insurance, __transactionId)
            } else {
                throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
