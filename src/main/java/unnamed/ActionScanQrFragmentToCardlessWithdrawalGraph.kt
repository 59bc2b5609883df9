/*
 * Describes one navigation action: b() returns the action id for moving to the cardless withdrawal
 * graph, and a() packs the withdrawal type and usage into a Bundle under keys equal to the
 * property names, so the receiving side must read those same keys.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.CardlessWithdrawalType
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.CardlessWithdrawalUsage
import java.io.Serializable

data class ActionScanQrFragmentToCardlessWithdrawalGraph(
        val withdrawalType: CardlessWithdrawalType,
        val cardlessWithdrawalUsage: CardlessWithdrawalUsage
) : yz {
    override fun b(): Int {
        return R.id.action_scanQrFragment_to_cardlessWithdrawalGraph
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(): Bundle {
        val result = android.os.Bundle()
        // The branch is chosen from the declared class, not the value, so every instance takes the
        // same path; Parcelable wins when both apply, and an enum lands in the Serializable
        // branch.
        if (Parcelable::class.java.isAssignableFrom(CardlessWithdrawalType::class.java)) {
            result.putParcelable("withdrawalType", this.withdrawalType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CardlessWithdrawalType::class.java)) {
            result.putSerializable("withdrawalType", this.withdrawalType as Serializable)
        } else {
            // A type that fits neither check makes every call to a() throw, so no partly filled
            // bundle is ever returned.
            throw UnsupportedOperationException(CardlessWithdrawalType::class.java
                    .getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(CardlessWithdrawalUsage::class.java)) {
            result.putParcelable("cardlessWithdrawalUsage",
                    this.cardlessWithdrawalUsage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CardlessWithdrawalUsage::class.java)) {
            result.putSerializable("cardlessWithdrawalUsage",
                    this.cardlessWithdrawalUsage as Serializable)
        } else {
            throw UnsupportedOperationException(CardlessWithdrawalUsage::class.java
                    .getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }
}
