/*
 * Wraps a string as a ValueProvider; toString returns the raw value unchanged.
 */
package unnamed

data class StringValue(override val value: String) : ValueProvider<String> {
    override fun toString(): String = value
}
