/*
 * Holds one process-wide, mutable StateStore reference, which stays null until something assigns
 * it.
 */
package unnamed

object AppComponentHolder {
    @JvmField
    var component: StateStore? = null
}
