/*
 * A Predicate that accepts exactly 0L and rejects every other Long.
 */
package unnamed

object ZeroLongFilter : Predicate<Long> {
    override fun test(value: Long): Boolean = value == 0L
}
