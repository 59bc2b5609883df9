/*
 * Saves the user type as Gson JSON in encrypted preferences under one fixed key and reads it back.
 */
package unnamed

import com.jalmevex.mobile.usecase.customerauth.UserType

class UserTypeProvider(val secureSharedPrefs: EncryptedPreferences, val userTypeSerializer: GsonProvider) {

    companion object {
        private const val USER_TYPE_SERIALIZED = "xsLRBLzzZ68PDFAM"
    }

    fun getUserType(): UserType {
        val serializedValue = secureSharedPrefs.getString(USER_TYPE_SERIALIZED, "")
        // When the read string equals the default passed above, require throws
        // IllegalArgumentException. saveUserType always writes non-empty JSON, so it must have run
        // first.
        require(serializedValue != "")
        return userTypeSerializer.gson.fromJson(serializedValue, UserType::class.java)
    }

    fun saveUserType(value: UserType) {
        val serializedValue = userTypeSerializer.gson.toJson(value)
        secureSharedPrefs.putString(USER_TYPE_SERIALIZED, serializedValue)
    }
}
