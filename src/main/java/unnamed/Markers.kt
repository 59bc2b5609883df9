/*
 * Holds two shared Symbol constants, exposed as static fields through @JvmField.
 */
package unnamed

internal object Markers {
    @JvmField val removedTask = Symbol("REMOVED_TASK")
    @JvmField val closedEmpty = Symbol("CLOSED_EMPTY")
}
