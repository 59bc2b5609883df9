package unnamed

class IntRangeIterator(first: Int, last: Int, step: Int) : IntIterator() {
    val finalElement = IntProgression.fromClosedRange(first, last, step).last
    /**
     * The iterator is empty when the step points away from last, for example first 5, last 1, step
     * 1.
     */
    var hasNext = if (step > 0) first <= last else first >= last
    val step = step
    var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // The end is found by equality with the last element that the steps reach.
        if (value == finalElement) {
            if (!hasNext) throw kotlin.NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
