/*
 * Counts the bytes written through it without keeping the data, crediting each write to the key
 * chosen by the latest onResult call. For each key it keeps one ProgressNotifier, created and
 * stored on the first write under that key, and adds every write's size to its threshold. Writes
 * made while the key is null are counted nowhere, neither per key nor in totalBytes.
 */
package unnamed

import android.os.Handler
import java.io.OutputStream

class ByteCountingStream(
    val handler: Handler
) : OutputStream(), ResultListener {

    val statsByKey = HashMap<ByteCountKey, ProgressNotifier>()
    var totalBytes = 0
    var currentKey: ByteCountKey? = null
    var currentStats: ProgressNotifier? = null

    override fun onResult(key: ByteCountKey?) {
        currentKey = key
        currentStats = key?.let { statsByKey[it] }
    }

    override fun write(b: Int) {
        addBytes(byteCount = 1)
    }

    override fun write(b: ByteArray) {
        addBytes(byteCount = b.size.toLong())
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        addBytes(byteCount = len.toLong())
    }

    fun addBytes(byteCount: Long) {
        val key = currentKey
        if (currentKey != null) {
            if (currentStats == null) {
                currentStats = ProgressNotifier(handler, key!!).also {
                    statsByKey[key] = it
                }
            }

            currentStats?.let { stats ->
                stats.threshold += byteCount
            }

            totalBytes += byteCount.toInt()
        }
    }
}
