/*
 * Collects three Koin module definitions into one array so they can be registered together.
 */
package unnamed

import com.jalmevex.mobile.ui.buyload.networks.networksModule
import com.jalmevex.mobile.ui.buyload.products.buyLoadProductsModule
import com.jalmevex.mobile.ui.buyload.summary.buyLoadSummaryModule
import org.koin.core.module.Module

/**
 * Buying prepaid load: networks, products and the summary.
 */
object PaymentModules {
    /**
     * As an Array, it can be spread with * into a vararg parameter.
     */
    val modules: Array<Module> = arrayOf(
        networksModule,
        buyLoadProductsModule,
        buyLoadSummaryModule
    )
}
