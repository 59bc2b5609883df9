/*
 * A job node that joins an optional parent and reports itself complete only if an ancestor in its
 * parent-handle chain was already complete when it was built. That answer is computed once in
 * init, after setParent, so an ancestor that completes later is never seen. The node refuses child
 * cancellation.
 */
package unnamed

class ParentChainCompletion(
    parent: CoroutineJob?
) : JobNode(true), CoroutineJob {

    private val isRootCompleted: Boolean

    init {
        setParent(parent)
        isRootCompleted = isRootCompleted()
    }

    private fun isRootCompleted(): Boolean {
        // Walks up through each ChildJobHandle's parent; any other kind of handle, or a null one,
        // ends the walk with false.
        var completion: JobNode? = ((_parentHandle as ParentHandle?) as? ChildJobHandle)?.parent as JobNode?
        while (completion != null) {
            if (completion.isCompleted()) return true
            completion = ((completion._parentHandle as ParentHandle?) as? ChildJobHandle)?.parent as JobNode?
        }

        return false
    }

    override fun isCompleted(): Boolean {
        return isRootCompleted
    }

    override fun childCancelled(cause: Throwable): Boolean {
        return false
    }

    override val onCancelling: Boolean
        get() = true
}
