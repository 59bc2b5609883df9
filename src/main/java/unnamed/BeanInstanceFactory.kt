package unnamed

import org.koin.core.definition.BeanDefinition

/**
 * Builds the instances of one definition; a subclass decides whether one is kept between gets.
 */
abstract class BeanInstanceFactory<T>(
    koin: DependencyContainer,
    val beanDefinition: BeanDefinition<T>
) {
    open fun get(context: ParametersHolder2): T = create(context)

    open fun create(context: ParametersHolder2): T = createInstance(context)

    fun createInstance(context: ParametersHolder2): T = beanDefinition.definition(context.scope, context.parameters)

    open fun release() {}

    open fun drop() {}
}
