/*
 * Declares f and i over se8 values, object a, and constant n.
 */
package unnamed

interface te8 : ue8.a {

    fun f(continuation: se8<*>)

    fun <T> i(continuation: se8<in T>): se8<T>

    object a : ue8.b<te8>

    companion object {
        const val n = 0
    }
}
