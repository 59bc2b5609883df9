package unnamed

/**
 * A default mapper for "List" type.
 */
object ListIdentityMapper : Mapper<List<Any?>, List<Any?>> {
    /**
     * Returns the same list instance; no copy is made, so callers share it.
     */
    override fun apply(list: List<Any?>): List<Any?> {
        return list
    }
}
