/*
 * Rebuilds navigation arguments from a Bundle and requires both a withdrawal type and a usage
 * value. Each key goes through the same steps: check it is present, check its type can be stored
 * in a Bundle, read and cast it, then reject null. The first failure throws and stops the rest.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalmevex.mobile.ui.depositwithdraw.CardlessWithdrawalType
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.CardlessWithdrawalUsage
import java.io.Serializable

data class CardlessWithdrawalInstructionReminderArgs(
    val withdrawalType: CardlessWithdrawalType,
    val cardlessWithdrawalUsage: CardlessWithdrawalUsage
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardlessWithdrawalInstructionReminderArgs {
            val withdrawalType: CardlessWithdrawalType
            // Presence of withdrawalType is checked through the helper, while the usage key below
            // uses containsKey directly; both else branches throw because neither argument has a
            // default.
            if (CommonHelpers.hasArgument(bundle, "bundle", CardlessWithdrawalInstructionReminderArgs::class.java, "withdrawalType")) {
                // Enum classes are Serializable, so an enum type passes this check; it throws only
                // for a type that is neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(CardlessWithdrawalType::class.java) && !Serializable::class.java.isAssignableFrom(
                        CardlessWithdrawalType::class.java
                    )
                ) {
                    throw UnsupportedOperationException(CommonHelpers.buildClassMessage(CardlessWithdrawalType::class.java, StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."))
                }
                // A stored null fails the elvis and throws IllegalArgumentException; a value of
                // another type fails the cast with ClassCastException instead.
                withdrawalType = bundle["withdrawalType"] as CardlessWithdrawalType?
                    ?: throw IllegalArgumentException("Argument \"withdrawalType\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"withdrawalType\" is missing and does not have an android:defaultValue")
            }

            val cardlessWithdrawalUsage: CardlessWithdrawalUsage
            if (bundle.containsKey("cardlessWithdrawalUsage")) {
                if (!Parcelable::class.java.isAssignableFrom(CardlessWithdrawalUsage::class.java) && !Serializable::class.java.isAssignableFrom(
                        CardlessWithdrawalUsage::class.java
                    )
                ) {
                    throw UnsupportedOperationException(CommonHelpers.buildClassMessage(CardlessWithdrawalUsage::class.java, StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."))
                }
                cardlessWithdrawalUsage = bundle["cardlessWithdrawalUsage"] as CardlessWithdrawalUsage?
                    ?: throw IllegalArgumentException("Argument \"cardlessWithdrawalUsage\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"cardlessWithdrawalUsage\" is missing and does not have an android:defaultValue")
            }

            // withdrawalType is read first, so a bundle missing both keys reports only
            // withdrawalType.
            return CardlessWithdrawalInstructionReminderArgs(withdrawalType, cardlessWithdrawalUsage)
        }
    }

}
