package unnamed

import com.jalmevex.mobile.usecase.customerauth.CustomerSubGroupLocal

class CustomerSubGroupPrefs(private val secureSharedPrefs: EncryptedPreferences) {

    companion object {
        /**
         * Fallback subgroup is REGULAR; the deprecation carries an empty message.
         */
        @Deprecated("")
        private val DEFAULT_SUB_GROUP = CustomerSubGroupLocal.REGULAR
    }
}
