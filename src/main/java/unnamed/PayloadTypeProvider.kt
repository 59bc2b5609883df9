/*
 * Reads the stored payload type name; an unset value gives USERNAME, and a name matching no
 * PayloadType constant throws.
 */
package unnamed

import com.jalmevex.networkingmodel.common.auth.PayloadType

class PayloadTypeProvider(val secureSharedPrefs: EncryptedPreferences) {

    private companion object {
        val DEFAULT_PAYLOAD_TYPE = PayloadType.USERNAME
    }

    fun getPayloadType(): PayloadType {
        return PayloadType.valueOf(secureSharedPrefs.getString("7bI6s041NL", DEFAULT_PAYLOAD_TYPE.name))
    }

}
