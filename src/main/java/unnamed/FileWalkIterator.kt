package unnamed

enum class State { Ready, NotReady, Done, Failed }

abstract class FileWalkIterator<T> : Iterator<T> {

    var state: State = State.NotReady

    /**
     * Current element for the next() call to return
     */
    var nextFile: T? = null

    override operator fun hasNext(): Boolean {
        // Failed is terminal: computeNext threw or set neither Ready nor Done, so the iterator
        // cannot recover.
        if (state == State.Failed) {
            throw IllegalArgumentException("Failed requirement.")
        } else {
            when (this.state) {
                State.Ready -> return true
                State.Done -> return false
                else -> {
                    // Marked Failed before computing, so a computeNext that throws or leaves state
                    // unset cannot be silently retried.
                    this.state = State.Failed
                    this.computeNext()
                    return this.state == State.Ready
                }
            }
        }
    }

    override operator fun next(): T {
        if (!this.hasNext()) {
            throw NoSuchElementException()
        } else {
            // Back to NotReady so the next hasNext computes a new element instead of returning
            // this one again.
            this.state = State.NotReady
            @Suppress("UNCHECKED_CAST")
            return nextFile as T
        }
    }

    /**
     * Calculates the next element in the iteration: stores it in [nextFile] and sets [state]
     * to Ready, or sets [state] to Done when no element is left.
     */
    protected abstract fun computeNext()
}
