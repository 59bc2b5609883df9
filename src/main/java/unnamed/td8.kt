package unnamed

/**
 * Pairs its two arguments in order: the first argument becomes the pair's first value.
 */
object td8 : ua8<Any, Any, Pair<*, *>> {
    override fun a(t: Any, u: Any) = Pair(t, u)
}
