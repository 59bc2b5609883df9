package unnamed

// The contracts between the cash, withdrawal and remittance screens and their presenters, as each
// side calls them.

/** The remittance instructions presenter, as RemittanceInstructionsFragment calls it. */
interface InstructionsContract {
    fun showEmpty()
    fun showItems(instructions: List<InstructionItem2>)
    fun showProgress()
}

/** Validates an MTCN with the partner (POST /api/customer/addons/remittance/validate). */
class ValidateMtcnUseCase(val repository: AddonsApi)

/** Claims a remittance through the partner (POST /api/customer/addons/remittance/perahub). */
class ProcessRemittanceUseCase(val remittanceService: AddonsApi)

// The screen-name reporting of ActivityActionHandler under the names the cash modules bind it by.
typealias AnalyticsLogger = ActivityActionHandler
typealias AppInstructionsAnalyticsTracker = ActivityActionHandler
typealias ScreenAnalyticsProvider = ActivityActionHandler
typealias OperationAmountAnalytics = ActivityActionHandler

/** Shows the view when [visible], else removes it from the layout. */
fun android.view.View.toggleVisibility(visible: Boolean) = if (visible) show() else hide()

/** The string resource read as HTML, so that its links and styles show. */
fun android.content.res.Resources.getHtmlString(id: Int): android.text.Spanned =
    androidx.core.text.HtmlCompat.fromHtml(getString(id), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)

