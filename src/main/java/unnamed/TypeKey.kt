/*
 * Koin qualifier keyed by a Kotlin class: value is the class's full name, equality and hash use
 * the class itself, and toString wraps the name as q:'name'.
 */
package unnamed

import org.koin.ext.getFullName

class TypeKey(val type: kotlin.reflect.KClass<*>) : ValueProvider, org.koin.core.qualifier.Qualifier {
    override val value: String = type.getFullName()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeKey) return false
        return type == other.type
    }

    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String = "q:'$value'"
}
