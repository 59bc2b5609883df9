package unnamed

import android.content.Context
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.dsl.ModuleDeclaration

/**
 * Koin 2.1 types and builders under the names the code imports them by.
 */
typealias ParametersHolder = DefinitionParameters

fun module(createdAtStart: Boolean = false, override: Boolean = false, moduleDeclaration: ModuleDeclaration): Module =
    org.koin.dsl.module(createdAtStart, override, moduleDeclaration)

fun createModule(createdAtStart: Boolean = false, override: Boolean = false, moduleDeclaration: ModuleDeclaration): Module =
    org.koin.dsl.module(createdAtStart, override, moduleDeclaration)

/** Koin 2.0's global context, as the presenters reach it: get().koin is the started graph. */
object GlobalContext {
    fun get(): org.koin.core.Koin = org.koin.core.context.KoinContextHandler.get()
}
val org.koin.core.Koin.koin get() = this

/** The Android context held by the Koin graph. */
fun Scope.getContext(): Context = androidContext()

fun named(name: String): StringQualifier = org.koin.core.qualifier.named(name)

fun parametersOf(vararg parameters: Any?): DefinitionParameters = org.koin.core.parameter.parametersOf(*parameters)

/** The Koin scope that lives as long as this fragment or activity, under the names the screens use. */
fun androidx.lifecycle.LifecycleOwner.getKoinScope(): Scope = lifecycleScope
@get:JvmName("koinScopeProperty") val androidx.lifecycle.LifecycleOwner.koinScope: Scope get() = getKoinScope()
fun androidx.lifecycle.LifecycleOwner.koinScope(): Scope = getKoinScope()
fun androidx.lifecycle.LifecycleOwner.getScope(): Scope = getKoinScope()
@JvmName("getScopeOf") fun getScope(owner: androidx.lifecycle.LifecycleOwner): Scope = owner.getKoinScope()
fun androidx.lifecycle.LifecycleOwner.fragmentScope(): Scope = getKoinScope()
@get:JvmName("fragmentScopeProperty") val androidx.lifecycle.LifecycleOwner.fragmentScope: Scope get() = getKoinScope()

/** Scope.inject with the laziness mode given, as newer Koin versions take it. */
inline fun <reified T> Scope.inject(
    qualifier: org.koin.core.qualifier.Qualifier? = null,
    mode: LazyThreadSafetyMode,
    noinline parameters: org.koin.core.parameter.ParametersDefinition? = null
): Lazy<T> = lazy(mode) { get<T>(qualifier, parameters) }

/** ComponentCallbacks.inject with the laziness mode given, as newer Koin versions take it. */
inline fun <reified T : Any> android.content.ComponentCallbacks.inject(
    qualifier: org.koin.core.qualifier.Qualifier? = null,
    mode: LazyThreadSafetyMode,
    noinline parameters: org.koin.core.parameter.ParametersDefinition? = null
): Lazy<T> = lazy(mode) { getKoin().get<T>(qualifier, parameters) }
