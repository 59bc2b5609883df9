/*
 * Collects the scan QR and show QR modules into a single array.
 */
package unnamed

import com.jalmevex.mobile.ui.dashboard.scanqr.scanQrModule
import com.jalmevex.mobile.ui.dashboard.showqr.showQrModule

object ScanShowQrModules {
    val modules = arrayOf(
        scanQrModule,
        showQrModule
    )
}
