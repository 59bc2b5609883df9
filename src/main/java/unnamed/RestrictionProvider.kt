package unnamed

/** The restrictions of the last login, stored joined by "|". */
class RestrictionProvider(val preferences: EncryptedPreferences)
