package unnamed

import java.util.concurrent.Callable

class ResolveTokenCallable<V>(private val source: CustomerSessionStore) : Callable<SingleSource<String?>> {

    /**
     * A non-blank stored token is returned at once. A blank or whitespace-only value falls back to
     * the profile request.
     */
    override fun call(): SingleSource<String?> {
        val token = source.secureSharedPrefs.getString("GbHEw3Pj8fbsNkwf")
        return if (token.isBlank().not()) {
            SingleJust(token)
        } else {
            source.customerService.getProfile()
                .map(ProfileMapper)
                .flatMap(ResolveTokenFunction(this))
        }
    }
}
