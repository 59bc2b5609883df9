/*
 * Presenter for the home dashboard: it loads verification status, the default account's balance
 * and interest, header details, promo messages and feature showcase items through Rx sources, and
 * pushes each result into HomeView. Every subscription goes into one CompositeDisposable that
 * dismiss clears. Most navigation handlers pass through runGuardedAction, which gates the action
 * by customer sub-group and stored verification status, then log an analytics event.
 * showSecretChange is the main load path and ends after a secret-change dialog if one is required.
 * Flags in secure preferences and in the view's HomeViewModel keep several dialogs and tips from
 * repeating.
 */
package com.jalmevex.mobile.ui.dashboard.home

import android.view.View
import com.jalmevex.mobile.domain.passwordchange.SecretChangeInformation
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.ui.transfer.TransferPreFillModel
import com.jalmevex.mobile.usecase.customerauth.CustomerStatusLocal
import com.jalmevex.mobile.usecase.customerauth.CustomerSubGroupLocal
import com.jalmevex.mobile.usecase.customerauth.UserType
import com.jalmevex.networkingmodel.customer.verification.CustomerVerificationStatus
import com.jalmevex.networkingmodel.sites.SiteReferenceContentType
import com.jalmevex.networkingmodel.sites.SiteReferenceType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import unnamed.AccountDetailsProvider
import unnamed.AccountsRepository
import unnamed.AddonsHolder
import unnamed.AliasStorage
import unnamed.ByValueComparator
import unnamed.CurrencyFormatter
import unnamed.CustomerSubGroupPrefs
import unnamed.CustomerVerificationStorage
import unnamed.FacebookAnalyticsLogger
import unnamed.HomeBalanceMapper
import unnamed.HomeResultConsumer
import unnamed.HomeView
import unnamed.NewServicesProvider
import unnamed.PromoMessageModel
import unnamed.PushTokenManager
import unnamed.RxSchedulers
import unnamed.SecureSettings
import unnamed.SecureStorage
import unnamed.SecurePrefsHolder5
import unnamed.IsDashboardTipsShownProvider
import unnamed.ShowcaseItem
import unnamed.ShowcaseModel
import unnamed.SiteReferenceOrderComparator
import unnamed.GetSiteReferencesUseCase
import unnamed.HomePresenterContract
import unnamed.UpdateResult
import unnamed.UserTypeProvider
import unnamed.VerificationSource
import unnamed.AccountsServiceHolder
import unnamed.applyCompletableSchedulers
import unnamed.applySchedulers

/**
 * Collaborators are injected whole; the presenter keeps only the small amount of state declared
 * below and reads the rest from these providers on each call.
 */
