/*
 * A LockFreeQueue of DelayedRunnable items, created with the constructor flag false.
 */
package unnamed

class SharedRunnableQueue :
    LockFreeQueue<DelayedRunnable>(false)
