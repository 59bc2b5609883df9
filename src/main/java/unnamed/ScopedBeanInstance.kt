/*
 * Bean instance factory whose create passes the given parameters straight to createInstance and
 * keeps no instance of its own. On drop, it invokes the definition's onClose callback, if any,
 * with null.
 */
package unnamed

import org.koin.core.definition.BeanDefinition

class ScopedBeanInstance<T>(
    koin: DependencyContainer,
    beanDefinition: BeanDefinition<T>,
) : BeanInstanceFactory<T>(koin, beanDefinition) {

    override fun drop() {
        beanDefinition.callbacks.onClose?.invoke(null)
    }

    override fun create(context: ParametersHolder2): T {
        return createInstance(context)
    }
}
