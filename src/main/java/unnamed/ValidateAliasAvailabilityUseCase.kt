package unnamed

import io.reactivex.Single
import okhttp3.ResponseBody

/** Asks the server whether a username is free; an error answer means that it is taken or invalid. */
class ValidateAliasAvailabilityUseCase(private val commonService: CommonService) {
    fun run(alias: String): Single<ResponseBody> = commonService.validateAlias(alias)
}
