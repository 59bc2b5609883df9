/*
 * Navigation arguments for the loan types tab, holding one checkAvailedLoans flag that fromBundle
 * reads from a Bundle.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

public data class LoanTypesTabFragmentArgs(public val checkAvailedLoans: Boolean = false) :
   NavArgs {
   public companion object {
      @JvmStatic
      public fun fromBundle(bundle: Bundle): LoanTypesTabFragmentArgs {
         bundle.classLoader = LoanTypesTabFragmentArgs::class.java.classLoader
         val __checkAvailedLoans : Boolean
         // A bundle without the key gives false, the same as the constructor's default, so a
         // missing argument and a false argument end up identical.
         if (bundle.containsKey("checkAvailedLoans")) {
            __checkAvailedLoans = bundle.getBoolean("checkAvailedLoans")
         } else {
            __checkAvailedLoans = false
         }
         return LoanTypesTabFragmentArgs(__checkAvailedLoans)
      }
   }
}
