/*
 * A singleton nanosecond time source whose string form names System.nanoTime().
 */
package unnamed

import java.util.concurrent.TimeUnit

object NanoTimeSource : uh8(TimeUnit.NANOSECONDS) {
    override fun toString(): String = "TimeSource(System.nanoTime())"
}
