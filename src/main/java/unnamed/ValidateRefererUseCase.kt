package unnamed

import io.reactivex.Completable

/** Checks an invite code (the referrer's number) with the backend; an unknown code fails. */
class ValidateRefererUseCase(private val prospectApplicationApi: ProspectApplicationApi) {
    fun run(referrer: String?): Completable = prospectApplicationApi.validateReferrerNumber(referrer.orEmpty())
}
