/*
 * Groups the six transfer module values into one array.
 */
package unnamed

import com.jalmevex.mobile.ui.transfer.channel.transferChannelModule
import com.jalmevex.mobile.ui.transfer.details.transferDetailsModule
import com.jalmevex.mobile.ui.transfer.favourites.favouriteContactsModule
import com.jalmevex.mobile.ui.transfer.favourites.edit.editTransferContactModule
import com.jalmevex.mobile.ui.transfer.init.initTransferModule
import com.jalmevex.mobile.ui.transfer.summary.transferSummaryModule

object TransferModules {

    /**
     * It is an array rather than a list so AppModules can spread it with *. The order written here
     * is the order these modules take in the final list.
     */
    val modules =
        arrayOf(
            initTransferModule,
            transferDetailsModule,
            transferChannelModule,
            transferSummaryModule,
            favouriteContactsModule,
            editTransferContactModule
        )

}
