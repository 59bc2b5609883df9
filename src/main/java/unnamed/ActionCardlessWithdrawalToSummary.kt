/*
 * Holds the two arguments of one navigation action and packs them into a Bundle when asked.
 * getActionId returns the action's resource id. getArguments builds a new Bundle on every call and
 * stores each argument under its own property name. For each argument it picks Parcelable or
 * Serializable storage by checking the declared class, so whatever reads the Bundle must use the
 * same keys and the same storage kind.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.addons.cardlesswithdrawal.CardlessWithdrawalSummaryModel
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.CardlessWithdrawalUsage
import java.io.Serializable

data class ActionCardlessWithdrawalToSummary(
    val cardlessWithdrawalUsage: CardlessWithdrawalUsage,
    val summaryModel: CardlessWithdrawalSummaryModel
) : NavDirection {

    override fun getActionId(): Int = R.id.action_cardlessWithdrawalFragment_to_cardlessWithdrawalSummaryFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check is on the declared class, not on the runtime object, so every instance
            // takes the same branch. Parcelable is tried first, so a type that implements both
            // interfaces is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(CardlessWithdrawalUsage::class.java)) {
                result.putParcelable("cardlessWithdrawalUsage", this.cardlessWithdrawalUsage as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CardlessWithdrawalUsage::class.java)) {
                val serializable: java.io.Serializable =
                    this.cardlessWithdrawalUsage as java.io.Serializable
                result.putSerializable("cardlessWithdrawalUsage", serializable)
            } else {
                // This is reached only when the declared type implements neither interface. The
                // exception escapes getArguments, so no Bundle is returned at all.
                throw UnsupportedOperationException(CardlessWithdrawalUsage::class.java
                    .getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The second argument goes through the same selection, independently of the first, and
            // is stored under the key "summaryModel".
            if (Parcelable::class.java.isAssignableFrom(CardlessWithdrawalSummaryModel::class.java)) {
                result.putParcelable("summaryModel", this.summaryModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CardlessWithdrawalSummaryModel::class.java)) {
                val serializable: java.io.Serializable =
                    this.summaryModel as java.io.Serializable
                result.putSerializable("summaryModel", serializable)
            } else {
                throw UnsupportedOperationException(CardlessWithdrawalSummaryModel::class.java
                    .getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionCardlessWithdrawalFragmentToCardlessWithdrawalSummaryFragment(cardlessWithdrawalUsage=$cardlessWithdrawalUsage, summaryModel=$summaryModel)"
}
