/*
 * Caches one instance per holder. get creates the instance on its first call under the holder's
 * lock and returns the stored value after that. release passes the instance to beanDefinition.h.a
 * when that is non-null, then clears the instance so the next get creates a new one.
 */
package unnamed

import io.reactivex.Single
import org.koin.core.definition.BeanDefinition

class ScopedInstanceHolder<T>(
     koin: DependencyContainer,
     beanDefinition: BeanDefinition<T>
) : BeanInstanceFactory<T>(koin, beanDefinition) {

    var instance: T? = null


    override fun create(context: ParametersHolder2): T {
        synchronized(this) {
            return instance ?: super.create(context)
        }
    }

    override fun release() {
        beanDefinition.h.a?.map2(instance)
        instance = null
    }

    override fun get(context: ParametersHolder2): T {
        synchronized(this) {
            instance = instance ?: create(context)
            return instance ?: throw IllegalStateException("Single instance created couldn't return value")
        }
    }
}
