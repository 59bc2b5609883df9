/*
 * Base class for transforms from any value, including null, to a non-null result. Its toString
 * shows the class simple name and the hexAddress of the instance.
 */
package unnamed

abstract class ValueTransform {

    abstract fun transform(value: Any?): Any

    override fun toString(): String {
        val name: String = javaClass.simpleName
        val hash: String = hexAddress(this)
        return "$name@$hash"
    }
}
