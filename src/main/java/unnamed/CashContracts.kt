package unnamed

import com.jalmevex.mobile.errors.ErrorDispatcher

// The contracts between the cash, withdrawal and remittance screens and their presenters, as each
// side calls them.

/** The MTCN entry screen, as MtcnInputPresenter drives it. */
interface MtcnInputView : BaseView {
    fun showMtcnLengthError()
    fun showPartnerInstructions()
    fun getFormModel(): RemittanceFormModel
    fun showProgress()
    fun hideProgress()
    fun setInputTexts(label: Int, hint: Int)
    fun clearMtcnInput()
    fun navigateToReceiverInformation()
}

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

/** Hides the partner list's progress once the load ends, however it ends. */
class HideProgressConsumer(private val owner: RemittancePartnersPresenter) : ta8 {
    override fun run() = owner.view.hideLoading()
}

/** An instruction step under the names the app-instruction sets use. */
fun InstructionItem(step: Int? = null, title: Int? = null, content: Int? = null, addBullet: Boolean = false) =
    InstructionItem(number = step, title = title, text = content)

/** A numbered instruction step under the name the other-bank instructions use. */
fun InstructionItem(number: Int?, textResId: Int) = InstructionItem(number = number, text = textResId)

// The screen-name reporting of ActivityActionHandler under the names the cash modules bind it by.
typealias AnalyticsLogger = ActivityActionHandler
typealias AppInstructionsAnalyticsTracker = ActivityActionHandler
typealias ScreenAnalyticsProvider = ActivityActionHandler
typealias OperationAmountAnalytics = ActivityActionHandler
typealias AnalyticsLoggerImpl = FirebaseAnalyticsProvider5
typealias FirebaseAnalyticsProviderImpl = FirebaseAnalyticsProvider5

/** The partner list's adapter under the name its row click reference uses. */
typealias RemittancePartnersAdapter = PartnerAdapter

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
