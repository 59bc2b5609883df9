package unnamed

import org.koin.core.error.NoParameterFoundException

/**
 * Holds parameter values
 */
class ParameterList(vararg values: Any?) {

    /**
     * Parameters values list
     */
    val values: Array<out Any?> = values

    /**
     * Get first parameter value
     *
     * @return instance of type
     */
    fun <T> getFirst(): T = getValue(0)

    /**
     * Get second parameter value
     *
     * @return instance of type
     */
    fun <T> getSecond(): T = getValue(1)

    /**
     * Get third parameter value
     *
     * @return instance of type
     */
    fun <T> getThird(): T = getValue(2)

    /**
     * Get parameter value with index
     *
     * @param index position index
     * @return instance of type
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(index: Int): T {
        // Indices start at zero. A negative index passes this check, and the array access then
        // throws.
        if (values.size > index) {
            // The cast is unchecked: a wrong T fails as ClassCastException where the caller uses
            // the value.
            return values[index] as T
        } else {
            // For example, two values and index 2 end here.
            throw NoParameterFoundException("Can't get parameter value #$index from $this")
        }
    }
}
