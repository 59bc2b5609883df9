package unnamed

/**
 * The FindShare rewards page address, read from the addons service.
 */
class GetFindShareUrlUseCase(private val addonsApi: AddonsApi) {
    fun execute() = addonsApi.getFindshareUrl()
}
