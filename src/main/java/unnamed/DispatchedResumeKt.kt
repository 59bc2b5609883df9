/*
 * Resumes an se8 with a value. For ok8 receivers the value is first wrapped by qd8.D0. It is then
 * handed to the dispatcher if dispatcher.k0 is true, or queued on the event object if event.p0 is
 * true. Otherwise it runs inline between event.o0(true) and event.l0(true). Any other receiver
 * goes straight to e(value).
 */
package unnamed

import kotlinx.coroutines.internal.ThreadContextKt

@JvmField
internal val UNDEFINED = Symbol("UNDEFINED")

@JvmField
internal val REUSABLE_CLAIMED = Symbol("REUSABLE_CLAIMED")

internal fun <T> se8<T>.resumeDirect(value: Any?, onCancellation: ((cause: Throwable) -> Unit)? = null) {
    if (this is ok8) {
        val state = qd8.D0(value, onCancellation)
        val dispatcher = s
        if (dispatcher.k0(b())) {
            d = state
            c = 1
            dispatcher.j0(b(), this)
        } else {
            val event = dk8.a()
            if (event.p0()) {
                d = state
                c = 1
                event.n0(this)
            } else {
                event.o0(true)
                try {
                    val job = b().get(oj8.p)
                    // A non-null job whose d() is false takes the cancellation path. There, an oi8
                    // state's handler is called with the job's exception before resuming with it.
                    if (job != null && !job.d()) {
                        // resume with cancellation
                        val exception = job.A()
                        if (state is oi8) {
                            state.b.invoke(exception)
                        }
                        e(qd8.q(exception))
                    } else {
                        // resume normally
                        val context = b()
                        // The thread-context value is restored in finally, so it is restored even
                        // when t.e throws.
                        val originalValue = ThreadContextKt.b(context, r)
                        try {
                            t.e(value)
                        } finally {
                            ThreadContextKt.a(context, originalValue)
                        }
                    }
                    // Repeats event.q0 until it returns false.
                    while (event.q0()) {
                        // do nothing
                    }
                } catch (e: Throwable) {
                    g(e, null)
                } finally {
                    // Runs after both the normal and the failure path, so o0(true) is always
                    // paired with l0(true).
                    event.l0(true)
                }
            }
        }
    } else {
        e(value)
    }
}
