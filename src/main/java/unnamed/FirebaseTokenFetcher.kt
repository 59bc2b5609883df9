/*
 * Blocks until Firebase Messaging yields the registration token, so it has to be called off the
 * main thread.
 */
package unnamed

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.Callable

object FirebaseTokenFetcher : Callable<String?> {

    override fun call(): String? = Tasks.await(FirebaseMessaging.getInstance().token)
}
