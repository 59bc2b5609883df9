/*
 * Holds EncryptedPreferences and exposes REGULAR as a deprecated default customer sub-group.
 */
package unnamed

import com.jalmevex.mobile.usecase.customerauth.CustomerSubGroupLocal

class CustomerSubGroupPrefs(val securePrefs: EncryptedPreferences) {

    companion object {
        @Deprecated("")
        val DEFAULT_SUB_GROUP = CustomerSubGroupLocal.REGULAR
    }
}
