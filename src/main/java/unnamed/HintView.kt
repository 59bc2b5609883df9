/*
 * A view with a hint and an error, where all four default methods simply call clearError.
 */
package unnamed

interface HintView {
    val hint: String

    fun setError(errorMessage: String)

    fun clearError()

    fun hideError() = clearError()

    fun setCorrect() = clearError()

    fun refreshState() = clearError()

    fun clear() = clearError()
}
