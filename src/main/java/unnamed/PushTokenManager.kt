/*
 * Registers the Firebase push token with the backend when needed. updateToken obtains the token on
 * subscription, either the one given or a blocking Firebase fetch. It registers the token when
 * forced, or when it is new and push is enabled. Success saves the token, and any failure turns
 * push off.
 */
package unnamed

import com.jalmevex.networkingmodel.push.CreatePushSubscriptionRequest
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.Callable

class PushTokenManager(
    private val commonService: CommonService,
    val lastFirebaseTokenProvider: LastFirebaseTokenProvider,
    private val pushStateProvider: PushStateProvider
) {

    fun updateToken(token: String?, force: Boolean): Completable {
        return Single.fromCallable(FirebaseTokenFetcher(token))
            .flatMapCompletable { firebaseToken ->
                when {
                    force -> {
                        registerToken(firebaseToken)
                    }
                    // Unforced updates skip registration when the token matches the last stored
                    // one or push is disabled, completing without a request.
                    firebaseToken != lastFirebaseTokenProvider.getLastToken() && pushStateProvider.isEnabled -> {
                        registerToken(firebaseToken)
                    }
                    else -> {
                        Completable.complete()
                    }
                }
            }
            .doOnError {
                // doOnError only records the failure; the error still reaches the subscriber.
                pushStateProvider.isEnabled = false
            }
    }

    fun registerToken(firebaseToken: String): Completable {
        return commonService.createPushSubscription(
            CreatePushSubscriptionRequest(firebaseToken, "FIREBASE")
        ).doOnComplete {
            pushStateProvider.saveToken(firebaseToken)
        }
    }

    class FirebaseTokenFetcher(
        private val token: String?
    ) : Callable<String> {
        override fun call(): String {
            TokenFetchHooks.handler = TokenFetchHandler
            // Falls back to a blocking fetch of the current Firebase token
            val result = token ?: Tasks.await(FirebaseMessaging.getInstance().token)
            TokenFetchHooks.handler = null
            return result
        }
    }
}

/** Holds the handler in effect while a push token is fetched; nothing else reads it. */
object TokenFetchHooks {
    var handler: Any? = null
}

/** The handler that a blocking push token fetch sets while it runs. */
object TokenFetchHandler
