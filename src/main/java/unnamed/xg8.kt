/*
 * An integer range from start to end inclusive, stepping by 1, that is empty when its start
 * exceeds its end.
 */
package unnamed

class xg8(start: Int, endInclusive: Int) : vg8(start, endInclusive, 1) {
	override fun isEmpty(): Boolean = a > b

	override fun equals(other: Any?): Boolean {
		// All empty ranges count as equal whatever their bounds, so xg8(5, 2) equals d.
		return other is xg8 && (isEmpty() && other.isEmpty() ||
				a == other.a && b == other.b)
	}

	/**
	 * Every empty range hashes to -1, which keeps the hash consistent with equals.
	 */
	override fun hashCode() = if (isEmpty()) -1 else (31 * a + b)

	override fun toString() = "$a..$b"

	companion object {
		// Empty range: its start lies past its end.
		val d = xg8(1, 0)
	}
}
