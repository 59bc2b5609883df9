/*
 * Resolves a CurrencyFormatter through the Koin instance reachable from the Android component each
 * time it is invoked, forwarding the optional qualifier and parameters; the requested type comes
 * from the declared return type rather than a class argument.
 */
package com.jalmevex.mobile.ui.dashboard.home

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.CurrencyFormatter

class CurrencyFormatterProvider(callbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: ParametersDefinition?) : () -> CurrencyFormatter {
    val qualifier: Qualifier? = qualifier
    val parameters: ParametersDefinition? = parameters
    val callbacks: ComponentCallbacks = callbacks

    // Resolved from the root scope of the global Koin instance.
    override fun invoke(): CurrencyFormatter {
        return callbacks.getKoin().get(qualifier, parameters)
    }
}
