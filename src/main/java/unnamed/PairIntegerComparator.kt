/*
 * Orders pairs by second value, descending, with nulls last.
 */
package unnamed

class PairIntegerComparator : Comparator<Pair<*, Int?>> {
    /**
     * Arguments are swapped. For example, (a,3) against (b,5) gives compareValues(5,3)=1, so (b,5)
     * sorts first.
     */
    override fun compare(o1: Pair<*, Int?>, o2: Pair<*, Int?>): Int =
            compareValues(o2.second, o1.second)
}