/** Makes the first occurrence of [clickable] in this text call [onClick] when tapped. */
fun android.text.SpannableString.setClickableSpan(context: android.content.Context, clickable: String, onClick: () -> Unit) {
    val start = indexOf(clickable).takeIf { it >= 0 } ?: return
    setSpan(object : android.text.style.ClickableSpan() {
        override fun onClick(widget: android.view.View) = onClick()
    }, start, start + clickable.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** The deposit-instruction presenter: the screen's state changed, so show the matching steps. */
interface RecipientStateListener {
    fun onStateChanged()
}

// The cardless-withdrawal instruction screen's contract under the names its module uses.
typealias InstructionView = Releasable

/** Reads one cardless withdrawal, to check that it is still pending (GET .../atm-cardless-withdrawals/{id}). */
class GetCardlessWithdrawalOperationUseCase(private val addonsService: AddonsApi) {
    operator fun invoke(id: Long) = addonsService.getCardlessWithdrawal(id)
}

/** Cancels a cardless withdrawal (DELETE .../atm-cardless-withdrawals/{id}); it may ask for an OTP. */
class CancelCardlessWithdrawalUseCase(val repository: AddonsApi) {
    operator fun invoke(id: Long) = repository.cancelCardlessWithdrawal(id)
}
typealias CardlessWithdrawalCancelUseCase = CancelCardlessWithdrawalUseCase

/** A dropdown item: its id, the text shown for it and the value it stands for. */
typealias SelectableItem<T> = CriteriaFilter<T>

/** An entry of the remittance partner's profile dictionaries. */
typealias CodedId = DictionaryModel

/** The document-type dictionary that the receiver form reads. */
typealias GetDocumentsUseCase = DictionaryServiceHolder

/** The ATM cardless withdrawal amount screen, as CardlessWithdrawalPresenter drives it. */
interface CardlessWithdrawalAmountView : BaseOtpView, BaseView {
    val withdrawalType: com.jalmevex.mobile.ui.depositwithdraw.CardlessWithdrawalType
    fun shareScreen()
    fun openInstructions()
    fun initTopBar()
    fun resetInputField()
    fun navigateToSummary(summaryModel: com.jalmevex.mobile.domain.addons.cardlesswithdrawal.CardlessWithdrawalSummaryModel)
    fun showInputError()
    fun openRecipientDetails(amount: Int)
    fun goBack()
    fun showProgress()
    fun hideProgress()
    fun showPredefinedAmounts(predefinedAmounts: List<Int>)
    fun showPaymentConfirmation(paymentModel: com.jalmevex.mobile.domain.payments.PaymentModel)
}

/** The ATM cardless withdrawal presenter, as its screen calls it. */
interface CardlessWithdrawalPresenterContract {
    val view: CardlessWithdrawalAmountView
    fun onAmountChanged(newAmount: Int)
    fun showAmountOptions()
    fun performCustomerWithdrawal(confirmed: Boolean)
    fun dispose()
    fun onNextClicked()
    fun onRecipientDataCollected(data: CardlessWithdrawalNonCustomerResult)
    fun onBack()
    fun onAmountTextChanged(amount: String)
}

/** The customer's contact details that a cardless withdrawal is made under. */
typealias ContactDetails = CustomerDetailsModel

/** The fees of a deposit, withdrawal or cardless withdrawal, one per fee type. */
typealias DepositWithdrawFeeModel = List<TransferFeeModel>

/** Reports the summary screen's name when it is shared. */
typealias SharingService = ActivityActionHandler

typealias BitmapEncoder = QrEncoder

/** The cardless withdrawal summary screen, as CardlessWithdrawalSummaryPresenter drives it. */
interface CardlessWithdrawalSummaryView : BaseOtpView, BaseView {
    fun onCancelClicked()
    fun closeScreen()
    fun encodeQr(qrString: String)
    fun showSummary(model: com.jalmevex.mobile.domain.addons.cardlesswithdrawal.CardlessWithdrawalSummaryModel)
    fun showSummaryContent()
    fun showTimer()
    fun showProgress()
    fun hideProgress()
    fun showTimeLeft(timeLeft: Pair<Int, Int>)
    fun shareReceipt()
    fun provideSummaryModel(): com.jalmevex.mobile.domain.addons.cardlesswithdrawal.CardlessWithdrawalSummaryModel
    fun showInfoDialog()
    fun showGenericError()
}

/** The cardless withdrawal summary presenter, as its screen calls it. */
interface CardlessWithdrawalSummaryPresenterContract {
    fun onError(error: Throwable)
    fun onLoaded()
    fun onDestroy()
    fun onRetry()
    fun cancelWithdrawal()
    fun onClose()
    fun startTimer()
}

/** The receiver-information presenter, as its screen calls it. */
interface ReceiverInformationPresenterContract {
    fun onOccupationChanged(value: String?)
    fun onRelationshipChanged(value: String?)
    fun onEmployersNameChanged(value: String)
    fun onCountryOfBirthChanged(value: String?)
    fun onPurposeChanged(s: String?)
    fun onPositionChanged(s: String?)
    fun onDateSelected(date: org.joda.time.LocalDate?)
    fun onSubmitClicked()
    fun initView()
}

/** Ends the summary's countdown at the first count of minutes left that is no longer positive. */
object PositiveLongFilter : io.reactivex.functions.Predicate<Long> {
    override fun test(minutesLeft: Long) = minutesLeft <= 0
}

/** The checks and messages that hand-written navigation arguments share. */
object CommonHelpers {
    /** Whether [bundle] holds [key]; [bundleName] and [argsClass] only name the lookup. */
    @Suppress("UNUSED_PARAMETER")
    fun hasArgument(bundle: android.os.Bundle, bundleName: String, argsClass: Class<*>, key: String) = bundle.containsKey(key)

    /** The name of [type] followed by [suffix]. */
    fun buildClassMessage(type: Class<*>, builder: StringBuilder, suffix: String) = builder.append(type.name).append(suffix).toString()
}

/** Tells remittance partners apart by id, and a changed partner by any field. */
class ItemDiffCallback4 : androidx.recyclerview.widget.DiffUtil.ItemCallback<RemittancePartnerModel>() {
    override fun areItemsTheSame(oldItem: RemittancePartnerModel, newItem: RemittancePartnerModel) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: RemittancePartnerModel, newItem: RemittancePartnerModel) = oldItem == newItem
}

/** The partner list's presenter, as SelectPartnerPresenter implements it. */
interface SelectPartnerPresenterContract {
    fun onLoadError()
    fun onLoadComplete()
    fun onError()
    fun onEmpty()
    fun fetchMerchants(operationType: com.jalmevex.mobile.ui.depositwithdraw.OperationType)
    fun onSelectAccount(model: MerchantTileModel)
    fun onBackClicked()
}

// The partner list's module spells Koin's module and options by these names.
fun dependencyModule(declaration: org.koin.dsl.ModuleDeclaration) = org.koin.dsl.module(moduleDeclaration = declaration)

/** The app's Koin, and its scope registry, as the partner adapters reach them. */
fun globalDependencyContainer(): org.koin.core.Koin = org.koin.core.context.KoinContextHandler.get()
val org.koin.core.Koin.scopeRegistry get() = _scopeRegistry

// The recipient-details host: its top bar, its step indicator and keyboard signals, and the flow state.
typealias NavigationHost = ActivityProvider
typealias NavigationStepsView = SettingsView

/** The recipient-details activity as its presenter drives it. */
interface WithdrawalRecipientView {
    val viewModel: BorrowerProfile
    fun setCustomView(view: android.view.View)
    fun getAmount(): Int
}

interface WithdrawalRecipientPresenter {
    fun start()
}

/** Puts the amount the activity was started with into the flow's state, where the overview step adds the fee to it. */
class WithdrawalRecipientPresenterImpl(private val view: WithdrawalRecipientView) : WithdrawalRecipientPresenter {
    override fun start() {
        view.viewModel.amount = view.getAmount()
    }
}

/** The recipient-name step's presenter, as its fragment calls it. */
interface WithdrawalRecipientNameActions {
    fun load()
    fun onFirstNameChanged(value: String)
    fun onMiddleNameChanged(value: String)
    fun onLastNameChanged(value: String)
    fun onPreviousClicked()
}

/** The recipient-name step's fragment, as its presenter drives it. */
interface WithdrawalRecipientNameView {
    fun borrowerProfile(): BorrowerProfile
    fun trackScreen()
    fun clearAllFocus()
    fun setFirstNamePadding(start: Int, fieldWidth: Int)
    fun setMiddleNamePadding(start: Int, fieldWidth: Int)
    fun setLastNamePadding(start: Int, fieldWidth: Int)
    fun navigateToAddressDetails()
}
typealias WithdrawalRecipientNameDetailsPresenter = WithdrawalRecipientNameActions
typealias WithdrawalRecipientNameDetailsView = WithdrawalRecipientNameView

/** The recipient-contact step's presenter, as its fragment calls it. */
interface ScreenCallbacks2 {
    fun showLoading()
    fun showError(value: String)
    fun showMessage(value: String)
    fun nextClicked()
    fun hideLoading() = nextClicked()
}

/** Loads the partner merchants (GET .../partner-operations/merchants), as the amount screen names it. */
typealias GetPartnerMerchantsUseCase = AccountsServiceHolder

/** The amount screen's navigation arguments: the partner code of a deep link, if any. */
typealias PartnerCodeArgs = OperationAmountFragmentArgs

/** The recipient overview's presenter, as its fragment calls it. */
interface ScreenView2 {
    /** Shows the recipient and loads the fee. */
    fun showLoading()
    /** Drops the fee request. */
    fun showError()
    /** Hands the recipient, amount and fee back to the withdrawal screen. */
    fun showContent()
}

/**
 * The recipient overview, as WithdrawalRecipientDetailsOverviewFragment implements it. The
 * presenter calls it by the spellings after the abstract members.
 */
interface WithdrawalRecipientDetailsOverviewView : BaseView {
    val recipientDataStore: BorrowerProfile
    fun showFee(amount: Double)
    fun showProgress()
    fun hideProgress()
    fun showAmount(amount: Double)
    fun onLaunchTarget()
    fun finishWithResult(result: CardlessWithdrawalNonCustomerResult)
    fun showRecipient(recipientDataStore: BorrowerProfile)

    fun initViews() = onLaunchTarget()
    fun recipientDetails() = recipientDataStore
    fun showRecipientDetails(recipient: BorrowerProfile) = showRecipient(recipient)
    fun showLoading() = showProgress()
    fun hideLoading() = hideProgress()
    fun navigateToConfirmation(result: CardlessWithdrawalNonCustomerResult) = finishWithResult(result)
    fun getBorrowerProfile() = recipientDataStore
    fun setFeeAmount(amount: Double) = showFee(amount)
    fun setTotalAmount(amount: Double) = showAmount(amount)
}
