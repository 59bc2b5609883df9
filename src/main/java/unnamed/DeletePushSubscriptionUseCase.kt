package unnamed

import com.jalmevex.networkingmodel.push.CreatePushSubscriptionRequest
import io.reactivex.Completable

/** Removes the backend's push subscription of a device token. */
class DeletePushSubscriptionUseCase(private val commonService: CommonService) {
    operator fun invoke(token: String): Completable =
        commonService.deletePushSubscription(CreatePushSubscriptionRequest(token, "FIREBASE"))
}
