package unnamed

/**
 * Declares four members: b takes a bl8, g returns one, p takes an Int mode and r returns an Int.
 */
public interface cl8 {
   fun b(continuation: bl8<*>)
   fun g(): bl8<*>
   fun p(mode: Int)
   fun r(): Int
}
