package unnamed

interface CoroutineContext {
    operator fun <E : Element> get(key: Key<E>): E?

    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    operator fun plus(context: CoroutineContext): CoroutineContext

    fun minusKey(key: Key<*>): CoroutineContext

    /**
     * Key for the elements of [CoroutineContext]. [E] is a type of element with this key.
     */
    interface Key<E : Element>

    /**
     * An element of the [CoroutineContext]. An element of the coroutine context is a singleton context by itself.
     */
    interface Element : CoroutineContext {
        /**
         * A key of this coroutine context element.
         */
        val key: Key<*>

        /**
         * An element answers only for its own key, so lookup returns itself or null.
         */
        @Suppress("UNCHECKED_CAST")
        override operator fun <E : Element> get(key: Key<E>): E? = if (this.key == key) this as E else null

        /**
         * A single element folds once, applying the operation to itself.
         */
        override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(initial, this)

        /**
         * Removing its own key leaves an empty context; any other key leaves it unchanged.
         */
        override fun minusKey(key: Key<*>): CoroutineContext =
            if (this.key == key) EmptyCoroutineContext else this

        /**
         * Adding the empty context returns this unchanged and skips the fold.
         */
        override fun plus(context: CoroutineContext): CoroutineContext =
            if (context === EmptyCoroutineContext) this else context.fold(this, CoroutinePlusOperation)
    }
}

/**
 * The context with no elements: lookup finds nothing and adding a context gives that context.
 */
object EmptyCoroutineContext : CoroutineContext {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial

    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this
}
