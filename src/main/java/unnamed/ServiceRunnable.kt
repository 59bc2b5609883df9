/*
 * Runs h22.a on the held service unless w32.b(this) is true, and passes any Throwable to w32.a.
 */
package unnamed

class ServiceRunnable(private val service: h22) : Runnable {

    override fun run() {
        if (w32.b(this)) {
            return
        }

        try {
            h22.a(this.service)
        } catch (throwable: Throwable) {
            w32.a(throwable, this)
        }
    }
}
