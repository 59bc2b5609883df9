package unnamed

import com.jalmevex.mobile.ui.accountrecovery.confirmationtype.confirmationTypeModule
import com.jalmevex.mobile.ui.accountrecovery.enterdata.enterDataModule
import com.jalmevex.mobile.ui.accountrecovery.passwordsetup.passwordSetupResetModule
import com.jalmevex.mobile.ui.accountrecovery.selectaction.selectActionModule
import com.jalmevex.mobile.ui.accountrecovery.success.passwordResetSuccessModule

/**
 * Central registry for account recovery modules.
 */
object AccountRecoveryModules {
    
    /**
     * All account recovery step modules.
     */
    @JvmField
    val modules = arrayOf(
        enterDataModule,
        selectActionModule,
        confirmationTypeModule,
        passwordSetupResetModule,
        passwordResetSuccessModule
    )
}
