package unnamed

import io.reactivex.functions.Consumer

/**
 * Consumer that discards the errors it receives.
 */
object ErrorIgnoringConsumer : Consumer<Throwable> {
    /**
     * No body, so errors are neither logged nor rethrown.
     */
    override fun accept(t: Throwable) {}
}
