/*
 * Describes one navigation step from the partner-selection screen to the cardless-withdrawal
 * screen, carrying a withdrawal type and a usage value. getActionId supplies the destination
 * action, and getArguments packs both values into a Bundle under fixed keys. For each value it
 * picks putParcelable or putSerializable by checking the declared class at run time. equals,
 * hashCode and toString cover both fields, so two directions holding equal values compare and hash
 * alike.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.CardlessWithdrawalType
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.CardlessWithdrawalUsage

import java.io.Serializable

class ActionSelectPartnerToCardlessWithdrawal(
  val withdrawalType: CardlessWithdrawalType,
  val cardlessWithdrawalUsage: CardlessWithdrawalUsage
) : NavDirection {

  override fun getActionId(): Int = R.id.action_selectPartnerFragment_to_cardlessWithdrawalFragment

  override fun getArguments(): Bundle {
    val result = Bundle()
    // The check is made on the declared class, not on the instance, so every call takes the same
    // branch. Parcelable is tried first, so a type that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(CardlessWithdrawalType::class.java)) {
      result.putParcelable("withdrawalType", this.withdrawalType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CardlessWithdrawalType::class.java)) {
      result.putSerializable("withdrawalType", this.withdrawalType as Serializable)
    } else {
      // Reached only when the type implements neither interface. Kotlin enums are Serializable, so
      // an enum takes the branch above.
      throw UnsupportedOperationException(CardlessWithdrawalType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(CardlessWithdrawalUsage::class.java)) {
      result.putParcelable("cardlessWithdrawalUsage", this.cardlessWithdrawalUsage as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CardlessWithdrawalUsage::class.java)) {
      result.putSerializable("cardlessWithdrawalUsage", this.cardlessWithdrawalUsage as Serializable)
    } else {
      throw UnsupportedOperationException(CardlessWithdrawalUsage::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionSelectPartnerToCardlessWithdrawal) return false
    if (withdrawalType != other.withdrawalType) return false
    if (cardlessWithdrawalUsage != other.cardlessWithdrawalUsage) return false
    return true
  }

  override fun hashCode(): Int {
    var result = withdrawalType.hashCode()
    // Uses the usual 31-multiplier combination of the same two fields that equals compares.
    result = 31 * result + cardlessWithdrawalUsage.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionSelectPartnerFragmentToCardlessWithdrawalFragment(" +
        "withdrawalType=$withdrawalType" +
        ", cardlessWithdrawalUsage=$cardlessWithdrawalUsage" +
        ")"
  }
}
