/*
 * Wraps a Java Class as a ClassProvider. Equality and hashing depend only on the wrapped class, so
 * two wrappers of the same class are equal whatever moduleName was given.
 */
package unnamed

class KotlinClassReference(
    private val jClass: Class<*>,
    moduleName: String
) : ClassProvider {
    override fun getClassType(): Class<*> = jClass

    override fun equals(other: Any?): Boolean = other is KotlinClassReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = jClass.toString() + " (Kotlin reflection is not available)"
}
