package unnamed

import android.view.View
import com.jalmevex.mobile.repository.account.header.Gender
import com.jalmevex.mobile.ui.transfer.TransferPreFillModel

/**
 * Home screen contract covering navigation targets, progress, balance, the feature showcase, the
 * verification dialogs and the home tour. It extends SecretEntryView.
 */
interface HomeView : SecretEntryView {
    val isFirstLogin: Boolean
    fun getHomeViewModel(): FeatureShowcaseState
    fun setAvatar(gender: Gender)
    fun setDetails(balance: String)
    fun setWelcome(name: String)
    fun setInterestValue(value: Double)
    fun hideProgress()
    fun showProgress()
    fun setPromos(promos: List<PromoMessageModel>)
    fun hidePromos()
    /**
     * Paired with startSwiftPayService, which runs when no showcase is shown.
     */
    fun showFeatureShowcase(items: ShowcaseModel)
    fun startSwiftPayService()
    fun showChangeSecretDialog()
    fun showUpdateToPasscodeDialog()
    fun trackHomeScreen()
    fun openBuyLoad()
    fun openDeposit()
    fun openWithdraw()
    fun openTransfer(model: TransferPreFillModel?)
    fun openScanQr()
    fun openInsurance()
    fun openLoans()
    fun openTelemedicine()
    fun openRemittance()
    fun openGovernmentBills()
    fun openBills()
    fun openRewards()
    fun openChangeLanguage()
    fun openInterestEarned(interestEarned: String)
    fun openAccountInfo()
    fun openAccountInfoUpgrade()
    fun openAccountUpgrade()
    fun openOngoingVerification()
    fun showUpgradeToRestrictedSuccessDialog()
    fun showUpgradeToRestrictedSecondarySuccessDialog()
    fun showUpgradeToBdaSuccessDialog()
    fun showClosedAccountError(closingDate: String?)
    fun clearAccountUpgradeExtra()
    fun setRewardsNew(new: Boolean)
    fun initButtons()
    fun initDashboardTips()
    fun handleTipAction(index: Int)
    fun showTranslationTips()
    fun hideTranslateLabel()
    fun showBalanceTips()
    fun hideBalanceTips()
    fun showFeatureTips()
    fun setBalanceLabelsInactive()
    fun showServiceTips()
    fun hideServiceTips()
    fun showBottomBarTips()
    fun hideTipOverlays()
    /**
     * elevateViewsSmall takes the same kind of list, so callers pass the views on each call.
     */
    fun elevateViewsLarge(views: List<View>)
    fun elevateViewsSmall(views: List<View>)
}
