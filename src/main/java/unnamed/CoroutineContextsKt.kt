/*
 * Reads the kotlinx.coroutines.scheduler system property into a flag, and builds a scope's context
 * merged with an extra context, adding Dispatchers.Default when no dispatcher is set.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Unset, empty or "on" gives true, and "off" gives false. Any other value throws when this
 * top-level value is first read.
 */
val schedulerEnabled: Boolean = systemProp("kotlinx.coroutines.scheduler").let {
    when (it) {
        "on", "" -> true
        "off" -> false
        null -> true
        else -> throw IllegalStateException("System property 'kotlinx.coroutines.scheduler' has unrecognized value '$it'")
    }
}

fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    // The passed context's elements override the scope's. Example: a scope with only a Job gets
    // Default added, while Dispatchers.IO in either context is kept.
    val combined = coroutineContext + context
    // Fall back to the default dispatcher when no interceptor is present
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null)
        combined + Dispatchers.Default else combined
}
