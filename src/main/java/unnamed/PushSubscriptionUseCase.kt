/*
 * Registers the device for push messages with CommonService under the FIREBASE type. It uses the
 * given token, or when that is null fetches one through FirebaseTokenFetcher separately for each
 * subscription.
 */
package unnamed

import com.jalmevex.networkingmodel.push.CreatePushSubscriptionRequest
import io.reactivex.Completable
import io.reactivex.Single

class PushSubscriptionUseCase(
    private val commonService: CommonService
) {

    fun registerPush(token: String?): Completable = Single.defer {
        if (token == null) Single.fromCallable(FirebaseTokenFetcher)
        else Single.just(token)
    }.flatMapCompletable {
        commonService.createPushSubscription(CreatePushSubscriptionRequest(
            it,
            "FIREBASE"
        ))
    }
}
