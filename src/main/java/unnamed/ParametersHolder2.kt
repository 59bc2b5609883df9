/*
 * Pairs a Koin scope with parameters taken once from the provider, or a new ParametersHolder
 * otherwise.
 */
package unnamed

import org.koin.core.scope.Scope

class ParametersHolder2(
	koin: DependencyContainer,
	val scope: Scope,
	val scopeParamsProvider: (() -> ParametersHolder?)?
) {
	val parameters: ParametersHolder = scopeParamsProvider?.invoke() ?: ParametersHolder()
}
