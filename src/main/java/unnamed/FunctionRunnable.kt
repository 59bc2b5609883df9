package unnamed

/**
 * Runs the block on every run() call and discards its result.
 */
class FunctionRunnable(private val block: ResultSupplier) : Action2 {

    override fun run() {
        block.invoke()
    }
}
