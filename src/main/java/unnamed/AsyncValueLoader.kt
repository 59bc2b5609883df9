package unnamed

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask

// Computes the value on a background executor and releases the latch once it is done.
class AsyncValueLoader<T>(callable: Callable<T>) {
    var latch: CountDownLatch? = CountDownLatch(1)
    var result: T? = null

    init {
        FacebookSdk.getExecutor().execute(FutureTask(Callable<Void> {
            try {
                result = callable.call()
            } finally {
                // Counted down in finally, so waiters are released even if callable throws; result
                // then stays null.
                latch?.countDown()
            }
            null
        }))
    }
}
