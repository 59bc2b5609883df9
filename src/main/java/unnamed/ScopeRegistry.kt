package unnamed

/**
 * Holds the root scope definition and the scope definitions added through [registerScope].
 */
class ScopeRegistry(val allowOverride: Boolean, val keepAlive: Boolean) {

    /**
     * Root scope definition
     */
    val rootScope = ScopeDefinition(ScopeDefinition.rootQualifier, true)

    /**
     * All scope definitions
     */
    val scopes = arrayListOf<ScopeDefinition>()

    /**
     * Whether the definitions have been registered
     */
    var registered = false

    /**
     * Builds the startup options, combining the registry flags with the given ones.
     */
    fun createScope(boolean: Boolean, boolean1: Boolean = false) = StartupOptions(
        keepAlive = this.keepAlive || boolean,
        createdAtStart = this.allowOverride || boolean1
    )

    /**
     * Creates a scope definition for [qualifier], fills it through [scopeSet] and adds it to [scopes].
     */
    fun registerScope(qualifier: ValueProvider, scopeSet: (ScopeDefinitionHolder) -> Unit) {
        // Scopes added here are never root. scopeSet fills the definition before it is added, so
        // scopes only holds definitions that are already populated.
        val definition = ScopeDefinition(qualifier, isRoot = false)
        scopeSet(ScopeDefinitionHolder(definition))
        scopes.add(definition)
    }
}
