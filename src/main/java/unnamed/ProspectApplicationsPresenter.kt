package unnamed

/**
 * @suppress
 */
internal class ProspectApplicationsPresenter(
    val prospectApplicationsService: ProspectApplicationApi
) {
}
