package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Both levels are ConcurrentHashMap, so neither accepts null keys or values.
 */
class AnalyticsRegistry {

    // Two-level map keyed by strings.
    val cache = ConcurrentHashMap<String, ConcurrentHashMap<String, i32>>()
}
