package unnamed

/**
 * @suppress
 */
class ProspectApplicationsPresenter(
    val prospectApplicationsService: ProspectApplicationApi
) {
}
