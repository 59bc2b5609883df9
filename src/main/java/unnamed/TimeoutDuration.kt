/*
 * Declares an abstract timeout source tied to a TimeUnit, with a nested Mark type extending
 * TimeoutMark.
 */
package unnamed

import java.util.concurrent.TimeUnit

abstract class TimeoutSource(unit: TimeUnit) {

    class Mark(start: Long, source: TimeoutSource, offset: Long) : TimeoutMark()
}
