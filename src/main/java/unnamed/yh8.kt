/*
 * Shares one instance as b; a() passes the current monotonic nanoTime reading, field a and 0L to
 * uh8.a.
 */
package unnamed

// Time source backed by System.nanoTime().
class yh8 {
    @JvmField
    val a: wh8 = wh8.a

    fun a(): xh8 = uh8.a(System.nanoTime(), a, 0L)

    override fun toString(): String = "TimeSource(System.nanoTime())"

    companion object {
        @JvmField
        val b = yh8()
    }
}
