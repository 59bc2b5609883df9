package unnamed

/** Keeps the restrictions on the customer's account, as the login stores them. */
class RestrictionProvider(val preferences: EncryptedPreferences)
