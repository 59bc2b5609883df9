/*
 * Data class holding a string-keyed map, which defaults to an empty ConcurrentHashMap.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

data class Properties internal constructor(
    val data: Map<String, Any> = ConcurrentHashMap()
)
