/*
 * Rebuilds the cardless withdrawal summary screen's two navigation arguments from a Bundle. It
 * checks that each key is present, has a readable type and is non-null. fromBundle reads
 * cardlessWithdrawalUsage first, then summaryModel, and stops at the first problem it finds. A
 * caller therefore gets either a complete instance or an exception, never a partly filled one.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalmevex.mobile.domain.addons.cardlesswithdrawal.CardlessWithdrawalSummaryModel
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.CardlessWithdrawalUsage
import java.io.Serializable

data class CardlessWithdrawalSummaryFragmentArgs(
    val cardlessWithdrawalUsage: CardlessWithdrawalUsage,
    val summaryModel: CardlessWithdrawalSummaryModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardlessWithdrawalSummaryFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel the app's own
            // Parcelable classes.
            bundle.classLoader = CardlessWithdrawalSummaryFragmentArgs::class.java.classLoader
            val __cardlessWithdrawalUsage: CardlessWithdrawalUsage?
            if (bundle.containsKey("cardlessWithdrawalUsage")) {
                // Only Parcelable or Serializable types can be read back through bundle.get. Any
                // other type is refused with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(CardlessWithdrawalUsage::class.java) || Serializable::class.java.isAssignableFrom(CardlessWithdrawalUsage::class.java)) {
                    __cardlessWithdrawalUsage = bundle.get("cardlessWithdrawalUsage") as CardlessWithdrawalUsage?
                } else {
                    throw UnsupportedOperationException(CardlessWithdrawalUsage::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key stored with a null value still passes containsKey, so null has to be
                // rejected in a separate check.
                if (__cardlessWithdrawalUsage == null) {
                    throw IllegalArgumentException("Argument \"cardlessWithdrawalUsage\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a missing key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"cardlessWithdrawalUsage\" is missing and does not have an android:defaultValue")
            }
            val __summaryModel: CardlessWithdrawalSummaryModel?
            if (bundle.containsKey("summaryModel")) {
                if (Parcelable::class.java.isAssignableFrom(CardlessWithdrawalSummaryModel::class.java) || Serializable::class.java.isAssignableFrom(CardlessWithdrawalSummaryModel::class.java)) {
                    __summaryModel = bundle.get("summaryModel") as CardlessWithdrawalSummaryModel?
                } else {
                    throw UnsupportedOperationException(CardlessWithdrawalSummaryModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__summaryModel == null) {
                    throw IllegalArgumentException("Argument \"summaryModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"summaryModel\" is missing and does not have an android:defaultValue")
            }
            // Both values are non-null here, because every other path through the method has
            // already thrown.
            return CardlessWithdrawalSummaryFragmentArgs(
                cardlessWithdrawalUsage = __cardlessWithdrawalUsage,
                summaryModel = __summaryModel
            )
        }
    }
}
