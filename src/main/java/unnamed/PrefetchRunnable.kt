/*
 * Runs ly1.e.a() unless w32.b(this) returns true, and passes any Throwable to w32.a.
 */
package unnamed

object PrefetchRunnable : Runnable {

    override fun run() {
        if (w32.b(this)) return

        try {
            ly1.e.a()
        } catch (t: Throwable) {
            w32.a(t, this)
        }
    }
}
