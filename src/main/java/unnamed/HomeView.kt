package unnamed

import android.view.View
import com.jalmevex.mobile.repository.account.header.Gender
import com.jalmevex.mobile.ui.transfer.TransferPreFillModel

/**
 * Home screen contract covering navigation targets, progress, balance, the feature showcase and
 * the loan banner. It extends SecretEntryView.
 */
interface HomeView : SecretEntryView {
    fun showDepositOptions()
    fun showWithdrawOptions()
    fun openBuyLoad()
    fun openPayBills()
    fun openSendMoney()
    fun openSavings()
    fun openInsurance()
    fun openLoans()
    fun openInvestments()
    fun openMissions()
    fun openCreditScore()
    fun hideProgress()
    fun showProgress()
    fun openProfile()
    fun openSettings()
    fun openNotifications()
    fun openTransactionHistory()
    fun openQrScanner()
    fun openRewards()
    fun openHelpCenter()
    /**
     * Paired with hideShowcase. isFeatureShowcaseShown and getState report the showcase status
     * back.
     */
    fun showShowcase(state: ShowcaseModel)
    fun hideShowcase()
    fun showAccountUpgradePrompt()
    fun showVerificationPending()
    fun showVerificationRejected()
    fun openAccountUpgrade()
    fun showBalance()
    fun hideBalance()
    fun openCashIn()
    fun openTransfer(state: TransferPreFillModel)
    fun openEmergencyFund()
    fun openProtectionPlan()
    fun setEmergencyFundProgress(emergencyFundPercentage: Int)
    fun openMutualFunds()
    fun showBanks(banks: List<Bank>)
    /**
     * hideQuickActions takes the same kind of list, so callers pass the views on each call.
     */
    fun showQuickActions(buttons: List<View>)
    fun getState(): FeatureShowcaseState
    fun openDtLoan()
    fun showDtLoanBanner()
    fun hideDtLoanBanner()
    fun openContributions()
    fun openReferral()
    fun showLogoutPrompt()
    fun logout()
    fun openSmsComposer(smsMessage: String)
    fun setCustomerName(customerFullName: String)
    fun setProfileImage(imageUrl: String)
    fun hideQuickActions(buttons: List<View>)
    fun isFeatureShowcaseShown(): Boolean
    fun openQrPayment(qrPaymentReference: String)
    fun setGender(gender: Gender?)
    /**
     * The amount is a Double; showBalance and hideBalance take no arguments.
     */
    fun setBalance(amount: Double)
    fun openStatements()
    fun setHasActiveDtLoan(hasActiveDtLoan: Boolean)
}
