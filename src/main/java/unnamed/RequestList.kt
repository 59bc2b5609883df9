/*
 * Keeps an ordered, mutable list of ByteCountKey requests, with a string id and a list of
 * callbacks, and hands itself to ByteCountKey for asynchronous execution. Every list operation
 * reads or changes the backing items list.
 */
package unnamed

import android.os.Handler
import java.util.AbstractList
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

class RequestList() : AbstractList<ByteCountKey>() {

    interface Callback {
        fun onCompleted(requestList: RequestList)
    }

    interface ProgressCallback : Callback {
        fun onProgress(requestList: RequestList, current: Long, max: Long)
    }

    /**
     * Ids come from one counter shared by every instance, so the first list gets "1", the next
     * "2", and so on.
     */
    val id: String = idCounter.incrementAndGet().toString()
    var handler: Handler? = null
    var items = mutableListOf<ByteCountKey>()
    var callbacks: MutableList<Callback> = ArrayList()

    /**
     * Both secondary constructors copy the requests into a new ArrayList, so later changes to the
     * caller's array or collection do not reach this list.
     */
    constructor(vararg requests: ByteCountKey) : this() {
        items = ArrayList(requests.asList())
    }

    constructor(requests: Collection<ByteCountKey>) : this() {
        items = ArrayList(requests)
    }

    override val size: Int
        get() = items.size

    override fun get(index: Int): ByteCountKey = items[index]

    override fun set(index: Int, element: ByteCountKey): ByteCountKey = items.set(index, element)

    override fun add(index: Int, element: ByteCountKey) {
        items.add(index, element)
    }

    override fun add(element: ByteCountKey): Boolean = items.add(element)

    override fun removeAt(index: Int): ByteCountKey = items.removeAt(index)

    override fun clear() {
        items.clear()
    }

    /**
     * These four use AbstractList's versions, which work through get, size and removeAt, so they
     * still act on items.
     */
    override fun contains(element: ByteCountKey): Boolean = super.contains(element)

    override fun indexOf(element: ByteCountKey): Int = super.indexOf(element)

    override fun lastIndexOf(element: ByteCountKey): Int = super.lastIndexOf(element)

    override fun remove(element: ByteCountKey): Boolean = super.remove(element)

    fun executeAsync(): RequestTask = ByteCountKey.executeListAsync(this)

    fun getRequest(i: Int): ByteCountKey {
        return get(i)
    }

    fun addCallback(callback: Callback) {
        // A callback equal to one already added is ignored.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    companion object {
        val idCounter = AtomicInteger()
    }
}
