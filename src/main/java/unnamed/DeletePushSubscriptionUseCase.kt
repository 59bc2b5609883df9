package unnamed

import com.jalmevex.networkingmodel.push.CreatePushSubscriptionRequest
import io.reactivex.Completable

/** Ends the push subscription of a device token, so that no more notifications are sent to it. */
class DeletePushSubscriptionUseCase(
    private val commonService: CommonService,
    private val lastFirebaseTokenProvider: LastFirebaseTokenProvider
) {
    /** Deletes the subscription of [token], or of the last token registered when it is null. */
    operator fun invoke(token: String?): Completable =
        commonService.deletePushSubscription(
            CreatePushSubscriptionRequest(token ?: lastFirebaseTokenProvider.getLastToken().orEmpty(), "FIREBASE")
        )

    fun deleteToken(token: String?): Completable = invoke(token)
}
