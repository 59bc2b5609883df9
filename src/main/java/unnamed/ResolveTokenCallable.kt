/*
 * Produces a code string. It prefers the value already held in secure preferences and falls back
 * to fetching the customer profile.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.SingleJust
import java.util.concurrent.Callable

class ResolveTokenCallable(val source: CustomerSessionStore) : Callable<SingleSource<String?>> {

    override fun call(): SingleSource<String?> {
        val token = source.secureSharedPrefs.getString("GbHEw3Pj8fbsNkwf")
        // A blank stored value, including one of only whitespace, counts as missing and takes the
        // profile path.
        return if (token.isBlank().not()) {
            SingleJust(token)
        } else {
            source.customerService.getProfile()
                .map(ProfileMapper)
                .flatMap(ResolveTokenFunction(this))
        }
    }
}

/** Hands on the invite code read from the profile, keeping it in the secure preferences for next time. */
class ResolveTokenFunction(private val host: ResolveTokenCallable) : io.reactivex.functions.Function<String, SingleSource<String?>> {
    /**
     * Emits the code unchanged, with LoggingConsumer run as a success side effect that holds a
     * reference back to the callable.
     */
    override fun apply(code: String): SingleSource<String?> = Single.just<String?>(code).doOnSuccess(LoggingConsumer<String?>(host))
}
