package unnamed

/**
 * Each marker is a single instance, created once when Markers is first used.
 */
internal object Markers {
    @JvmField val removedTask = zk8("REMOVED_TASK")
    @JvmField val closedEmpty = zk8("CLOSED_EMPTY")
}
