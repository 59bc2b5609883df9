package unnamed

import com.jalmevex.mobile.ui.buyload.networks.networksModule
import com.jalmevex.mobile.ui.buyload.products.buyLoadProductsModule
import com.jalmevex.mobile.ui.buyload.summary.buyLoadSummaryModule

object PaymentModules {

    /**
     * The buy-load screens: network, product and summary.
     */
    val modules = arrayOf(
        networksModule,
        buyLoadProductsModule,
        buyLoadSummaryModule
    )
}
