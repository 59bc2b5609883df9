package unnamed

/**
 * @suppress
 */
open class Filter2<in T : Any>(condition: ResultMapper<in T, Boolean>) {
    /**
     * This unchecked cast lets the in-projected condition be invoked with a T.
     */
    val condition = condition as ResultMapper<T, Boolean>
}
