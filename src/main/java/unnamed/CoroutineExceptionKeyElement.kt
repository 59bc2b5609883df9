/*
 * Every instance passes the same companion object, Key, to the qe8 constructor.
 */
package unnamed

class CoroutineExceptionKeyElement :
    qe8(Key) {
    companion object Key : ue8.b<CoroutineExceptionKeyElement>
}
