/*
 * Wraps any list, as it is, in a WrappedList through the Mapper interface.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
object ListWrapper : Mapper<List<*>, WrappedList<*>> {
    override fun map(input: List<*>): WrappedList<*> = WrappedList(input)
}
