/*
 * Base coroutine dispatcher. It is a context element under ScheduledTask2.Key and wraps
 * continuations in JobChildHandle so subclasses can run work through dispatch. Its companion key
 * lets lookups by a subclass-aware key find it polymorphically.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext

abstract class CoroutineDispatcher : AbstractCoroutineContextElement, ScheduledTask2 {
    /**
     * Registering under ScheduledTask2.Key means that adding another dispatcher to a combined
     * context replaces this one.
     */
    constructor() : super(ScheduledTask2.Key)

    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    open fun isDispatchNeeded(context: CoroutineContext): Boolean = true

    public final override fun <T> compose(continuation: CoroutineContinuation<T>): CoroutineContinuation<T> =
        JobChildHandle(this, continuation)

    /**
     * Expects a continuation made by compose, and any other kind fails the cast. Only reusable
     * continuations get their parent handle disposed and swapped for NonDisposableHandle.
     */
    public override fun subscribe(continuation: CoroutineContinuation<*>) {
        (continuation as JobChildHandle<*>).reusableContinuation()?.run {
            (_parentHandle as DisposableHandle?)?.dispose()
            _parentHandle = NonDisposableHandle
        }
    }

    /**
     * With a polymorphic key, this returns itself only when the key is its own key or that key's
     * top-level key and safeCast accepts it. With the plain ScheduledTask2.Key, it always returns
     * itself.
     */
    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        if (key is AbstractCoroutineContextKey<*, *>) {
            if (this.key === key || this.key === key.topLevelKey) {
                @Suppress("UNCHECKED_CAST")
                return key.safeCast(this) as? E
            }
            return null
        }

        @Suppress("UNCHECKED_CAST")
        if (ScheduledTask2.Key === key) return this as E
        return null
    }

    /**
     * Mirrors get: the element removes itself only when get would find it, and otherwise returns
     * itself unchanged.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is AbstractCoroutineContextKey<*, *>) {
            return if ((this.key === key || this.key === key.topLevelKey) && key.safeCast(this) != null)
                EmptyCoroutineContext else this
        }
        return if (ScheduledTask2.Key === key) EmptyCoroutineContext else this
    }

    override fun toString() = "${this::class.java.simpleName}@${hexAddress(this)}"

    /**
     * Companion key built on ScheduledTask2.Key, whose cast accepts only CoroutineDispatcher
     * instances.
     */
    companion object Key : AbstractCoroutineContextKey<ScheduledTask2, CoroutineDispatcher>(
        ScheduledTask2.Key, { element -> element as? CoroutineDispatcher }
    )
}
