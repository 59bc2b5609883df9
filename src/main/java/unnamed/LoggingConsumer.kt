/*
 * Saves the received String into the source's encrypted preferences under a fixed key; a value
 * that is not a String throws.
 */
package unnamed

import io.reactivex.functions.Consumer

class LoggingConsumer<T>(private val host: ResolveTokenCallable) : Consumer<Any?> {
    override fun accept(source: Any?) {
        host.source.secureSharedPrefs.putString("GbHEw3Pj8fbsNkwf", source as String)
    }
}
