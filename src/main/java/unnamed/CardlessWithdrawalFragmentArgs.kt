/*
 * Navigation arguments for the cardless withdrawal screen, rebuilt from a Bundle by fromBundle.
 * Both the withdrawal type and its usage are required and non-null, so a missing key or a stored
 * null throws instead of falling back to a default.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import android.os.Parcelable
import com.jalmevex.mobile.ui.depositwithdraw.CardlessWithdrawalType
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.CardlessWithdrawalUsage
import java.io.Serializable

data class CardlessWithdrawalFragmentArgs(
    val withdrawalType: CardlessWithdrawalType,
    val cardlessWithdrawalUsage: CardlessWithdrawalUsage
) : NavArgs {

    companion object {
        /**
         * Static for Java callers. The keys are read in order, so a bundle missing both reports
         * withdrawalType first.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardlessWithdrawalFragmentArgs {
            // Declared without values. Each is assigned once below, or the method throws. The
            // bundle's class loader is set first so that Parcelable or Serializable values of app
            // classes can be unmarshalled.
            val withdrawalType: CardlessWithdrawalType?
            val cardlessWithdrawalUsage: CardlessWithdrawalUsage?
            bundle.classLoader = CardlessWithdrawalFragmentArgs::class.java.classLoader

            if (bundle.containsKey("withdrawalType")) {
                // Runtime guard that the type can travel in a Bundle. An enum passes because enums
                // are Serializable.
                if (!Parcelable::class.java.isAssignableFrom(CardlessWithdrawalType::class.java) && !Serializable::class.java.isAssignableFrom(CardlessWithdrawalType::class.java)) {
                    throw UnsupportedOperationException(CardlessWithdrawalType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The cast is to a nullable type, so a stored null gets through the cast and hits
                // the explicit check below. A value of another type throws ClassCastException
                // here.
                withdrawalType = bundle["withdrawalType"] as CardlessWithdrawalType?
                if (withdrawalType == null) {
                    throw IllegalArgumentException("Argument \"withdrawalType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"withdrawalType\" is missing and does not have an android:defaultValue")
            }

            // The usage key has the same three outcomes: the type guard, the null check and the
            // missing-key error.
            if (bundle.containsKey("cardlessWithdrawalUsage")) {
                if (!Parcelable::class.java.isAssignableFrom(CardlessWithdrawalUsage::class.java) && !Serializable::class.java.isAssignableFrom(CardlessWithdrawalUsage::class.java)) {
                    throw UnsupportedOperationException(CardlessWithdrawalUsage::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                cardlessWithdrawalUsage = bundle["cardlessWithdrawalUsage"] as CardlessWithdrawalUsage?
                if (cardlessWithdrawalUsage == null) {
                    throw IllegalArgumentException("Argument \"cardlessWithdrawalUsage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardlessWithdrawalUsage\" is missing and does not have an android:defaultValue")
            }

            // Both values are smart-cast to non-null here because every other path threw.
            return CardlessWithdrawalFragmentArgs(withdrawalType, cardlessWithdrawalUsage)
        }
    }
}
