package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The advance payment success screen's argument: the payment's operation id, which the screen
 * shows as the transaction id.
 */
public data class DtLoanAdvancePaymentSuccessArgs(public val transactionId: Long) : NavArgs {
   public companion object {
      @JvmStatic
      public fun fromBundle(bundle: Bundle): DtLoanAdvancePaymentSuccessArgs {
         bundle.classLoader = DtLoanAdvancePaymentSuccessArgs::class.java.classLoader
         require(bundle.containsKey("operationId")) { "Required argument \"operationId\" is missing" }
         return DtLoanAdvancePaymentSuccessArgs(bundle.getLong("operationId"))
      }
   }
}
