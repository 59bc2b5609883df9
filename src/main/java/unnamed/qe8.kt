/*
 * Abstract base for a coroutine context element whose key is given at construction. Each override
 * only forwards to Element's default, so lookup, fold, removal and plus behave exactly as Element
 * defines them.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

/**
 * Subclasses pass the key in. get returns this element only when asked with that same key.
 */
public abstract class qe8(public override val key: Key<*>) : Element {
    public override operator fun <E : Element> get(key: Key<E>): E? = super.get(key)
    public override fun <R> fold(initial: R, operation: (R, Element) -> R): R = super.fold(initial, operation)
    public override fun minusKey(key: Key<*>): CoroutineContext = super.minusKey(key)
    public override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)
}
