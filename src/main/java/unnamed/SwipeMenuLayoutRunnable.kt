/*
 * A Runnable that calls the layout's e() and then g(), in that order.
 */
package unnamed

import io.mivolin.ssml.SimpleSwipeMenuLayout

class SwipeMenuLayoutRunnable(private val layout: SimpleSwipeMenuLayout) : Runnable {
    override fun run() {
        layout.e()
        layout.g()
    }
}
