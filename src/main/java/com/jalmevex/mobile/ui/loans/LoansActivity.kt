/*
 * Hosts a step-by-step loans flow inside a NavHostFragment and forwards navigation input to the
 * current step fragment. The next button, the top bar back action and the system back press each
 * go to the primary navigation fragment, but only if it implements StepNavigationCallbacks. The
 * SettingsView overrides drive the progress view, the next button, the step indicator and the
 * bottom summary layout. currentStep starts at 0, is reset to 0 by hideContent and is also handed
 * out as the retry signal. keyboardEvents emits each time the soft keyboard opens and is exposed
 * through getClickSubject.
 */
package com.jalmevex.mobile.ui.loans

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.navigation.fragment.NavHostFragment
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.ActivityLoansBinding
import com.jalmevex.mobile.ui.baseerror.ErrorActivity
import com.jalmevex.mobile.utils.KeyboardEventListener
import com.jalmevex.uicomponents.topbar.TopBarView
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import unnamed.ActivityProvider
import unnamed.LanguageManager
import unnamed.LoansLayoutChangeListener
import unnamed.StepNavigationCallbacks
import unnamed.SettingsView
import unnamed.bindingLazy
import unnamed.getDeepLinkFragment
import unnamed.hide
import unnamed.hideSoftKeyboard
import unnamed.isDeepLinkIntent
import unnamed.lazyNavHost
import unnamed.setThrottledClickListener
import unnamed.setupNavigation
import unnamed.show

class LoansActivity :
    ErrorActivity<ActivityLoansBinding>(ActivityLoansBinding::inflate),
    SettingsView,
    ActivityProvider {
    /**
     * Resolved through the binding on first use and handed out by getTopBar.
     */
    private val _topBar by bindingLazy {
        binding.topBar
    }
    /**
     * A PublishSubject replays nothing, so subscribers only see keyboard openings that happen
     * after they subscribe.
     */
    private val keyboardEvents: PublishSubject<Unit> = PublishSubject.create()

    /**
     * A pixel value read once as a Float and used as the container's top padding while a
     * background drawable is set.
     */
    private val shadowSize by lazy {
        resources.getDimension(R.dimen.shadow_size)
    }

    /**
     * A single shared instance lets showEmpty and showMessage remove and re-add the same object,
     * so the bottom layout never holds it twice.
     */
    private val layoutChangeListener by lazy(LazyThreadSafetyMode.NONE) {
        LoansLayoutChangeListener(this)
    }

    private val navHostFragment: NavHostFragment by lazyNavHost(R.id.fragmentHost)

    /**
     * New subscribers get the latest step at once. This same subject is returned by
     * getRetrySignal, so hideContent's reset to 0 also reaches retry subscribers.
     */
    val currentStep: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    /**
     * Null when there is no primary navigation fragment or it does not implement StepNavigationCallbacks;
     * every caller then does nothing.
     */
    val currentFragmentCallback: StepNavigationCallbacks?
        get() = navHostFragment.childFragmentManager.primaryNavigationFragment as? StepNavigationCallbacks

    /**
     * Resolved from Koin when first used, which is inside attachBaseContext, before onCreate runs.
     */
    private val languageManager by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<LanguageManager>()
    }

    /**
     * Wrapping the base context here makes every resource lookup, including getString in onCreate,
     * go through the language manager's context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(languageManager.wrapContext(newBase))
    }

    override fun hideProgress() {
        binding.progressView.show()
    }

    override fun showProgress() {
        binding.progressView.hide()
    }

    override fun showTitle(text: String) {
        binding.nextButton.text = text
    }

    override fun showError() {
        binding.nextButton.isEnabled = false
    }

    override fun finishScreen() {
        binding.nextButton.isEnabled = true
    }

    override fun showRetry() {
        binding.fragmentIndicator.hide()
    }

    override fun updateProgress(progress: Int) {
        // The indicator gets progress plus one, so progress 2 animates to 3. The soft keyboard is
        // also hidden on every progress update.
        binding.fragmentIndicator.animateProgress(progress + 1)
        hideSoftKeyboard()
    }

    override fun showStep(step: Int) {
        binding.fragmentIndicator.setDashes(step)
    }

    override fun showContent() {
        listOf(binding.bottomLayoutLabel, binding.bottomLayoutAmount).forEach { textView ->
            textView.hide()
        }
    }

    override fun hideContent() {
        binding.bottomLayout.hide()
        currentStep.onNext(0)
    }

    override fun showEmpty() {
        binding.bottomLayout.show()
        // Removing before adding keeps repeated calls from stacking duplicate listeners.
        binding.bottomLayout.removeOnLayoutChangeListener(layoutChangeListener)
        binding.bottomLayout.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun showMessage(
        label: String,
        labelValue: String,
    ) {
        // Both text views are made visible before their texts are set.
        listOf(binding.bottomLayoutLabel, binding.bottomLayoutAmount).forEach { textView ->
            textView.show()
        }
        binding.bottomLayoutLabel.text = label
        binding.bottomLayoutAmount.text = labelValue
        binding.bottomLayout.removeOnLayoutChangeListener(layoutChangeListener)
        binding.bottomLayout.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun getClickSubject(): PublishSubject<Unit> = keyboardEvents

    override fun setIcon(drawable: Drawable?) {
        val container = binding.container
        container.background = drawable
        // For example, a shadow_size of 4.7 px is truncated to 4. A null drawable clears the
        // background and sets the top padding to 0.
        val paddingTop = if (drawable != null) shadowSize.toInt() else 0
        container.updatePadding(top = paddingTop)
    }

    override fun onBackPressed() {
        // super is not called, so a back press never finishes the activity here; with no callback
        // it does nothing.
        currentFragmentCallback?.onNext()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.nextButton.setThrottledClickListener {
            currentFragmentCallback?.onPrevious()
        }
        binding.topBar.setBackButtonAction {
            currentFragmentCallback?.onNext()
        }
        // Only keyboard openings emit; closings are ignored.
        KeyboardEventListener(this) { isOpen ->
            if (isOpen) {
                keyboardEvents.onNext(Unit)
            }
        }
        // The indicator starts at 1, matching the plus-one offset used in updateProgress.
        binding.fragmentIndicator.setProgress(1)
        // Navigation is set up only for deep-link intents. The flag is true when the deep-link
        // fragment string does not contain the loans deep-link string.
        if (isDeepLinkIntent()) {
            val currentFragment = getDeepLinkFragment()
            setupNavigation(
                R.id.fragmentHost,
                !currentFragment.contains(getString(R.string.deep_link_jalmevex_loans)),
            )
        }
    }

    override fun getRetrySignal(): BehaviorSubject<Int> = currentStep

    override fun getTopBar(): TopBarView = _topBar

    override val isSessionEnabled: Boolean = true

    override fun onReLoginSuccess() {
    }

    /**
     * Clearing the container first leaves it with exactly one child, the given view, before it is
     * shown.
     */
    fun setCustomView(view: View) {
        binding.customViewContainer.apply {
            removeAllViews()
            addView(view)
            show()
        }
    }

    override fun hideKeyboard() {
        binding.fragmentIndicator.show()
    }

    companion object
}
