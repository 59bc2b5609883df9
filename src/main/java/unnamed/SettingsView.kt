package unnamed

import android.graphics.drawable.Drawable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Screen contract a presenter drives: progress, content states, messages, and click and retry
 * signals.
 */
interface SettingsView {

    fun hideKeyboard()

    fun finishScreen()

    fun showProgress()

    fun hideProgress()

    fun showTitle(username: String)

    fun updateProgress(progress: Int)

    fun showStep(message: Int)

    fun setIcon(drawable: Drawable?)

    fun getClickSubject(): PublishSubject<Unit>

    fun getRetrySignal(): BehaviorSubject<Int>

    fun r(): BehaviorSubject<Int> = getRetrySignal()

    // The names that the account-upgrade screens give the same host actions.
    fun showStepIndicator() = hideKeyboard()
    fun showTopBar() = showEmpty()
    fun showHeader() = showContent()
    fun setContainerBackground(drawable: Drawable?) = setIcon(drawable)
    fun showLoading() = showProgress()
    fun hideLoading() = hideProgress()
    fun show() = showProgress()
    fun hide() = hideProgress()
    fun setCurrentStep(step: Int) = updateProgress(step)
    fun showIndicator() = showContent()
    fun updateIndicator() = hideContent()
    fun resetIndicator() = showRetry()
    fun reset() = showRetry()
    fun refresh() = hideContent()
    fun setupIndicator() = showRetry()
    fun refreshIndicator() = hideContent()
    fun hideKeyboardFrom() = hideKeyboard()
    val keyboardHeight get() = retrySignal
    val keyboardContainer get() = clickSubject
    fun keyboardHeightChanges() = retrySignal
    fun keyboardVisibilityChanges() = clickSubject
    fun hideStepIndicator() = showRetry()
    fun hideProgressIndicator() = hideContent()
    fun hideIndicatorTitle() = showContent()
    fun setIndicatorSteps(drawable: Drawable?) = setIcon(drawable)
    fun resetStepProgress() = hideContent()
    fun hideStepLabel() = showContent()
    fun setStepTitle(drawable: Drawable?) = setIcon(drawable)
    fun start() = showEmpty()
    fun stop() = showContent()

    fun showContent()

    fun hideContent()

    fun showEmpty()

    fun showError()

    fun showRetry()

    fun showMessage(title: String, message: String)
}

/** The host whose bottom indicator the loan and sign-up screens drive (LoansActivity). */
typealias IndicatorView = SettingsView
typealias IndicatorContainer = SettingsView
typealias KeyboardHost = SettingsView

// The property spellings that the screens read the host's signals by.
val SettingsView.clickSubject get() = getClickSubject()
val SettingsView.retrySignal get() = getRetrySignal()

/** The step the indicator shows; an extension because an activity's own setProgress is final. */
fun SettingsView.setProgress(step: Int) = updateProgress(step)
