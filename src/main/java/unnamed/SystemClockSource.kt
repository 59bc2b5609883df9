/*
 * ElapsedTimeSource singleton that reports System.nanoTime, a monotonic nanosecond count with an
 * arbitrary origin.
 */
package unnamed

object SystemClockSource : ElapsedTimeSource() {

    override fun getElapsedTime(): Long {
        return System.nanoTime()
    }
}
