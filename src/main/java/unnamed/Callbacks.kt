/*
 * Holds an optional close callback taking a T, null by default.
 */
package unnamed

data class Callbacks<T>(
    val onClose: ((T) -> Unit)? = null
)
