/*
 * Carries the two required navigation arguments of the payment success screen, a transaction id
 * and a payment, and rebuilds them from a Bundle. fromBundle throws IllegalArgumentException if
 * either key is missing. It also throws when the payment key is present but holds null, so a built
 * instance always has both values.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalmevex.mobile.domain.payments.PaymentModel
import java.io.Serializable

class PaymentSuccessFragmentArgs(
    val transactionId: Long,
    val payment: PaymentModel
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentSuccessFragmentArgs) return false
        if (this.transactionId != other.transactionId) return false
        if (this.payment != other.payment) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines both fields with the 31 multiplier, so instances that equals finds equal share
        // a hash.
        var result = transactionId.hashCode()
        result = 31 * result + payment.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentSuccessFragmentArgs(transactionId=$transactionId, payment=$payment)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentSuccessFragmentArgs {
            // Set first so the Bundle can unmarshal the app's PaymentModel class.
            bundle.classLoader = PaymentSuccessFragmentArgs::class.java.classLoader
            val __transactionId : Long
            if (bundle.containsKey("transactionId")) {
                __transactionId = bundle.getLong("transactionId")
            } else {
                throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
            }
            val __payment : PaymentModel?
            if (bundle.containsKey("payment")) {
                // The check is on the class, not on the value, so for a given build it either
                // always passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(PaymentModel::class.java)
                           || Serializable::class.java.isAssignableFrom(PaymentModel::class.java)) {
                    __payment = bundle.get("payment") as PaymentModel?
                } else {
                    throw UnsupportedOperationException(PaymentModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payment\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null passes the checks above, so null is rejected
            // here.
            if (__payment == null) {
                throw IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.")
            }
            return PaymentSuccessFragmentArgs(__transactionId, __payment)
        }
    }
}
