/*
 * Callback for a countdown: periodic ticks with milliseconds left, then finish.
 */
package unnamed

interface TimerListener {
    fun onTick(millisUntilFinished: Long)
    fun onFinish()
}
