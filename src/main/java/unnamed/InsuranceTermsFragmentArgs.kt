/*
 * Rebuilds the insurance terms screen's siteCode argument from a navigation bundle, failing fast
 * with IllegalArgumentException when the key is absent.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class InsuranceTermsFragmentArgs(
  val siteCode: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InsuranceTermsFragmentArgs {
      // The class loader is set before any read, so bundled values unpack with this class's
      // loader.
      bundle.setClassLoader(InsuranceTermsFragmentArgs::class.java.classLoader)
      val __siteCode : String?
      if (bundle.containsKey("siteCode")) {
        __siteCode = bundle.getString("siteCode")
        // A present key holding null is rejected just like a missing key.
        if (__siteCode == null) {
          throw IllegalArgumentException("Argument \"siteCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"siteCode\" is missing and does not have an android:defaultValue")
      }
      return InsuranceTermsFragmentArgs(__siteCode)
    }
  }
}
