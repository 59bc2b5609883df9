/*
 * Holds the prospect-application service together with a secure preferences store.
 */
package unnamed

class ProspectApplicationsHolder(
    val prospectApplicationsService: ProspectApplicationApi,
    val applicationDataProvider: SecurePrefsStore
)
