/*
 * Settles the race between suspending and resuming: whichever of R and O first moves _decision
 * away from undecided by compare-and-set wins. If O wins, R later reads the stored state and
 * returns it, throwing the held exception when that state is an ni8. If R wins, it returns
 * COROUTINE_SUSPENDED, and O later passes the state on through pk8.b. A second resume or a second
 * suspend throws IllegalStateException.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

import kotlin.coroutines.intrinsics.CoroutineSingletons

class xi8<in T>(
    context: ue8,
    delegate: se8<T>
) : yk8<T>(context, delegate) {

    // 0 = undecided, 1 = suspended, 2 = resumed
    @Volatile
    private var _decision = UNDECIDED

    override fun O(state: Any?) {
        while (true) {
            when (_decision) {
                // Resuming before any suspension only records RESUMED and returns, leaving R to
                // read the state itself.
                UNDECIDED -> if (q.compareAndSet(this, UNDECIDED, RESUMED)) return
                // R already suspended, so the state must be sent on below.
                SUSPENDED -> break
                else -> throw IllegalStateException("Already resumed")
            }
        }

        pk8.b(qd8.G(d), qd8.e0(state, d), null, 2)
    }

    fun R(): Any? {
        while (true) {
            when (_decision) {
                UNDECIDED -> if (q.compareAndSet(this, UNDECIDED, SUSPENDED)) return CoroutineSingletons.COROUTINE_SUSPENDED
                RESUMED -> break
                else -> throw IllegalStateException("Already suspended")
            }
        }

        val state = sj8.a(u())
        if (state is ni8) {
            throw state.a
        }
        return state
    }

    /**
     * Routes g through O so both entry points share one decision.
     */
    override fun g(state: Any?) {
        O(state)
    }

    companion object {
        private const val UNDECIDED = 0
        private const val SUSPENDED = 1
        private const val RESUMED = 2

        /**
         * Performs atomic compare-and-set on each instance's volatile _decision field; the name
         * string must match that property exactly.
         */
        @JvmField
        val q = AtomicIntegerFieldUpdater.newUpdater(
            xi8::class.java,
            "_decision"
        )
    }
}
