package unnamed

// Shared names that the start uses and that branch `base` does not define (yet).
fun <T> lifecycleLazy(owner: androidx.lifecycle.LifecycleOwner, initializer: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE, initializer)
object Timber {
    fun b(throwable: Throwable) = ErrorLogger.log(throwable)
}
fun getKoin(): org.koin.core.Koin = org.koin.core.context.KoinContextHandler.get()
inline fun <reified T : Any> DependencyLocator.inject(noinline parameters: org.koin.core.parameter.ParametersDefinition? = null): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { getKoin().get<T>(null, parameters) }
