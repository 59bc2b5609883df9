/*
 * Navigation arguments for the loan application details screen, carrying one required
 * LoanApplicationModel. fromBundle rebuilds the arguments from a Bundle. It throws if the loan is
 * missing, is null, or has a type that cannot be stored in a Bundle. Equality, hash code and text
 * all come from the loan alone.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalmevex.mobile.domain.loans.LoanApplicationModel
import java.io.Serializable

class LoanApplicationDetailsFragmentArgs(
    val loan: LoanApplicationModel
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): LoanApplicationDetailsFragmentArgs {
            // The class loader is set first so that custom Parcelable classes in the bundle can be
            // unmarshalled.
            bundle.classLoader = LoanApplicationDetailsFragmentArgs::class.java.classLoader
            val __loan : LoanApplicationModel?
            if (bundle.containsKey("loan")) {
                // This checks at runtime that the model type can be stored in a Bundle at all. If
                // it cannot, an UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(LoanApplicationModel::class.java) || Serializable::class.java.isAssignableFrom(LoanApplicationModel::class.java)) {
                    __loan = bundle.get("loan") as LoanApplicationModel?
                } else {
                    throw UnsupportedOperationException(LoanApplicationModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is still rejected, because loan is
                // non-null.
                if (__loan == null) {
                    throw IllegalArgumentException("Argument \"loan\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key has no fallback, so a caller must always put loan into the bundle.
                throw IllegalArgumentException("Required argument \"loan\" is missing and does not have an android:defaultValue")
            }
            return LoanApplicationDetailsFragmentArgs(__loan)
        }
    }

    override fun hashCode(): Int {
        return loan.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is LoanApplicationDetailsFragmentArgs) return false

        if (loan != other.loan) return false
        return true
    }

    override fun toString(): String {
        return "LoanApplicationDetailsFragmentArgs(loan=$loan)"
    }


}
