/*
 * Extends oj8 with a method that registers a zj8 cancellation block.
 */
package unnamed

interface CancellableJob : oj8 {

    fun setCancellation(block: zj8)

}
