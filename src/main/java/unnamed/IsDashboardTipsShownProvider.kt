/*
 * Keeps the given EncryptedPreferences in a public field and declares no methods of its own.
 */
package unnamed

class IsDashboardTipsShownProvider(val securePrefs: EncryptedPreferences)
