package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

// Caches the JVM class names of Kotlin classes.
private val cache: MutableMap<KClass<*>, String> = ConcurrentHashMap()

/**
 * Returns the JVM binary name, for example Outer$Inner for nested classes.
 */
fun KClass<*>.getFullName(): String {
    return cache.getOrPut(this) {
        java.name
    }
}
