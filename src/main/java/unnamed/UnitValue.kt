package unnamed

/**
 * Singleton whose toString returns the same text Kotlin's Unit prints.
 */
@Suppress("unused", "UNUSED_VARIABLE")
object UnitValue {
    override fun toString(): String =
            "kotlin.Unit"
}
