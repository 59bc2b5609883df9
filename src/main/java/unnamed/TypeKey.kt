package unnamed

class TypeKey(val type: KClassType<*>) : ValueProvider {
    override val value: String = type.fullName

    /**
     * Equality and hash use only type, so two keys for one type match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeKey) return false
        return type == other.type
    }

    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String = "q:'$value'"
}
