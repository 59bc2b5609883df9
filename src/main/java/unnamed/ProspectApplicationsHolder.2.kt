package unnamed

/**
 * Puts the prospect applications API together with the secure prefs store.
 */
class ProspectApplicationsHolder(val prospectApplicationsService: ProspectApplicationApi,
                                 val applicationDataProvider: SecurePrefsStore)
