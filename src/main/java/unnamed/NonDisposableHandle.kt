/*
 * A single shared handle whose dispose does nothing and whose childCancelled always returns false.
 */
package unnamed

/**
 * No-op implementation of [DisposableHandle].
 */
object NonDisposableHandle : DisposableHandle, ChildHandle {
    override fun dispose() {}
    override fun childCancelled(cause: Throwable): Boolean = false
    override fun toString(): String = "NonDisposableHandle"
}
