/*
 * Holds a customer service and an encrypted preferences store together, with no behaviour.
 */
package unnamed

class CustomerSessionStore(val customerService: CustomerService,
                           val secureSharedPrefs: EncryptedPreferences)
