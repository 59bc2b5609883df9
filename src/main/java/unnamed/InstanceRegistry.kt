/*
 * Maps string keys built from a type and qualifier to instance factories for a Koin-based
 * container; a definition is wrapped in a single or factory instance factory and stored under its
 * primary type, then under each secondary type with the same qualifier.
 */
package unnamed

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.scope.Scope

/**
 * Instance holder
 *
 */
class InstanceRegistry(val _koin: DependencyContainer, val _scope: Scope) {
    val instances = hashMapOf<String, BeanInstanceFactory<*>>()

    /**
     * Register the definition's instance factory under its primary and secondary types
     */
    fun <T> registerDefinition(definition: BeanDefinition<T>, override: Boolean) {
        // Either the definition's option or the caller's flag allows replacement.
        val isOverride = definition.options.override || override

        val instance: BeanInstanceFactory<*> = when (definition.kind) {
            Kind.Single -> SingleInstanceFactory(
                _koin,
                definition
            )
            Kind.Factory -> FactoryInstanceFactory(
                _koin,
                definition
            )
        }
        val clazz = definition.primaryType
        val qualifier = definition.qualifier

        // The primary key goes through registerIndex, so a duplicate without override throws
        // before any secondary key is written.
        registerIndex(
            indexKey(clazz, qualifier),
            instance,
            isOverride
        )

        // save secondary types
        definition.secondaryTypes.forEach { secondaryType ->
            if (isOverride) {
                registerIndex(
                    indexKey(
                        secondaryType,
                        qualifier
                    ), instance, isOverride
                )
            } else {
                // Without override, a secondary key already taken keeps its old factory silently,
                // so only primary keys can throw.
                val indexKey = indexKey(secondaryType, qualifier)
                if (!instances.containsKey(indexKey)) {
                    instances[indexKey] = instance
                }
            }

        }
    }

    /**
     * Throws IllegalStateException when the key exists and override is false; otherwise the
     * factory replaces any previous one.
     */
    fun registerIndex(key: String, instance: BeanInstanceFactory<*>, override: Boolean) {
        // save index
        if (instances.containsKey(key) && !override) {
            error("InstanceRegistry already contains index '$key'")
        }

        instances[key] = instance
    }
}
