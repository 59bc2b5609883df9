/*
 * Binary min-heap in a growable array. Each entry stores its heap and its slot index, so it can be
 * removed from any position. swap keeps those stored indexes in step with the array, so every move
 * goes through it.
 */
package unnamed

open class MinHeap<T>
        where T : ContinuationState, T : Comparable<in T> {

    var items: Array<T?>? = null

    @Volatile
    var _size: Int = 0

    fun peek(): T? = items?.get(0)

    @Suppress("UNCHECKED_CAST")
    fun add(node: T) {
        val entry = node as HeapEntry
        entry.heap = this
        var stack = items
        if (stack == null) {
            // The first add allocates four slots, and a full array is doubled, so the fifth add
            // grows it from 4 to 8.
            stack = arrayOfNulls<ContinuationState>(4) as Array<T?>
            items = stack
        } else if (_size >= stack.size) {
            stack = stack.copyOf(_size * 2)
            items = stack
        }
        val index = _size++
        stack[index] = node
        entry.heapIndex = index
        siftUp(index)
    }

    fun removeAt(index: Int): T {
        val fs = this.items!!

        _size--
        if (index < _size) {
            swap(index, _size)
            val p = (index - 1) / 2
            if (index > 0 && fs[index]!! < fs[p]!!) {
                swap(index, p)
                siftUp(p)
            } else {
                var i = index
                while (true) {
                    var j = 2 * i + 1
                    if (j >= _size) break
                    if (j + 1 < _size && fs[j + 1]!! < fs[j]!!) j++
                    if (fs[i]!! <= fs[j]!!) break
                    swap(i, j)
                    i = j
                }
            }
        }
        val res = fs[_size]!!
        res.heap = null
        res.heapIndex = -1
        fs[_size] = null
        return res
    }

    fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            val fs = this.items!!
            val p = (i - 1) / 2
            if (fs[p]!! <= fs[i]!!) break
            swap(i, p)
            i = p
        }
    }

    fun swap(i: Int, j: Int) {
        val fs = this.items!!

        val fj = fs[j]!!
        val fi = fs[i]!!
        fs[i] = fj
        fs[j] = fi
        fj.heapIndex = i
        fi.heapIndex = j
    }
}
