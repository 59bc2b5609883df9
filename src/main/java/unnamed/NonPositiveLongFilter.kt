/*
 * Predicate that passes zero and negative values and rejects every positive one.
 */
package unnamed

import unnamed.Predicate

object NonPositiveLongFilter : Predicate<Long> {
    override fun test(number: Long): Boolean {
        return number <= 0
    }
}
