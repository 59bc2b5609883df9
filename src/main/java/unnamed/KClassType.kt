package unnamed

interface KClassType<T> : KTypeMarker {

    /**
     * Implementations decide whether a value, possibly null, matches T.
     */
    public fun matches(value: Any?): Boolean

    public override fun hashCode(): Int
}
