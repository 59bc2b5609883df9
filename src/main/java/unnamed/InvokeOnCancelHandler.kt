/*
 * A SafeObserver that sends both received errors and direct calls, null included, to one handler.
 */
package unnamed

class InvokeOnCancelHandler(
        val handler: (Throwable?) -> Unit
) : SafeObserver() {
    override fun onErrorReceived(error: Throwable?) = handler(error)
    override fun invoke(error: Throwable?) = handler(error)
    /**
     * The identity hash tells instances apart even when their handlers share a class.
     */
    override fun toString(): String = "InvokeOnCancel[${handler.javaClass.simpleName}@${System.identityHashCode(this)}]"
}
