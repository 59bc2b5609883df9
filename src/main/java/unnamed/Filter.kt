package unnamed

/**
 * A validation rule: a value passes when the predicate holds. A value the predicate can't take,
 * such as null for a String rule, fails.
 */
open class Filter<out T>(private val filter: (T) -> Boolean) {
    val instance: Filter<T> get() = this

    @Suppress("UNCHECKED_CAST")
    fun isValid(value: Any?): Boolean =
        try {
            (filter as (Any?) -> Boolean)(value)
        } catch (e: RuntimeException) {
            false
        }
}
