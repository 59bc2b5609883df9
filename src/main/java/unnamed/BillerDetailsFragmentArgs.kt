/*
 * Carries the three optional navigation arguments of the biller details screen and rebuilds them
 * from a Bundle. fromBundle reads each key on its own, so any subset may be present, and each
 * absent key becomes null, the same as the constructor defaults. equals, hashCode and toString all
 * cover the same three fields, so two instances holding equal values compare equal.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalmevex.mobile.domain.bills.FavouriteBillerModel
import com.jalmevex.mobile.domain.payments.PaymentProductModel
import java.io.Serializable

class BillerDetailsFragmentArgs(
    val biller: PaymentProductModel? = null,
    val billerCode: String? = null,
    val favouriteBillerModel: FavouriteBillerModel? = null
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillerDetailsFragmentArgs) return false
        if (this.biller != other.biller) return false
        if (this.billerCode != other.billerCode) return false
        if (this.favouriteBillerModel != other.favouriteBillerModel) return false
        return true
    }

    /**
     * Uses the 31-multiplier scheme over the fields that equals compares, with null counting as 0,
     * so equal instances always share a hash.
     */
    override fun hashCode(): Int {
        var result = biller?.hashCode() ?: 0
        result = 31 * result + (billerCode?.hashCode() ?: 0)
        result = 31 * result + (favouriteBillerModel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BillerDetailsFragmentArgs(biller=$biller, billerCode=$billerCode, favouriteBillerModel=$favouriteBillerModel)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BillerDetailsFragmentArgs {
            // Setting the class loader before any read lets the Bundle unmarshal the app's own
            // Parcelable or Serializable model classes.
            bundle.classLoader = BillerDetailsFragmentArgs::class.java.classLoader
            val __biller : Any?
            if (bundle.containsKey("biller")) {
                // The check is on the class, not on the stored value, so it gives the same answer
                // on every call: either every read of this key passes or every read throws.
                if (Parcelable::class.java.isAssignableFrom(PaymentProductModel::class.java)
                           || Serializable::class.java.isAssignableFrom(PaymentProductModel::class.java)) {
                    __biller = bundle.get("biller")
                } else {
                    throw UnsupportedOperationException(PaymentProductModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __biller = null
            }
            val __billerCode : String?
            if (bundle.containsKey("billerCode")) {
                __billerCode = bundle.getString("billerCode")
            } else {
                __billerCode = null
            }
            val __favouriteBillerModel : Any?
            if (bundle.containsKey("favouriteBillerModel")) {
                if (Parcelable::class.java.isAssignableFrom(FavouriteBillerModel::class.java)
                           || Serializable::class.java.isAssignableFrom(FavouriteBillerModel::class.java)) {
                    __favouriteBillerModel = bundle.get("favouriteBillerModel")
                } else {
                    throw UnsupportedOperationException(FavouriteBillerModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __favouriteBillerModel = null
            }
            // The casts throw ClassCastException if a key holds a value of another type; a present
            // key holding null stays null.
            return BillerDetailsFragmentArgs(__biller as PaymentProductModel?, __billerCode, __favouriteBillerModel as FavouriteBillerModel?)
        }
    }
}
