/*
 * Adds no members to CoroutineContinuation; T is declared in, so only consumed.
 */
package unnamed

interface ValueContainer<in T> :
    CoroutineContinuation<T> {

}
