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
typealias InstructionPresenter = BasePresenter2
typealias InstructionView = Releasable

/** Reads one cardless withdrawal, to check that it is still pending (GET .../atm-cardless-withdrawals/{id}). */
class GetCardlessWithdrawalOperationUseCase(private val addonsService: AddonsApi) {
    operator fun invoke(id: Long) = addonsService.getCardlessWithdrawal(id)
}

/** Cancels a cardless withdrawal (DELETE .../atm-cardless-withdrawals/{id}); it may ask for an OTP. */
class CancelCardlessWithdrawalUseCase(private val addonsService: AddonsApi) {
    operator fun invoke(id: Long) = addonsService.cancelCardlessWithdrawal(id)
}
typealias CardlessWithdrawalCancelUseCase = CancelCardlessWithdrawalUseCase
