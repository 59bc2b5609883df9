/*
 * Holds a ScopeDefinition so it can be passed as one value.
 */
package unnamed

class ScopeDefinitionHolder(val scopeDefinition: ScopeDefinition) {
}
