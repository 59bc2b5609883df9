/*
 * Open job node whose isCancellable is always false.
 */
package unnamed

open class NonCancellableNode : JobNodeBase() {
    override val isCancellable: Boolean get() = false
}
