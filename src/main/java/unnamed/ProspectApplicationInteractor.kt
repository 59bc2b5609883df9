/*
 * Holds the secure prefs store and prospect application API; defines no behaviour.
 */
package unnamed

class ProspectApplicationInteractor(
    val prospectApplicationDataProvider: SecurePrefsStore,
    val prospectApplicationsService: ProspectApplicationApi
) {

}
