/*
 * Navigation direction to the cardless withdrawal screen that carries a withdrawal type and a
 * usage value. getArguments packs both into a new Bundle under fixed keys. For each value it
 * checks at runtime whether the class is Parcelable or Serializable and uses the matching put
 * call, or throws if it is neither. equals and hashCode both use the two values, so two actions
 * holding the same pair compare equal and hash alike.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.CardlessWithdrawalType
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.CardlessWithdrawalUsage

import java.io.Serializable

class CardlessWithdrawalAction(
    val withdrawalType: CardlessWithdrawalType,
    val cardlessWithdrawalUsage: CardlessWithdrawalUsage
) : NavDirection {
    override fun getActionId(): Int = R.id.action_InstructionReminder_to_cardlessWithdrawal

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that is both Parcelable and Serializable is stored
        // as Parcelable. The test is on the class, not the instance, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(CardlessWithdrawalType::class.java)) {
            result.putParcelable("withdrawalType", this.withdrawalType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CardlessWithdrawalType::class.java)) {
            result.putSerializable("withdrawalType", this.withdrawalType as Serializable)
        } else {
            // An enum class passes the Serializable branch because java.lang.Enum implements
            // Serializable, so this throw is reached only for a class that implements neither
            // interface.
            throw UnsupportedOperationException(CardlessWithdrawalType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CardlessWithdrawalUsage::class.java)) {
            result.putParcelable("cardlessWithdrawalUsage", this.cardlessWithdrawalUsage as
                Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CardlessWithdrawalUsage::class.java))
            {
            result.putSerializable("cardlessWithdrawalUsage", this.cardlessWithdrawalUsage as
                Serializable)
        } else {
            throw UnsupportedOperationException(CardlessWithdrawalUsage::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other != null && this::class == other::class) {
            other as CardlessWithdrawalAction
            if (this.withdrawalType != other.withdrawalType) return false
            if (this.cardlessWithdrawalUsage != other.cardlessWithdrawalUsage) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = withdrawalType.hashCode()
        // This uses the usual 31-multiplier combination over the same two fields that equals
        // compares, which keeps equal actions at equal hash codes.
        result = 31 * result + cardlessWithdrawalUsage.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionInstructionReminderToCardlessWithdrawal(withdrawalType=$withdrawalType, " +
            "cardlessWithdrawalUsage=$cardlessWithdrawalUsage)"
    }
}
