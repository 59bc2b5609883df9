/*
 * Holds the ProspectApplicationApi service and declares no behaviour of its own.
 */
package unnamed

class GetProspectApplicationUseCase(
    val prospectApplicationsService: ProspectApplicationApi
) {
}
