package unnamed

/**
 * Holds the declared modules and the scope registry, and creates the root scope on demand.
 */
class DependencyContainer {
    /**
     * Registry of all Koin scopes.
     */
    val registry: ScopeRegistry2 = ScopeRegistry2(this)

    /**
     * Logging mechanism.
     */
    internal var logger: Logger2 = NoopLogger()

    /**
     * Collection of declared Koin modules.
     */
    internal val modules: HashSet< DependencyModule > = hashSetOf()

    /**
     * Loads the modules into Koin.
     */
    fun loadModules(modules: List< DependencyModule >) {
        // Locks the container so the module set and the registry take the same modules together
        // when several callers load at once.
        synchronized(this) {
            this.modules.addAll(modules)
            registry.registerModules(modules)
        }
    }

    /**
     * Creates the instances of the root scope that are flagged to be created at start.
     */
    fun releaseScopedInstances() {
        // The root scope must exist before its instances are read.
        ensureRootScope()
        val scope = registry.scope
        if (scope.f.isRoot) {
            val instanceRegistry = scope.b
            instanceRegistry.instances.values
                .filterIsInstance<ScopedInstanceHolder>()
                .filter { it.beanDefinition.options.createdAtStart }
                .forEach {
                    // Only scoped holders flagged createdAtStart are created, each with a holder
                    // built from the registry's container and scope.
                    it.create(ParametersHolder2(instanceRegistry.container, instanceRegistry.scope, null))
                }
        }
    }

    /**
     * Create root Koin scope if one hasn't yet been defined.
     */
    fun ensureRootScope() {
        // The root scope is created once; later calls keep the existing one.
        if (registry.rootScope == null) {
            registry.rootScope = registry.createScope(
                "-Root-",
                ScopeDescriptor.ROOT,
                null
            )
        }
    }
}
