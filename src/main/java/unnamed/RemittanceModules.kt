/*
 * Groups the five Koin modules of the remittance screens into one array, so they can be loaded
 * together.
 */
package unnamed

import org.koin.core.module.Module
import com.jalmevex.mobile.ui.remittance.instruction.remittanceInstructionsModule
import com.jalmevex.mobile.ui.remittance.mtcn.mtcnInputModule
import com.jalmevex.mobile.ui.remittance.partners.remittancePartnersModule
import com.jalmevex.mobile.ui.remittance.receiverinfo.receiverModule
import com.jalmevex.mobile.ui.remittance.summary.remittanceSummaryModule

class RemittanceModules {
    companion object {
        /**
         * The companion property is created once and read without an instance of
         * RemittanceModules.
         */
        val modules: Array<Module> = arrayOf(
                remittancePartnersModule,
                remittanceInstructionsModule,
                mtcnInputModule,
                receiverModule,
                remittanceSummaryModule
        )
    }
}
