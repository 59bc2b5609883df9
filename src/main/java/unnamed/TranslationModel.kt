/*
 * Immutable pair of a translation code and its text value.
 */
package unnamed

data class TranslationModel(
    val code: String,
    val value: String
)
