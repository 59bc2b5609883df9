/*
 * Rx Action that calls the wrapped ResultSupplier each time it is run.
 */
package unnamed

import io.reactivex.functions.Action

class FunctionRunnable(private val block: ResultSupplier) : Action {

    override fun run() {
        block.invoke()
    }
}
