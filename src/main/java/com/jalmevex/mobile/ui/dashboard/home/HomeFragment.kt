/*
 * Hosts the dashboard home screen, which the presenter drives through the HomeView callbacks: it
 * renders the balance, avatar, interest and promos, launches feature activities, and turns
 * deep-link strings into intents. The presenter is built with this fragment as its view, and the
 * activity-scoped FeatureShowcaseState is shared with the hosting activity. Each resume rereads
 * the launch flags in the activity intent and hands them to the presenter. Some of those flags are
 * removed from the intent once acted on, so later resumes see their defaults. A guided tip tour
 * runs step by step, with each tip's Next listener asking the presenter for the following step,
 * and the overlays are torn down before the buttons get their click handlers.
 */
package com.jalmevex.mobile.ui.dashboard.home

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentHomeBinding
import com.jalmevex.mobile.domain.insurance.InsuranceCategory
import com.jalmevex.mobile.domain.passwordchange.SecretChangeInformation
import com.jalmevex.mobile.repository.account.header.Gender
import com.jalmevex.mobile.ui.base.activitywithfragment.ActivityWithFragment
import com.jalmevex.mobile.ui.bills.BillsActivity
import com.jalmevex.mobile.ui.buyload.BuyLoadActivity
import com.jalmevex.mobile.ui.creditscore.CreditScoringActivity
import com.jalmevex.mobile.ui.dashboard.DashboardActivity
import com.jalmevex.mobile.ui.dashboard.account.invites.InviteFriendsActivity
import com.jalmevex.mobile.ui.dashboard.account.settings.SettingsActivity
import com.jalmevex.mobile.ui.dashboard.account.settings.language.ChangeLanguageActivity
import com.jalmevex.mobile.ui.dashboard.home.interest.EarnedInterestActivity
import com.jalmevex.mobile.ui.dashboard.home.showcase.FeatureShowcaseActivity
import com.jalmevex.mobile.ui.dashboard.scanqr.ScanQrActivity
import com.jalmevex.mobile.ui.deeplink.DeepLinkPatterns
import com.jalmevex.mobile.ui.depositwithdraw.DepositWithdrawActivity
import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import com.jalmevex.mobile.ui.dialogs.ApplicationRejectedDialog
import com.jalmevex.mobile.ui.dialogs.ClosedAccountErrorDialog
import com.jalmevex.mobile.ui.dialogs.SecretExpiredDialog
import com.jalmevex.mobile.ui.dialogs.UpdateToPasscodeDialog
import com.jalmevex.mobile.ui.dialogs.VerifyAccountSuccessDialog
import com.jalmevex.mobile.ui.insurance.InsuranceActivity
import com.jalmevex.mobile.ui.loans.LoansActivity
import com.jalmevex.mobile.ui.loans.success.LoanSuccessDialog
import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationActivity
import com.jalmevex.mobile.ui.remittance.RemittanceActivity
import com.jalmevex.mobile.ui.swiftpay.SwiftPayService
import com.jalmevex.mobile.ui.telemedicine.TelemedicineActivity
import com.jalmevex.mobile.ui.transfer.TransferActivity
import com.jalmevex.mobile.ui.transfer.TransferPreFillModel
import com.jalmevex.mobile.ui.upgradeaccount.AccountInfoActivity
import com.jalmevex.mobile.usecase.customerauth.UserType
import com.jalmevex.uicomponents.service.ServiceButtonView
import com.jalmevex.uicomponents.tip.ArrowPointing
import java.io.Serializable
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.BillCategoryItem
import unnamed.CurrencyFormatter
import unnamed.DeepLink
import unnamed.HomeView
import unnamed.CreditScoringDependencies
import unnamed.FeatureShowcaseState
import unnamed.PromoMessageModel
import unnamed.PromosAdapter
import unnamed.ScreenContract
import unnamed.ShowcaseModel
import unnamed.SnapHelperAttacher
import unnamed.TipsData
import unnamed.HomePresenterContract
import unnamed.dimenPx
import unnamed.hideView
import unnamed.lazyFragmentValue
import unnamed.putDeepLink
import unnamed.showView
import unnamed.whenAttached
import unnamed.whenClicked

/**
 * Screen controller for the home tab, which also receives callbacks from the rejected-application
 * and verify-success dialogs it shows.
 */