class HomePresenter(
    val view: HomeView,
    val getAccountDetailsUseCase: AccountsServiceHolder,
    private val accountRepository: AccountsRepository,
    private val currencyFormatter: CurrencyFormatter,
    private val rxSchedulers: RxSchedulers,
    private val userTypeProvider: UserTypeProvider,
    private val userNameProvider: SecureSettings,
    private val userAliasProvider: AliasStorage,
    private val getSiteReferencesUseCase: GetSiteReferencesUseCase,
    private val createPushSubscriptionUseCase: PushTokenManager,
    private val accountHeaderInteractor: AccountDetailsProvider,
    private val facebookAnalytics: FacebookAnalyticsLogger,
    private val customerSubGroupProvider: CustomerSubGroupPrefs,
    private val customerVerificationProvider: CustomerVerificationStorage,
    private val isDashboardTipsShownProvider: IsDashboardTipsShownProvider,
    private val isCallToUploadPrimaryIdShownProvider: SecurePrefsHolder5,
    private val closingDateProvider: SecureStorage,
    private val newServicesProvider: NewServicesProvider,
    private val readLatestVerificationUseCase: VerificationSource,
    private val createVerificationUseCase: AddonsHolder
) : HomePresenterContract {
    /**
     * Holds every subscription started here, including nested ones, so one clear in dismiss stops
     * all pending work.
     */
    private val disposables = CompositeDisposable()
    /**
     * Stays null until the default account load in showSecretChange succeeds; clearAmountError
     * then falls back to 0.0.
     */
    private var totalInterest: Double? = null
    /**
     * Lives only as long as this presenter, so a new instance can show the one-time dialog in
     * showSecretChange again.
     */
    private var dialogShown = false
    /**
     * Every onError handler in this class routes its throwable here.
     */
    private val errorDispatcher = ErrorDispatcher(view)

    /**
     * Stores the latest verification status in customerVerificationProvider, which
     * runGuardedAction and showReview read later. An APPROVED, RESTRICTED customer first creates a
     * verification and opens the upgrade screen only after that succeeds; any other outcome opens
     * it at once.
     */
    override fun showLoading() {
        disposables.add(
            readLatestVerificationUseCase.getLatestVerification()
                .applySchedulers(rxSchedulers)
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideProgress() }
                .subscribeBy(
                    onError = { errorDispatcher.handleError(it) },
                    onSuccess = {
                        customerVerificationProvider.setStatus(it.status)

                        val userType = (userTypeProvider.getUserType() as? UserType.CustomerUserType)
                        val customerSubGroup = userType?.subGroup
                        val isRestrictedCustomer = (customerSubGroup == CustomerSubGroupLocal.RESTRICTED)
                        if (it.status == CustomerVerificationStatus.APPROVED && isRestrictedCustomer) {
                            // This nested request has its own progress calls, so progress is shown
                            // a second time while it runs.
                            disposables.add(
                                createVerificationUseCase.addonsService.createVerification()
                                    .applySchedulers(rxSchedulers)
                                    .doOnSubscribe { view.showProgress() }
                                    .doFinally { view.hideProgress() }
                                    .subscribeBy(
                                        onError = { errorDispatcher.handleError(it) },
                                        onSuccess = {
                                            view.openAccountUpgrade()
                                        }
                                    )
                            )
                        } else {
                            view.openAccountUpgrade()
                        }
                    }
                )
        )
    }

    override fun hideLoading() {
        view.hideProgress()
        view.trackHomeScreen()
    }

    override fun showTopViews(views: List<View>) {
        view.elevateViewsSmall(views)
    }

    /**
     * This handler and the ones like it log their analytics event in also, after runGuardedAction
     * returns, so the event is logged even when the guard shows an error screen or does nothing.
     */
    override fun showFormError() =
        runGuardedAction(withAuthentication = false) {
            view.openDeposit()
        }.also {
            facebookAnalytics.logEvent("home_deposit")
        }

    override fun clearFormError() {
        view.hideTranslateLabel()
        view.showBalanceTips()
    }

    /**
     * withAuthentication = true means a RESTRICTED customer never reaches the remittance screen;
     * the guard sends them to a status or upgrade screen instead.
     */
    override fun showConfirmation() =
        runGuardedAction(withAuthentication = true) {
            view.openRemittance()
        }.also {
            facebookAnalytics.logEvent("home_remittance")
        }

    override fun hideConfirmation() =
        runGuardedAction(withAuthentication = false) {
            view.openTelemedicine()
        }.also {
            facebookAnalytics.logEvent("home_telemedicine")
        }

    override fun showAmountError() =
        runGuardedAction(withAuthentication = true) {
            view.openInsurance()
        }.also {
            facebookAnalytics.logEvent("home_insurance")
        }

    /**
     * Shows the formatted interest from the last balance load, e.g. 0.0 before any load has
     * succeeded.
     */
    override fun clearAmountError() =
        view.openInterestEarned(
            currencyFormatter.formatCurrency(totalInterest ?: 0.0)
        )

    override fun showAccountError() =
        runGuardedAction(withAuthentication = true) {
            view.openTransfer(null)
        }.also {
            facebookAnalytics.logEvent("home_transfer")
        }

    override fun clearAccountError() = view.showBottomBarTips()

    override fun showNoFunds() =
        runGuardedAction(withAuthentication = false) {
            view.openGovernmentBills()
        }.also {
            facebookAnalytics.logEvent("home_government")
        }

    /**
     * Stores false under the same key that showSecretChange reads with a default of true, so the
     * rewards "new" marker stays off from now on.
     */
    override fun hideNoFunds() {
        newServicesProvider.securePrefs.putBoolean("esSXVzB39z", false)
        view.setRewardsNew(false)
        view.openRewards()
        facebookAnalytics.logEvent("home_rewards")
    }

    /**
     * showOnce and checkFeatureShowcase are only checked when no secret change is required.
     */
    override fun showSecretChange(
        showOnce: Boolean,
        secretChangeInformation: SecretChangeInformation,
        checkFeatureShowcase: Boolean
    ) {
        view.clearAccountUpgradeExtra()

        // A required secret change shows its dialog and returns without loading balance, header,
        // promos or the push token.
        if (secretChangeInformation.isSecretChangeRequired) {
            // requireNotNull throws IllegalArgumentException if a change is required but no type
            // is set.
            requireNotNull(secretChangeInformation.secretChangeType).let { secretChangeType ->
                if (secretChangeType == SecretChangeInformation.SecretChangeType.PERIODIC_UPDATE) {
                    view.showChangeSecretDialog()
                } else {
                    // Any type other than PERIODIC_UPDATE leads to the passcode dialog.
                    view.showUpdateToPasscodeDialog()
                }
            }
        } else {
            // Two separate guards exist for this dialog: this in-memory flag, and the view-model
            // flag below for restricted first logins.
            if (showOnce && !dialogShown) {
                dialogShown = true
                view.showUpgradeToRestrictedSuccessDialog()
            }
            view.initButtons()

            // The showcase is requested only when the caller asks for it and the view model has
            // not yet recorded it as shown.
            val shouldShow = checkFeatureShowcase && !view.getHomeViewModel().wasFeatureShowcaseAlreadyShown
            setSubmitEnabled(shouldShow)

            val userType = userTypeProvider.getUserType()
            if (userType is UserType.CustomerUserType) {
                // Only restricted customers on their first login get this dialog, at most once per
                // view model.
                if (userType.subGroup == CustomerSubGroupLocal.RESTRICTED && view.isFirstLogin) {
                    if (!view.getHomeViewModel().isUpgradeToRestrictedDialogShown) {
                        view.showUpgradeToRestrictedSuccessDialog()
                        view.getHomeViewModel().isUpgradeToRestrictedDialogShown = true
                    }
                }

                // The account load runs only for customer users. The default account is passed to
                // HomeResultConsumer as a side effect, then HomeBalanceMapper turns it into the
                // result whose balance and totalInterestCredited are shown.
                disposables.add(
                    accountRepository.getDefaultAccount()
                        .doOnSuccess(
                            HomeResultConsumer(
                                this
                            )
                        )
                        .flatMap(
                            HomeBalanceMapper(this)
                        )
                        .applySchedulers(rxSchedulers)
                        .subscribeBy(
                            onError = { errorDispatcher.handleError(it) },
                            onSuccess = {
                                totalInterest =
                                    it.totalInterestCredited
                                view.setDetails(currencyFormatter.formatCurrency(it.balance))
                                view.setInterestValue(it.totalInterestCredited)
                            }
                        )
                )
            }
            // Header details load for every user type: a Customer result sets the avatar from
            // gender and the welcome from the stored name, and any other result uses the alias for
            // the welcome.
            disposables.add(accountHeaderInteractor.getAccountDetails()
                .applySchedulers(rxSchedulers)
                .subscribeBy(
                    onError = { errorDispatcher.handleError(it) },
                    onSuccess = {
                        when (it) {
                            is UpdateResult.Customer -> {
                                val fmtGender = it.gender
                                view.setAvatar(fmtGender)

                                val fmtName = userNameProvider.getStoredValue()
                                view.setWelcome(fmtName)
                            }
                            else -> {
                                val fmtName = userAliasProvider.getAlias()
                                view.setWelcome(fmtName)
                            }
                        }
                    }
                ))

            disposables.add(getSiteReferencesUseCase.systemService.getSiteReferences(SiteReferenceType.PROMO_MESSAGE)
                .applySchedulers(rxSchedulers)
                .subscribeBy(
                    onError = { errorDispatcher.handleError(it) },
                    onSuccess = { promoMessageList ->
                        if (promoMessageList.isNotEmpty()) {
                            // Each promo keeps its content URL, order number and link, and the
                            // list is sorted with ByValueComparator before display.
                            val ems = promoMessageList.map { promoMessage ->
                                PromoMessageModel(
                                    promoMessage.contentUrl,
                                    promoMessage.orderNo,
                                    promoMessage.link
                                )
                            }
                                .sortedWith(ByValueComparator())
                            view.setPromos(ems)
                        } else {
                            // An empty list hides the promo area rather than showing an empty one.
                            view.hidePromos()
                        }
                    }
                )
            )

            // Updates the push token with a null value and false; only failures matter, since
            // completion does nothing.
            disposables.add(
                createPushSubscriptionUseCase.updateToken(null, false)
                    .applyCompletableSchedulers(rxSchedulers)
                    .subscribeBy(
                        onError = {
                            errorDispatcher.handleError(it)
                        },
                        onComplete = { }
                    )
            )

            // Defaults to true, so the rewards marker shows until hideNoFunds stores false.
            val resUtilityShown = newServicesProvider.securePrefs.getBoolean("esSXVzB39z", true)
            view.setRewardsNew(resUtilityShown)

        }
    }

    /**
     * Loans require authentication, so restricted customers are redirected by the guard.
     */
    override fun showProgress() = runGuardedAction(withAuthentication = true) {
        view.openLoans()
    }.also {
        facebookAnalytics.logEvent("home_loans")
    }

    override fun hideProgress() {
        view.hideBalanceTips()
        view.showFeatureTips()
    }

    /**
     * The flag stored here is the one showPrefill checks, so dashboard tips start only until this
     * step is reached.
     */
    override fun showSuccess() {
        view.hideTipOverlays()
        view.initButtons()

        isDashboardTipsShownProvider.securePrefs.putBoolean("SxTCNsKbwj", true)
    }

    override fun showRetry() =
        runGuardedAction(withAuthentication = false) {
            view.openBills()
        }.also {
            facebookAnalytics.logEvent("home_pay_bills")
        }

    override fun enableSubmit() =
        runGuardedAction(withAuthentication = true) {
            view.openWithdraw()
        }.also {
            facebookAnalytics.logEvent("home_withdraw")
        }

    /**
     * Called with false, this does nothing. Otherwise it keeps only IMAGE references, sorts them
     * with SiteReferenceOrderComparator and maps them to showcase items.
     */
    override fun setSubmitEnabled(show: Boolean) {
        if (show) {
            disposables.add(
                getSiteReferencesUseCase.systemService.getSiteReferences(SiteReferenceType.FEATURE_SHOWCASE)
                    .applySchedulers(rxSchedulers)
                    .subscribeBy(
                        onError = {
                            errorDispatcher.handleError(it)
                        },
                        onSuccess = { features ->
                            val sortedShowcaseList = features.filter {
                                // Non-image references are dropped, so a response with no images
                                // takes the empty branch below.
                                it.contentType == SiteReferenceContentType.IMAGE
                            }.sortedWith(SiteReferenceOrderComparator()).map { feature ->
                                ShowcaseItem(
                                    feature.title,
                                    feature.contentUrl,
                                    feature.link,
                                    feature.linkName
                                )
                            }
                            if (sortedShowcaseList.isNotEmpty()) {
                                // Marking the view model prevents showSecretChange from requesting
                                // the showcase again for this view model.
                                view.showFeatureShowcase(ShowcaseModel(sortedShowcaseList))
                                view.getHomeViewModel().wasFeatureShowcaseAlreadyShown = true
                            } else {
                                // With no image items to show, the view starts its pay service
                                // instead.
                                view.startSwiftPayService()
                            }
                        }
                    )
            )
        }
    }

    override fun resetForm() =
        runGuardedAction(withAuthentication = true) {
            view.openScanQr()
        }.also {
            facebookAnalytics.logEvent("home_scan")
        }

    override fun showStep(step: Int) {
        view.handleTipAction(step)
    }

    /**
     * Compares the customer's current sub-group with the one stored at the previous call, then
     * stores the current one.
     */
    override fun showReview() {
        // A prospect has no sub-group to review.
        val userType = userTypeProvider.getUserType() as? UserType.CustomerUserType ?: return

        val currentSubGroup = userType.subGroup
        // The stored name is parsed with valueOf, which throws IllegalArgumentException if it
        // matches no CustomerSubGroupLocal constant; the default is DEFAULT_SUB_GROUP when nothing
        // is stored.
        val previousSubGroup =
            CustomerSubGroupLocal.valueOf(
                customerSubGroupProvider.securePrefs.getString(
                    "PhLRBLsGZg3PKGAM",
                    CustomerSubGroupPrefs.DEFAULT_SUB_GROUP.name
                )
            )
        // Only a move from RESTRICTED to BDA between two calls shows the BDA upgrade dialog.
        if (currentSubGroup == CustomerSubGroupLocal.BDA &&
            previousSubGroup == CustomerSubGroupLocal.RESTRICTED
        ) {
            view.showUpgradeToBdaSuccessDialog()
        } else {
            // Because && binds tighter than ||, an APPROVED status passes alone, while NOT_STARTED
            // also needs a stored RESTRICTED sub-group and an unset view-model flag; e.g. APPROVED
            // with the flag already set still passes.
            if (customerVerificationProvider.getStatus() == CustomerVerificationStatus.APPROVED
                || customerVerificationProvider.getStatus() == CustomerVerificationStatus.NOT_STARTED
                && CustomerSubGroupLocal.valueOf(
                    customerSubGroupProvider.securePrefs.getString(
                        "PhLRBLsGZg3PKGAM",
                        CustomerSubGroupPrefs.DEFAULT_SUB_GROUP.name
                    )
                ) == CustomerSubGroupLocal.RESTRICTED
                && !view.getHomeViewModel().isUpgradeToRestrictedDialogShown
            ) {
                // This preference keeps the secondary dialog to one showing across launches, even
                // when the condition above passes again.
                if (!isCallToUploadPrimaryIdShownProvider.securePrefs.getBoolean("HXII4QOLNG", false)) {
                    view.showUpgradeToRestrictedSecondarySuccessDialog()
                    isCallToUploadPrimaryIdShownProvider.securePrefs.putBoolean("HXII4QOLNG", true)
                    view.getHomeViewModel().isUpgradeToRestrictedDialogShown = true
                }
            }
        }
        // Remember the current sub-group for the next comparison.
        val customerSubGroup =
            (userTypeProvider.getUserType() as UserType.CustomerUserType).subGroup
        // Written after the checks so the next call compares against this call's sub-group.
        customerSubGroupProvider.securePrefs.putString("PhLRBLsGZg3PKGAM", customerSubGroup.name)
    }

    /**
     * No authentication is required, so restricted customers reach buy-load directly.
     */
    override fun hideReview() =
        runGuardedAction(withAuthentication = false) {
            view.openBuyLoad()
        }.also {
            facebookAnalytics.logEvent("home_buy_load")
        }

    override fun hideTopViews(views: List<View>) {
        view.elevateViewsLarge(views)
    }

    override fun dismiss() {
        // clear() keeps the container usable for the view's next creation.
        disposables.clear()
    }

    override fun showKeyboard() {
        view.setBalanceLabelsInactive()
        view.showServiceTips()
    }

    /**
     * Tips start only while the flag written by showSuccess is still false or unset.
     */
    override fun showPrefill() {
        if (!isDashboardTipsShownProvider.securePrefs.getBoolean("SxTCNsKbwj", false)) {
            view.initDashboardTips()
        }
    }

    override fun navigateBack() {
        view.showTranslationTips()
    }

    /**
     * Unlike showAccountError, this opens the transfer with a prefill and skips the guard and the
     * analytics event.
     */
    override fun applyPrefill(prefill: TransferPreFillModel) {
        view.openTransfer(prefill)
    }

    /**
     * Runs block for REGULAR customers. A RESTRICTED customer runs block only when
     * withAuthentication is false; when it is true they get a status or upgrade screen instead.
     * Non-customer users and other sub-groups get nothing.
     */
    private fun runGuardedAction(withAuthentication: Boolean, block: () -> Unit) {
        val userType = userTypeProvider.getUserType()
        if (userType is UserType.CustomerUserType) {
            when (userType.subGroup) {
                CustomerSubGroupLocal.REGULAR ->
                    block()

                CustomerSubGroupLocal.RESTRICTED -> {
                    val verificationStatus = customerVerificationProvider.getStatus()
                    when {
                        // Cases are checked in order, so a restricted customer who is FOR_CLOSING
                        // and REJECTED gets the closed-account error with the stored closing date,
                        // not the account-info screen.
                        userType.status == CustomerStatusLocal.FOR_CLOSING && withAuthentication ->
                            view.showClosedAccountError(closingDateProvider.getSecureValue())

                        verificationStatus == CustomerVerificationStatus.REJECTED && withAuthentication ->
                            view.openAccountInfo()

                        verificationStatus == CustomerVerificationStatus.IN_PROGRESS && withAuthentication ->
                            view.openOngoingVerification()

                        // Restricted customers with any other status, such as APPROVED or
                        // NOT_STARTED, land on the upgrade screen for authenticated actions.
                        withAuthentication ->
                            view.openAccountInfoUpgrade()

                        else ->
                            block()
                    }
                }

                // Other sub-groups do nothing here.
                else -> {
                }
            }
        }
    }
}
