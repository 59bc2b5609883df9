package unnamed

/**
 * The hosts that the FindShare page may load inside the app; any other host opens outside.
 */
class GetFindShareAllowedUrlsUseCase(private val addonsApi: AddonsApi) {
    fun execute() = addonsApi.getFindshareAllowedUrls()
}
