/*
 * An abstract source of elapsed time, read as a Long through getElapsedTime.
 */
package unnamed

abstract class ElapsedTimeSource {
    abstract fun getElapsedTime(): Long
}
