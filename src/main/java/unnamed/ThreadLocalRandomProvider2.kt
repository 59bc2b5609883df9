/*
 * Supplies the current thread's ThreadLocalRandom as the Java Random behind JavaRandomAdapter.
 */
package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider2 : JavaRandomAdapter() {

    /**
     * This is fetched on each call, so every thread gets its own generator.
     */
    override fun getJavaRandom(): Random = ThreadLocalRandom.current()
}
