/*
 * Keeps one process-wide, thread-safe map of JSON objects keyed by string.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject

object JsonResponseCache {
    @JvmField
    val cache = ConcurrentHashMap<String, JSONObject>()
}
