/*
 * Wraps an EncryptedPreferences instance in a single read-only property.
 */
package unnamed

class StartUpProvider(val securePrefs: EncryptedPreferences)
