/*
 * Stores the customer's verification status in encrypted preferences as its enum name under one
 * fixed key; reads default to NOT_STARTED when unset.
 */
package unnamed

import com.jalmevex.networkingmodel.customer.verification.CustomerVerificationStatus

class CustomerVerificationProvider(private val securePrefs: EncryptedPreferences) {

  var status: CustomerVerificationStatus
    get() {
      // valueOf throws IllegalArgumentException if the stored name matches no constant.
      return securePrefs.getString(
          "RAXq9vp5e3",
          DEFAULT_STATUS.name)
          .let { CustomerVerificationStatus.valueOf(it) }
    }
    set(value) {
      securePrefs.putString("RAXq9vp5e3",
                            value.name)
    }

  companion object {
    @Deprecated("")
    val DEFAULT_STATUS: CustomerVerificationStatus = CustomerVerificationStatus.NOT_STARTED
  }
}
