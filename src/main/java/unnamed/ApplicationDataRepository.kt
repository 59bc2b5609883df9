/*
 * Bundles the prospect applications service and the application data provider as two public
 * properties.
 */
package unnamed

class ApplicationDataRepository(
    val prospectApplicationsService: ProspectApplicationsService,
    val applicationDataProvider: ApplicationDataProvider
)
