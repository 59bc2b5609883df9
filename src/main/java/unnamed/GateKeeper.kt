/*
 * Immutable name and boolean pair whose equality and copy come from the data class.
 */
package unnamed

internal data class GateKeeper(val name: String, val value: Boolean)
