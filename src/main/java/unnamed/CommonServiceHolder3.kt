package unnamed

/**
 * Holder for CommonService
 */
class CommonServiceHolder3(
    val commonService: CommonApi
)