class HomeFragment :
    BaseSnackbarFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate),
    HomeView,
    ApplicationRejectedDialog.BrnFailedDialogListener,
    VerifyAccountSuccessDialog.VerifyAccountSuccessDialogListener {

    /**
     * Scoped to the activity, so every fragment in the dashboard activity reads and writes the
     * same instance; the JVM getter name is renamed so it does not clash with the getHomeViewModel
     * override below.
     */
    @get:JvmName("homeViewModelValue") private val homeViewModel: FeatureShowcaseState by activityViewModels()
    /**
     * parametersOf(this) hands this fragment to the presenter's factory, so the presenter calls
     * back into the HomeView methods here; it lives in the fragment's lifecycle scope.
     */
    private val presenter: HomePresenterContract by lifecycleScope.inject { parametersOf(this) }
    private val analyticsTracker: ScreenContract by lifecycleScope.inject()
    private val promosAdapter: PromosAdapter by lifecycleScope.inject()
    private val deepLinkHandler: CreditScoringDependencies by lifecycleScope.inject()
    private val currencyFormatter: CurrencyFormatter by inject()

    /**
     * Reads the "IS_FIRST_LOGIN" boolean from the hosting activity's intent, falling back to false
     * when the intent or its extras are null.
     */
    private val isFirstLoginValue by lazyFragmentValue { requireActivity().intent?.extras?.getBoolean("IS_FIRST_LOGIN") ?: false }

    override val isFirstLogin: Boolean
        get() = isFirstLoginValue

    override fun getHomeViewModel(): FeatureShowcaseState {
        return homeViewModel
    }

    override fun setAvatar(gender: Gender) {
        // Each Gender value maps to its own drawable, and the when covers all three, so adding a
        // Gender value breaks compilation here until a drawable is chosen.
        binding.avatarImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), when(gender){
            Gender.MALE -> R.drawable.ic_user_male_home
            Gender.FEMALE -> R.drawable.ic_user_female_home
            Gender.UNKNOWN-> R.drawable.ic_user_unverified_home
        }))
    }

    override fun setDetails(balance: String) {
        binding.detailsLabel.text = balance
    }

    override fun setWelcome(name: String) {
        // The name is substituted into the home_welcome format string rather than concatenated, so
        // the translation controls where it appears.
        binding.welcomeLabel.text = getString(R.string.home_welcome, name)
    }

    override fun setInterestValue(value: Double) {
        binding.interestValueLabel.text = currencyFormatter.formatCurrency(value)
    }

    override fun setBalanceLabelsInactive() {
        // Hands the four top action buttons to the presenter, then resets their labels to the
        // resting mid_01 colour that the feature tip had turned white.
        presenter.showTopViews(listOf(binding.scanQrButton, binding.depositButton, binding.withdrawButton, binding.transferButton))

        val views = listOf(
            binding.scanQrLabel,
            binding.depositLabel,
            binding.withdrawLabel,
            binding.transferLabel
        )
        tintTextViews(views, false)
    }

    override fun hideBalanceTips() {
        presenter.showTopViews(listOf(binding.balanceView))
    }

    override fun showProgress() {
        binding.progressView.showView()
    }

    override fun onUploadIdClicked() {
        presenter.showLoading()
    }

    override fun hideProgress() {
        binding.progressView.hideView()
    }

    override fun setPromos(promos: List<PromoMessageModel>) {
        // Replacing the adapter's list is all it takes; the RecyclerView was bound to this adapter
        // in onViewCreated.
        promosAdapter.ads = promos
    }

    override fun hidePromos() {
        binding.promosRecycler.hideView()
    }

    override fun showFeatureShowcase(items: ShowcaseModel) {
        // The dialog and activity launches below are wrapped in whenAttached because presenter
        // callbacks can arrive at any time relative to the fragment lifecycle.
        whenAttached {
            startActivityForResult(
                Intent(requireContext(), FeatureShowcaseActivity::class.java).apply {
                    putExtra("EXTRA_ITEMS", items)
                },
                FEATURE_SHOWCASE_REQUEST_CODE
            )
        }
    }

    override fun showChangeSecretDialog() {
        whenAttached {
            // Removing the extra first means processLaunchExtras, which runs on every onResume,
            // reads the default SecretChangeInformation(false) afterwards instead of the forced
            // value again.
            requireActivity().intent.removeExtra("PARAM_FORCE_SECRET_UPDATE")
            SecretExpiredDialog().show(parentFragmentManager, SecretExpiredDialog::class.java.name)
        }
    }

    override fun showUpdateToPasscodeDialog() {
        whenAttached {
            // Same removal as in showChangeSecretDialog, so the forced-secret flag is acted on
            // only once per activity intent.
            requireActivity().intent.removeExtra("PARAM_FORCE_SECRET_UPDATE")
            UpdateToPasscodeDialog().show(parentFragmentManager, UpdateToPasscodeDialog::class.java.name)
        }
    }

    override fun trackHomeScreen() {
        analyticsTracker.launchTarget(requireActivity(), "Dashboard Home")
    }

    override fun openBuyLoad() {
        // An explicit null deep link is stored, so the opened activity starts on its default
        // screen.
        startActivity(Intent(context, BuyLoadActivity::class.java).apply { putDeepLink(null) })
    }

    override fun openDeposit() {
        startActivity(
            DepositWithdrawActivity.createIntent(context, OperationType.DEPOSIT)
        )
    }

    override fun openWithdraw() {
        startActivity(
            DepositWithdrawActivity.createIntent(context, OperationType.WITHDRAW)
        )
    }

    override fun openTransfer(model: TransferPreFillModel?) {
        startActivity(
            TransferActivity.createIntent(requireContext(), model)
        )
    }

    override fun openScanQr() {
        // Launched for a result; onActivityResult matches Q_CODE and passes the scanned prefill to
        // the presenter.
        startActivityForResult(ScanQrActivity.newIntent(requireContext()), Q_CODE)
    }

    override fun openInsurance() {
        startActivity(Intent(requireContext(), InsuranceActivity::class.java).apply {
            // The cast selects the Serializable overload of putExtra, since a bare null would be
            // ambiguous; the key is present with no category, unlike the deep-link path, which may
            // set LIFE or NON_LIFE.
            putExtra("INSURANCE_CATEGORY", null as Serializable?)
            putDeepLink(null)
        })
    }

    override fun openLoans() {
        // Launched for a result so a completed application can be shown in LoanSuccessDialog from
        // onActivityResult.
        startActivityForResult(
            Intent(requireContext(), LoansActivity::class.java).apply { putDeepLink(null) },
            LOAN_APPLICATION_REQUEST_CODE
        )
    }

    override fun openAccountInfoUpgrade() {
        startActivity(
            AccountInfoActivity.createIntent(
                requireContext(),
                isRestricted = true,
                shouldNavigateToDashboard = true,
                isUpgradeFromPopUp = true
            )
        )
    }

    override fun openAccountUpgrade() {
        startActivity(
            AccountInfoActivity.createIntent(requireContext(), skipInitUpgradeScreen = true)
        )
    }

    override fun openOngoingVerification() {
        startActivity(
            OngoingVerificationActivity.createIntent(
                requireContext(),
                shouldExitOngoingScreen = true,
                isRestricted = true,
                isReVerificationOngoing = false
            )
        )
    }

    override fun showUpgradeToRestrictedSuccessDialog() {
        whenAttached {
            // The three upgrade success dialogs differ only in the flag passed to newInstance, and
            // all use childFragmentManager so this fragment receives the dialog listener
            // callbacks.
            VerifyAccountSuccessDialog.newInstance(isRestricted = true)
                .show(
                    childFragmentManager,
                    VerifyAccountSuccessDialog::class.java.name
                )
        }
    }

    override fun showUpgradeToRestrictedSecondarySuccessDialog() {
        whenAttached {
            VerifyAccountSuccessDialog.newInstance(isRestrictedAndSecondaryAndApproved = true)
                .show(
                    childFragmentManager,
                    VerifyAccountSuccessDialog::class.java.name
                )
        }
    }

    override fun showUpgradeToBdaSuccessDialog() {
        whenAttached {
            VerifyAccountSuccessDialog.newInstance(isBdaUpgrade = true)
                .show(
                    childFragmentManager,
                    VerifyAccountSuccessDialog::class.java.name
                )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.promosRecycler.apply {
            // Horizontal and not reversed, so promos scroll left to right; the snap helper makes
            // the scroll settle on one item.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = promosAdapter
            SnapHelperAttacher().attachToRecyclerView(this)
        }

        // A promo tap takes the same route as any other deep link, including the unverified-user
        // check in handleDeepLink.
        promosAdapter.onAdClickListener = { promo ->
            handleDeepLink(promo.deepLink)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so intent extras still present are reported
        // to the presenter again each time the screen comes back.
        processLaunchExtras()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results skip every branch, but the SwiftPay service is still started
        // below for any result.
        if (resultCode ==   Activity.RESULT_OK) {
            when (requestCode) {
                // requireNotNull throws IllegalArgumentException if the scan returns OK without a
                // "QR_RESULT" parcelable.
                Q_CODE -> presenter.applyPrefill(requireNotNull(data?.getParcelableExtra<TransferPreFillModel>("QR_RESULT")))
                LOAN_APPLICATION_REQUEST_CODE -> {
                    // Both extras must be present on an OK result; a missing loan name or
                    // reference number throws before any dialog is shown.
                    val loanName = requireNotNull(data?.getStringExtra("EXTRA_LOANS_LOAN_NAME"))
                    val referenceNumber = requireNotNull(data?.getStringExtra("EXTRA_LOANS_REFERENCE_NO"))
                    whenAttached {
                        LoanSuccessDialog().apply {
                            arguments = Bundle().apply {
                                putString("EXTRA_LOAN", loanName)
                                putString("EXTRA_REFERENCE_NUMBER", referenceNumber)
                            }
                        }.show(parentFragmentManager, LoanSuccessDialog::class.java.name)
                    }
                }
                // A null extra is fine here because handleDeepLink returns immediately on null.
                FEATURE_SHOWCASE_REQUEST_CODE -> handleDeepLink(data?.getStringExtra("EXTRA_FEATURE_SHOWCASE_DEEP_LINK"))
            }
        }
        startSwiftPayService()
    }

    override fun startSwiftPayService() {
        // Uses the application context so the service intent does not hold onto the activity; if
        // the fragment is detached, activity is null and nothing starts.
        activity?.startService(Intent(activity?.applicationContext, SwiftPayService::class.java))
    }

    override fun onLoginRefreshed() {
        // Loading is hidden first, then the launch extras are processed again against the
        // refreshed login.
        presenter.hideLoading()
        whenAttached {
            processLaunchExtras()
        }
    }

    override fun onContinueClicked() {
        presenter.showPrefill()
    }

    override fun onHomeClicked() {}

    override fun clearAccountUpgradeExtra() {
        // After removal, processLaunchExtras passes showOnce = false to the presenter on later
        // resumes.
        requireActivity().intent.removeExtra("PARAM_LAUNCH_AFTER_ACCOUNT_UPGRADE")
    }

    override fun openTelemedicine() {
        startActivity(Intent(requireContext(), TelemedicineActivity::class.java).apply { putDeepLink(null) })
    }

    override fun openAccountInfo() {
        startActivity(
            AccountInfoActivity.createIntent(requireContext(), isRestricted = true)
        )
    }

    override fun showClosedAccountError(closingDate: String?) {
        // closingDate may be null and is stored as is; the two booleans tell the dialog it was
        // opened from the dashboard and not from missions.
        ClosedAccountErrorDialog().apply {
            arguments = Bundle().apply {
                putString("CLOSING_DATE", closingDate)
                putBoolean("IS_ON_DASHBOARD", true)
                putBoolean("IS_ON_MISSIONS", false)
            }
        }.show(parentFragmentManager, ClosedAccountErrorDialog::class.java.name)
    }

    override fun openChangeLanguage() {
        startActivity(
            ChangeLanguageActivity.createIntent(requireContext(), false)
        )
    }

    override fun openInterestEarned(interestEarned: String) {
        startActivity(Intent(requireContext(), EarnedInterestActivity::class.java).apply {
            putExtra("EXTRA_AMOUNT", interestEarned)
        })
    }

    override fun onDestroyView() {
        // The adapter is injected into the fragment's scope and outlives this view, so it is
        // detached from the RecyclerView before the view goes.
        binding.promosRecycler.adapter = null
        presenter.hideLoading()
        // The presenter's calls still under way end with the view (a recreated dashboard gets its answers anew).
        presenter.dismiss()
        super.onDestroyView()
    }

    override fun onEmailClicked() {
        // ACTION_SENDTO with a mailto: URI limits the handlers to email apps, and the chooser
        // always asks the user which one to use.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${getString(R.string.support_email)}"))
        startActivity(Intent.createChooser(intent, getString(R.string.account_send_email)))
    }

    /**
     * Classifies a link string, builds the intent for its screen and starts it; null input does
     * nothing.
     */
    fun handleDeepLink(deepLink: String?) {
        deepLink ?: return

        val context = requireContext()
        // The branches depend on the declaration order of the type returned by findDeepLinkType:
        // ordinal 0 becomes Dashboard, 18 becomes ExternalLink, and reordering or inserting values
        // there silently remaps links, while any ordinal above 18 throws.
        val deepLinkModel = when (DeepLinkPatterns(context).findDeepLinkType(deepLink).ordinal) {
            0 -> DeepLink.Dashboard(deepLink)
            1 -> DeepLink.Settings(deepLink)
            2 -> DeepLink.InviteFriends(deepLink)
            3 -> DeepLink.ScanQr(deepLink)
            4 -> DeepLink.PartnerOperation(deepLink)
            5 -> DeepLink.Telemedicine(deepLink)
            6 -> DeepLink.Insurance(deepLink)
            7 -> DeepLink.BuyLoad(deepLink)
            8 -> DeepLink.Transfer(context, deepLink)
            9 -> DeepLink.BankTransfer(context, deepLink)
            10 -> DeepLink.Bills(deepLink)
            11 -> DeepLink.Faqs(deepLink)
            12 -> DeepLink.Loans(deepLink)
            13 -> DeepLink.Home(deepLink)
            14 -> DeepLink.GovernmentBills(deepLink)
            15 -> DeepLink.CreditScore(deepLink)
            16 -> DeepLink.Rewards(deepLink)
            17 -> DeepLink.Remittance(deepLink)
            18 -> DeepLink.ExternalLink(deepLink)
            else -> throw NoWhenBranchMatchedException()
        }

        // Unverified users are sent to upgrade their account unless the deep link allows them in
        val isUnverified = deepLinkHandler.userTypeProvider.getUserType() is UserType.ProspectUserType
        // A prospect user following a link whose model is not allowed for unverified users goes to
        // AccountInfoActivity instead, whatever the link's target.
        val intent = if (isUnverified && !deepLinkModel.isAllowedForUnverified) {
            AccountInfoActivity.createIntent(context)
        } else {
            val link = deepLinkModel.deepLink
            when (deepLinkModel) {
                is DeepLink.Dashboard -> {
                    DashboardActivity.createIntent(context)
                }
                is DeepLink.Settings -> {
                    SettingsActivity.newIntent(context, link)
                }
                is DeepLink.ScanQr -> {
                    Intent(context, ScanQrActivity::class.java).apply { putDeepLink(link) }
                }
                is DeepLink.InviteFriends -> {
                    Intent(context, InviteFriendsActivity::class.java).apply { putDeepLink(link) }
                }
                is DeepLink.Telemedicine -> {
                    Intent(context, TelemedicineActivity::class.java).apply { putDeepLink(link) }
                }
                is DeepLink.BuyLoad -> {
                    Intent(context, BuyLoadActivity::class.java).apply { putDeepLink(link) }
                }
                is DeepLink.Transfer -> {
                    // Transfer and bank-transfer links open the same activity; only the link
                    // string passed on differs.
                    TransferActivity.createIntent(context, deepLink = link)
                }
                is DeepLink.BankTransfer -> {
                    TransferActivity.createIntent(context, deepLink = link)
                }
                is DeepLink.Bills -> {
                    BillsActivity.createIntent(context, deepLink = link)
                }
                is DeepLink.Faqs -> {
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/faqs/"))
                }
                is DeepLink.Loans -> {
                    Intent(context, LoansActivity::class.java).apply { putDeepLink(link) }
                }
                is DeepLink.Remittance -> {
                    RemittanceActivity.createIntent(context)
                }
                is DeepLink.ExternalLink -> {
                    Intent(Intent.ACTION_VIEW, Uri.parse(link))
                }
                is DeepLink.Insurance -> {
                    val insuranceCategory =  when {
                        // "non-life" must be tested before "life" because it contains "life":
                        // "…/insurance/non-life" yields NON_LIFE, "…/insurance/life" yields LIFE,
                        // and neither yields a null category.
                        deepLinkModel.deepLink.contains("non-life") -> InsuranceCategory.NON_LIFE
                        deepLinkModel.deepLink.contains("life") -> InsuranceCategory.LIFE
                        else -> null
                    }
                    Intent(context, InsuranceActivity::class.java).apply {
                        putExtra("INSURANCE_CATEGORY", insuranceCategory)
                        putDeepLink(link)
                    }
                }
                is DeepLink.PartnerOperation -> {
                    val operationType = when {
                        // cash-out is tested first, so a link containing both substrings becomes
                        // WITHDRAW; a link with neither throws UnsupportedOperationException
                        // carrying the link in its message.
                        deepLinkModel.deepLink.contains(CASH_OUT) -> OperationType.WITHDRAW
                        deepLinkModel.deepLink.contains(CASH_IN) -> OperationType.DEPOSIT
                        else -> throw UnsupportedOperationException(ERROR_UNSUPPORTED_OPERATION + deepLinkModel.deepLink)
                    }
                    Intent(context, DepositWithdrawActivity::class.java).apply {
                        putExtra("EXTRA_OPERATION_TYPE", operationType)
                        putDeepLink(link)
                    }
                }
                is DeepLink.GovernmentBills -> {
                    // Built with the same title, icon and "GOVERNMENT" key as openGovernmentBills,
                    // so both routes start Bills on the same category.
                    val category = BillCategoryItem(
                        context.getString(R.string.bill_category_government),
                        R.drawable.ic_bills_government,
                        "GOVERNMENT"
                    )
                    Intent(context, BillsActivity::class.java).apply {
                        putExtra("EXTRA_STARTING_CATEGORY", category)
                        putDeepLink(link)
                    }
                }
                is DeepLink.CreditScore -> {
                    CreditScoringActivity.createIntent(
                        context,
                        fromInside = true,
                        creditScoreState = deepLinkHandler.creditScoringStateProvider.getState(),
                        parameter = link
                    )
                }
                is DeepLink.Rewards -> {
                    ActivityWithFragment.createIntent(context, R.navigation.nav_rewards)
                }
                is DeepLink.Home -> {
                    // A Home link targets this screen, so no intent is built and nothing starts.
                    null
                }
            }
        }

        intent?.let { startActivity(it) }
    }

    private fun processLaunchExtras() {
        // A missing intent or extra counts as false here and for showOnce; a missing secret
        // parcelable becomes SecretChangeInformation(false).
        val isFeatureShowcaseVisible = requireActivity().intent?.extras?.getBoolean("PARAM_SHOW_FEATURE_SHOWCASE") ?: false
        presenter.showSecretChange(
            showOnce = requireActivity().intent.extras?.getBoolean("PARAM_LAUNCH_AFTER_ACCOUNT_UPGRADE") ?: false,
            secretChangeInformation = requireActivity().intent?.extras?.getParcelable("PARAM_FORCE_SECRET_UPDATE") ?: SecretChangeInformation(false),
            checkFeatureShowcase = isFeatureShowcaseVisible
        )
        // Called after showSecretChange on every pass through processLaunchExtras.
        presenter.showReview()
    }

    /**
     * Every click is forwarded to the presenter except the translate button, which opens the
     * language screen directly; hideTipOverlays calls this after the tour's overlays are hidden.
     */
    override fun initButtons() {
        binding.apply {
            depositButton.whenClicked { presenter.showFormError() }
            withdrawButton.whenClicked { presenter.enableSubmit() }
            loadButton.whenClicked { presenter.hideReview() }
            billsButton.whenClicked { presenter.showRetry() }
            transferButton.whenClicked { presenter.showAccountError() }
            scanQrButton.whenClicked { presenter.resetForm() }
            governmentButton.whenClicked { presenter.showNoFunds() }
            telemedicineButton.whenClicked { presenter.hideConfirmation() }
            insuranceButton.whenClicked { presenter.showAmountError() }
            loansButton.whenClicked { presenter.showProgress() }
            remittanceButton.whenClicked { presenter.showConfirmation() }
            rewardsButton.whenClicked { presenter.hideNoFunds() }
            translateButton.whenClicked { openChangeLanguage() }
            interestButton.whenClicked {
                presenter.clearAmountError()
            }
        }
    }

    /*
    ############################ UI TOUR LOGIC #####################################
   */

    override fun initDashboardTips() {
        // Shows this fragment's tip and dim overlay and the activity's own dim view, then starts
        // the tour at step 0; Skip jumps straight to step 5.
        binding.apply {
            tipView.showView()
            tipView.onSkipClickedListener = { presenter.showStep(5) }

            dashboardDimView.showView()
        }
        (requireActivity() as DashboardActivity).binding.dimView.showView()

        presenter.showStep(0)
    }

    override fun showTranslationTips() {
        // Tour step 0: tip 0 sits below the translate button, and Next requests step 1.
        bindTip(0)
        showTip(R.id.translateButton)
        presenter.hideTopViews(listOf(binding.translateButton))
        binding.tipView.onNextClickedListener = { presenter.showStep(1) }
    }

    override fun showBalanceTips() {
        // Tour step 1: tip 1 sits below the balance view, and Next requests step 2.
        bindTip(1)
        binding.tipView.onNextClickedListener = { presenter.showStep(2) }

        showTip(R.id.balanceView)

        presenter.hideTopViews(listOf(binding.balanceView))
    }

    override fun showFeatureTips() {
        // Tour step 2: tip 2 sits below the transfer button; the four action labels turn white,
        // and setBalanceLabelsInactive reverts them.
        bindTip(2)
        showTip(R.id.transferButton)
        binding.tipView.onNextClickedListener = { presenter.showStep(3) }

        val buttons = listOf(
            binding.scanQrButton,
            binding.depositButton,
            binding.withdrawButton,
            binding.transferButton
        )
        presenter.hideTopViews(buttons)

        val views = listOf(
            binding.scanQrLabel,
            binding.depositLabel,
            binding.withdrawLabel,
            binding.transferLabel
        )
        tintTextViews(views, true)
    }

    override fun showServiceTips() {
        // The scroll happens before the tip is anchored, and the tip points down at the services
        // pointer with its bottom aligned to that view's bottom.
        binding.scrollView.scrollTo(0, binding.scrollView.bottom)

        showTip(R.id.servicesTipPointer, ArrowPointing.DOWN)
        bindTip(3)
        binding.tipView.onNextClickedListener = { presenter.showStep(4) }

        // Puts the service buttons into tip mode and whitens the services header; hideServiceTips
        // undoes exactly these three changes with the same view list.
        setServiceButtonsTip(getServiceButtons(), enabled = true)
        presenter.hideTopViews(listOf(binding.servicesHeaderLabel, binding.loadButton, binding.remittanceButton, binding.billsButton, binding.governmentButton, binding.telemedicineButton, binding.insuranceButton, binding.loansButton, binding.rewardsButton))

        tintTextViews(listOf(binding.servicesHeaderLabel), true)
    }

    override fun hideServiceTips() {
        // Passes the same nine views that showServiceTips gave to hideTopViews, now to
        // showTopViews.
        setServiceButtonsTip(getServiceButtons(), enabled = false)
        presenter.showTopViews(listOf(binding.servicesHeaderLabel, binding.loadButton, binding.remittanceButton, binding.billsButton, binding.governmentButton, binding.telemedicineButton, binding.insuranceButton, binding.loansButton, binding.rewardsButton))

        tintTextViews(listOf(binding.servicesHeaderLabel), false)
    }

    override fun showBottomBarTips() {
        // Last tour step: tip 4 is marked as the last tip and its Next requests step 5; only the
        // activity's dim view is hidden here, and this fragment's dim view stays until
        // hideTipOverlays.
        bindTip(4)
        showTip(R.id.parentView, ArrowPointing.DOWN)
        binding.tipView.onNextClickedListener = { presenter.showStep(5) }
        binding.tipView.setLastTip()
        (requireActivity() as DashboardActivity).binding.dimView.hideView()
    }

    override fun hideTipOverlays() {
        // Read before the overlays are hidden and handed to setSubmitEnabled, with false when the
        // extra is missing.
        val isFeatureShowcaseVisible = requireActivity().intent?.extras?.getBoolean("PARAM_SHOW_FEATURE_SHOWCASE") ?: false
        binding.apply {
            (requireActivity() as DashboardActivity).binding.dimView.hideView()

            dashboardDimView.hideView()
            tipView.hideView()

            initButtons()
            presenter.setSubmitEnabled(isFeatureShowcaseVisible)
        }
    }

    override fun hideTranslateLabel() {
        presenter.showTopViews(listOf(binding.translateButton))
    }

    /**
     * Moves the tip view by re-anchoring it vertically: with UP its top is tied to the target's
     * bottom so it sits below it, and with DOWN its bottom is tied to the target's bottom.
     */
    private fun showTip(@IdRes elementId: Int, pointing: ArrowPointing = ArrowPointing.UP) {
        val constraintSet = ConstraintSet()
        val transition = ChangeBounds()

        constraintSet.clone(binding.rootLayout)

        // Both vertical constraints are cleared first so only the new anchor remains; leaving the
        // old one would pull the tip between two anchors.
        constraintSet.clear(R.id.tipView, ConstraintSet.TOP)
        constraintSet.clear(R.id.tipView, ConstraintSet.BOTTOM)
        constraintSet.connect(
            R.id.tipView,
            if (pointing == ArrowPointing.UP) ConstraintSet.TOP else ConstraintSet.BOTTOM,
            elementId,
            ConstraintSet.BOTTOM
        )

        transition.duration = 500
        // beginDelayedTransition must come before applyTo, so the 500 ms ChangeBounds animates the
        // move instead of jumping.
        TransitionManager.beginDelayedTransition(binding.rootLayout, transition)
        constraintSet.applyTo(binding.rootLayout)
    }

    private fun bindTip(index: Int) {
        // The index selects the tip's title, description and arrow, and the counter shows it
        // one-based, so bindTip(2) passes 3 to dashboard_tip_counter.
        val tips = TipsData.home.tips
        binding.tipView.apply {
            setTitle(getString(tips[index].title))
            setDesc(getString(tips[index].description))
            setSteps(getString(R.string.dashboard_tip_counter, index + 1))
            setArrowPointing(tips[index].arrowPointing)
        }
    }

    /**
     * true paints the labels white against the dim overlay, and false restores the mid_01 colour
     * resource.
     */
    private fun tintTextViews(views: List<TextView>, tint: Boolean) {
        views.forEach {
            if (tint) {
                it.setTextColor(Color.WHITE)
            } else {
                it.setTextColor(ContextCompat.getColor(requireContext(), R.color.mid_01))
            }
        }
    }

    /**
     * Lists the eight service buttons, which is the same set that the service tip step passes to
     * the presenter without the header label.
     */
    private fun getServiceButtons(): List<ServiceButtonView> {
        return listOf(
            binding.loadButton,
            binding.remittanceButton,
            binding.billsButton,
            binding.governmentButton,
            binding.telemedicineButton,
            binding.insuranceButton,
            binding.loansButton,
            binding.rewardsButton
        )
    }

    private fun setServiceButtonsTip(buttons: List<ServiceButtonView>, enabled: Boolean) {
        buttons.forEach {
            it.setShowAsTip(enabled)
        }
    }

    /**
     * Indices outside 0 to 5 are ignored because the when has no else branch.
     */
    override fun handleTipAction(index: Int) {
        when (index) {
            0 -> presenter.navigateBack()
            1 -> presenter.clearFormError()
            2 -> presenter.hideProgress()
            3 -> presenter.showKeyboard()
            4 -> presenter.clearAccountError()
            5 -> presenter.showSuccess()
        }
    }

    override fun elevateViewsLarge(views: List<View>) {
        views.forEach {
            // The dp_24 and dp_4 dimensions are converted to pixels per view, so the elevation
            // follows the device density.
            it.elevation = requireContext().dimenPx(R.dimen.dp_24)
        }
    }

    override fun elevateViewsSmall(views: List<View>) {
        views.forEach {
            it.elevation = requireContext().dimenPx(R.dimen.dp_4)
        }
    }

    override fun openRemittance() {
        startActivity(RemittanceActivity.createIntent(requireContext()))
    }

    override fun openGovernmentBills() {
        startActivity(
            BillsActivity.createIntent(
                requireContext(),
                BillCategoryItem(
                    getString(R.string.bill_category_government),
                    R.drawable.ic_bills_government,
                    "GOVERNMENT"
                )
            )
        )
    }

    override fun openRewards() {
        startActivity(
            ActivityWithFragment.createIntent(
                requireContext(),
                R.navigation.nav_rewards
            )
        )
    }

    override fun setRewardsNew(new: Boolean) {
        // Passes the flag straight to the rewards service button.
        binding.rewardsButton.setNew(new)
    }

    override fun openBills() {
        startActivity(BillsActivity.createIntent(requireContext()))
    }

    companion object {
        /**
         * The three request codes are distinct, which is what lets onActivityResult tell scan,
         * loan and showcase results apart.
         */
        private const val Q_CODE = 9000
        /**
         * Substrings matched anywhere in a partner-operation link, not exact path segments.
         */
        private const val CASH_OUT = "cash-out"
        private const val CASH_IN = "cash-in"
        private const val ERROR_UNSUPPORTED_OPERATION = "Unsupported partner operation deep link: "
        private const val LOAN_APPLICATION_REQUEST_CODE = 7777
        private const val FEATURE_SHOWCASE_REQUEST_CODE = 8267
        const val initialIndex = 0
    }
}
