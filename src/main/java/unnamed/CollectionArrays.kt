/*
 * Copies a collection into an array even if its size changes during iteration. Each copier starts
 * from size(), grows the array when the iterator yields more items and trims it when it yields
 * fewer.
 */
package unnamed

import java.util.Arrays

object CollectionArrays {
    /**
     * This one shared zero-length array is what toArray returns for every empty input, so it is
     * not a fresh instance.
     */
    @JvmField
    val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    /**
     * A collection reporting size 4 but yielding 2 items stops with last at 2 and returns a copy
     * of length 2.
     */
    @JvmStatic
    fun toArray(collection: MutableCollection<*>): Array<Any?> {
        val size = collection.size
        if (size != 0) {
            val it = collection.iterator()
            if (it.hasNext()) {
                var final = arrayOfNulls<Any>(size)
                var last = 0
                while (true) {
                    final[last++] = it.next()
                    if (last >= final.size) {
                        // Grow array
                        if (!it.hasNext()) {
                            return final
                        } else {
                            // ushr binds looser than the arithmetic, so the array grows to
                            // (last*3+1) ushr 1. For last 4 that is 13 ushr 1 = 6, so a collection
                            // reporting size 4 but yielding 6 items fills exactly 6 slots.
                            var newCapacity = last * 3 + 1 ushr 1
                            // If the computed capacity overflows to no more than last, it is
                            // capped at Int.MAX_VALUE - 2, and an array already that large throws
                            // OutOfMemoryError.
                            if (newCapacity <= last) {
                                if (last >= Int.Companion.MAX_VALUE - 2) {
                                    throw OutOfMemoryError()
                                }
                                newCapacity = Int.Companion.MAX_VALUE - 2
                            }
                            final = Arrays.copyOf(final, newCapacity)
                        }
                    } else if (!it.hasNext()) {
                        // Trim array
                        return Arrays.copyOf(final, last)
                    }
                }
            }
        }
        return EMPTY_ARRAY
    }

    /**
     * Fills the caller's array os when size fits in it, otherwise a new array of os's component
     * type with length size. Growth and trimming follow toArray.
     */
    @JvmStatic
    fun toArrayInto(collection: MutableCollection<*>, os: Array<Any?>): Array<Any?> {
        var final = os
        val size = collection.size
        if (size == 0) {
            if (final.isNotEmpty()) {
                os[0] = null
            }
        } else {
            val it = collection.iterator()
            if (it.hasNext()) {
                var last = 0
                if (size <= final.size) {
                    // User instance is big enough for all elements
                } else {
                    // User instance is not enough for all elements, create a new one
                    final = java.lang.reflect.Array.newInstance(
                        final.javaClass.componentType,
                        size
                    ) as Array<Any?>
                }
                while (true) {
                    final[last++] = it.next()
                    if (last >= final.size) {
                        // Grow array
                        if (!it.hasNext()) {
                            return final
                        } else {
                            var newCapacity = last * 3 + 1 ushr 1
                            if (newCapacity <= last) {
                                if (last >= Int.Companion.MAX_VALUE - 2) {
                                    throw OutOfMemoryError()
                                }
                                newCapacity = Int.Companion.MAX_VALUE - 2
                            }
                            final = Arrays.copyOf(final, newCapacity)
                        }
                    } else if (!it.hasNext()) {
                        // When the caller's array has room to spare, null is written right after
                        // the last element to mark the end, and slots beyond it keep their old
                        // contents.
                        if (final === os) {
                            // Trim resulting array
                            os[last] = null
                            return os
                        } else {
                            return Arrays.copyOf(final, last)
                        }
                    }
                }
            } else if (final.isNotEmpty()) {
                // Size was nonzero but the iterator yielded nothing, so os is handled as for an
                // empty collection.
                os[0] = null
            }
        }
        return os
    }
}
