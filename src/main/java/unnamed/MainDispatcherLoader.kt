/*
 * Loads the Main coroutine dispatcher once, when these top-level properties initialize:
 * ServiceLoader finds every MainDispatcherFactory and the one with the highest loadPriority
 * creates it.
 */
package unnamed

import kotlinx.coroutines.internal.MainDispatcherFactory
import java.util.ServiceLoader

/**
 * Read from a system property and defaults to true when unset.
 */
@JvmField
val FAST_SERVICE_LOADER_ENABLED: Boolean = systemProp("kotlinx.coroutines.fast.service.loader")?.toBoolean() ?: true

@JvmField
internal val mainDispatcher: MainCoroutineDispatcher = loadMainDispatcher()

private fun loadMainDispatcher(): MainCoroutineDispatcher {
  val factories = ServiceLoader.load(
      MainDispatcherFactory::class.java,
      MainDispatcherFactory::class.java.classLoader
  ).iterator().asSequence().toList()
  val factory = factories.maxByOrNull { it.loadPriority }
  if (factory != null) {
    val dispatcher = try {
      factory.createDispatcher(factories)
    } catch (e: Throwable) {
      factory.hintOnError()
      throw e
    }
    // With no factories, or a null dispatcher from the chosen one, initialization fails with
    // IllegalStateException.
    if (dispatcher != null) return dispatcher
  }
  throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
}
