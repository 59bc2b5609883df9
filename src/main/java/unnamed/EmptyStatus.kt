/*
 * An Incomplete state with no list, whose active flag is fixed at construction; toString prints
 * Empty{Active} or Empty{New}.
 */
package unnamed

public class EmptyStatus(active: Boolean) : Incomplete {
    private val active = active

    override val list: DefaultFlag?
        get() = null

    public override fun isActive(): Boolean = active

    public override fun toString(): String = "Empty{${if (active) "Active" else "New"}}"
}
