package unnamed

import java.io.Closeable

import kotlinx.coroutines.`ExecutorCoroutineDispatcher$Key$1`

/**
 * Abstract, so subclasses must implement close from Closeable.
 */
abstract class CloseableCoroutineDispatcher : ri8(), Closeable {
    companion object {
        init {
            // Loads the base dispatcher key and its safe cast together with this class
            val baseKey = ri8.a_4
            val safeCast = `ExecutorCoroutineDispatcher$Key$1`.a
        }
    }
}
