/*
 * Collects every module value of the app into one flat list. Single modules are listed directly.
 * Each feature group object adds its array through the spread operator. The list is built the
 * first time AppModules is accessed, because a Kotlin object initializes lazily.
 */
package unnamed

import com.jalmevex.mobile.androidModule
import com.jalmevex.mobile.networking.networkingModule
import com.jalmevex.mobile.providers.providerModule
import com.jalmevex.mobile.repository.repositoryModule
import com.jalmevex.mobile.ui.uiModule
import com.jalmevex.mobile.ui.debug.debugModule
import com.jalmevex.mobile.ui.login.loginModule
import com.jalmevex.mobile.ui.login.deviceactivation.activateDeviceModule
import com.jalmevex.mobile.ui.login.maxdevicereached.maxDeviceReachedModule
import com.jalmevex.mobile.ui.ongoingverification.ongoingVerificationModule
import com.jalmevex.mobile.ui.otp.otpModule
import com.jalmevex.mobile.ui.rewards.rewardsModule
import com.jalmevex.mobile.ui.swiftpay.swiftPayModule
import com.jalmevex.mobile.ui.swiftpay.summary.swiftPaySummaryModule
import com.jalmevex.mobile.ui.updatecheck.startUpModule
import com.jalmevex.mobile.ui.username.usernameModule
import com.jalmevex.mobile.ui.welcome.welcomeScreenModule
import com.jalmevex.mobile.usecase.useCaseModule

object AppModules {

    /**
     * listOf keeps the written order, so startUpModule comes first and rewardsModule last. Each
     * spread entry must be an array, because Kotlin's * spreads arrays only;
     * TransferModules.modules is built with arrayOf. A spread array's elements are inlined at its
     * position, so TransferModules adds its six entries between the OnboardingModules and
     * UpgradeAccountModules entries.
     */
    val modules = listOf(
        startUpModule,

        androidModule,
        providerModule,
        networkingModule,
        useCaseModule,
        uiModule,
        repositoryModule,

        *CreateAccountModules.modules,

        otpModule,
        usernameModule,
        loginModule,
        activateDeviceModule,
        maxDeviceReachedModule,
        ongoingVerificationModule,

        *PaymentModules.modules,
        *OnboardingModules.modules,
        *TransferModules.modules,
        *UpgradeAccountModules.modules,
        *OperationModules.modules,
        *ChannelModules.modules,
        *BillsModules.modules,
        *ScanShowQrModules.modules,
        *DashboardModules.modules,
        *AccountRecoveryModules.modules,
        *PasswordChangeModules.modules,
        *TelemedicineModules.modules,

        *InsuranceModules.modules,
        *LoanModules.modules,

        swiftPayModule,
        swiftPaySummaryModule,
        welcomeScreenModule,
        *RemittanceModules.modules,
        *CreditScoringModules.modules,
        debugModule,
        rewardsModule
    )
}
