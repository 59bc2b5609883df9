package unnamed

import com.jalmevex.networkingmodel.push.CreatePushSubscriptionRequest
import io.reactivex.Completable

/** Removes the backend's push subscription of a device token. */
class DeletePushSubscriptionUseCase(private val commonService: CommonService) {
    operator fun invoke(token: String): Completable =
        commonService.deletePushSubscription(CreatePushSubscriptionRequest(token, "FIREBASE"))

    /** Deletes the subscription of [token], or of the last token registered when it is null. */
    fun deleteToken(token: String?): Completable =
        invoke(token ?: getKoin().get<LastFirebaseTokenProvider>().getLastToken().orEmpty())
}
