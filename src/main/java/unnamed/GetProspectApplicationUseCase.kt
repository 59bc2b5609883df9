package unnamed

/**
 * Holds the ProspectApplicationApi passed at construction.
 */
class GetProspectApplicationUseCase(
    private val prospectApplicationsService: ProspectApplicationApi
) {
}
