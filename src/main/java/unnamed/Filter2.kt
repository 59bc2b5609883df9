package unnamed

/**
 * @suppress
 * A validation rule over a T, checked by the validation DSL like any other Filter.
 */
open class Filter2<T : Any>(val condition: (T) -> Boolean) : Filter<T>(condition)
