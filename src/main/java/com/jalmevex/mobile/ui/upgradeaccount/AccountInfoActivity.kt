/*
 * Hosts a multi-step account form whose steps are fragments in a NavHostFragment, and forwards the
 * bottom button and the top bar back action to whichever step is the primary navigation fragment.
 * Views are changed only through the DocumentFormView and SettingsView callbacks. Two Rx subjects
 * publish state to other code: keyboard-shown events and the measured height of the bottom layout.
 * The Koin-scoped presenter is started in onCreate, stopped in onDestroy, and restarted after
 * re-login. createIntent packs the launch flags, and two of them choose the first step.
 */
package com.jalmevex.mobile.ui.upgradeaccount

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.ActivityAccountInfoBinding
import com.jalmevex.mobile.domain.passwordchange.SecretChangeInformation
import com.jalmevex.mobile.ui.baseerror.ErrorActivity
import com.jalmevex.mobile.utils.KeyboardEventListener
import com.jalmevex.uicomponents.topbar.TopBarView
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.AccountInfoViewModel
import unnamed.ApplicationStore
import unnamed.DocumentFormView
import unnamed.LanguageManager
import unnamed.LifecycleCallbacks
import unnamed.StepNavigationCallbacks
import unnamed.SettingsView
import unnamed.ActivityProvider
import unnamed.lazyActivityValue
import unnamed.lazyFragment
import unnamed.lazyNavController
import unnamed.requireExtras
import unnamed.setGone
import unnamed.setThrottledClickListener
import unnamed.setVisible
import unnamed.enableEdgeToEdge
import unnamed.dismissKeyboard

class AccountInfoActivity :
    ErrorActivity<ActivityAccountInfoBinding>(ActivityAccountInfoBinding::inflate),
    DocumentFormView, SettingsView, ActivityProvider {

    /**
     * Starts at 0, so a new subscriber gets a height at once. showEmpty emits the measured bottom
     * layout height and hideContent resets it to 0. It is exposed through getRetrySignal.
     */
    val heightSubject = BehaviorSubject.createDefault(0)

    /**
     * Emits Unit each time the keyboard becomes visible and is exposed through getClickSubject. As
     * a PublishSubject, it does not replay past events to late subscribers.
     */
    private val events = PublishSubject.create<Unit>()

    @get:JvmName("topBarValue") private val topBar: TopBarView by lazyActivityValue { binding.topBar }

    override fun getTopBar(): TopBarView = topBar

    private val viewModel: AccountInfoViewModel by viewModels()

    override fun getFormState(): ApplicationStore = viewModel

    /**
     * Koin resolves this from the activity's lifecycle scope and passes the activity itself as the
     * parameter.
     */
    val presenter: LifecycleCallbacks by lifecycleScope.inject { parametersOf(this) }

    private val navHostFragment by lazyFragment<NavHostFragment>(R.id.fragmentHost)

    /**
     * Koin's inject is lazy, so this is first resolved inside attachBaseContext, which runs before
     * onCreate.
     */
    private val contextWrapper: LanguageManager by inject()

    override val isSessionEnabled: Boolean
        get() = true

    override fun getClickSubject(): PublishSubject<Unit> = events

    override fun getRetrySignal(): BehaviorSubject<Int> = heightSubject

    private val navController: NavController by lazyNavController(R.id.fragmentHost)

    /**
     * Lazy, so this graph is inflated only when the start destination has to be changed in
     * onCreate.
     */
    private val navGraph: NavGraph by lazyActivityValue { navController.navInflater.inflate(R.navigation.nav_account_info) }

    /**
     * Defaults to false when createIntent did not set the key.
     */
    private val fromRetry by lazyActivityValue { requireExtras().getBoolean("FROM_RETRY", false) }

    private val skipInitUpgradeScreen by lazyActivityValue {
        requireExtras().getBoolean("EXTRA_SKIP_INIT_UPGRADE_SCREEN", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The button listener is throttled; the top bar action is not. Both do nothing when the
        // current fragment is not a step.
        binding.nextButton.setThrottledClickListener { getCurrentStepFragment()?.onPrevious() }
        binding.topBar.setBackButtonAction { getCurrentStepFragment()?.onNext() }
        KeyboardEventListener(this) { visible -> if (visible) events.onNext(Unit) }
        // Forces the lazy view model to be created
        viewModel
        // The indicator starts at 1. updateProgress adds one to each value it receives.
        binding.fragmentIndicator.setProgress(1)
        presenter.onStart()
        topBar.apply {
            setBackgroundResource(android.R.color.transparent)
            // Fresh ConstraintLayout params have no constraints or margins, so any set on the bar
            // in the layout are dropped.
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
        // Either flag makes remindersFragment the first step. setGraph replaces the current graph
        // and its back stack. When both flags are false, the host's graph is left as it is.
        if (fromRetry || skipInitUpgradeScreen) {
            navGraph.setStartDestination(R.id.remindersFragment)
            navController.setGraph(navGraph, null)
        }
    }

    override fun onDestroy() {
        // Stopped before super.onDestroy, mirroring the onStart call made after super.onCreate.
        presenter.onStop()
        super.onDestroy()
    }

    override fun attachBaseContext(newBase: Context) {
        // Every resource lookup in the activity goes through the wrapped context returned here.
        super.attachBaseContext(contextWrapper.wrapContext(newBase))
    }

    override fun onReLoginSuccess() {
        // Stop then start, so the presenter's start-up work runs again with the renewed session.
        presenter.onStop()
        presenter.onStart()
    }

    override fun showTitle(text: String) {
        binding.nextButton.text = text
    }

    override fun updateProgress(progress: Int) {
        // A progress of 2 animates the indicator to 3. The keyboard is dismissed on every step
        // change.
        binding.fragmentIndicator.animateProgress(progress + 1)
        dismissKeyboard()
    }

    override fun showError() {
        binding.nextButton.isEnabled = false
    }

    override fun finishScreen() {
        binding.nextButton.isEnabled = true
    }

    override fun showMessage(title: String, message: String) {
        binding.bottomLayoutLabel.setVisible()
        // Joins the two texts with a single space, so "Error" and "Retry" show as "Error Retry".
        binding.bottomLayoutLabel.text = "$title $message"
    }

    override fun showStep(progress: Int) {
        binding.fragmentIndicator.setDashes(progress)
    }

    override fun setIcon(drawable: Drawable?) {
        binding.container.background = drawable
    }

    override fun showContent() {
        // Hides only the label; the bottom layout's own visibility is unchanged.
        binding.bottomLayoutLabel.setGone()
    }

    override fun hideContent() {
        binding.bottomLayout.setGone()
        // Emitting 0 tells height subscribers that the hidden layout takes no space.
        heightSubject.onNext(0)
    }

    override fun showEmpty() {
        binding.bottomLayout.setVisible()
        // Publishes the bottom layout height once it has been measured
        binding.bottomLayout.doOnLayout { heightSubject.onNext(binding.bottomLayout.height) }
    }

    override fun hideProgress() {
        binding.progressView.setGone()
    }

    override fun showProgress() {
        binding.progressView.setVisible()
    }

    override fun showRetry() {
        binding.fragmentIndicator.setGone()
    }

    override fun hideKeyboard() {
        binding.fragmentIndicator.setVisible()
    }

    /**
     * This returns null when the primary navigation fragment does not implement StepNavigationCallbacks.
     * The button and back actions then do nothing.
     */
    private fun getCurrentStepFragment(): StepNavigationCallbacks? {
        return navHostFragment.childFragmentManager.primaryNavigationFragment as? StepNavigationCallbacks
    }

    companion object {
        /**
         * Every flag defaults to false. This activity reads only FROM_RETRY and
         * EXTRA_SKIP_INIT_UPGRADE_SCREEN; the rest are simply carried in the extras bundle.
         */
        fun createIntent(
            context: Context,
            fromRetry: Boolean = false,
            isRestricted: Boolean = false,
            isAccountSuspended: Boolean = false,
            isVerificationRejected: Boolean = false,
            skipInitUpgradeScreen: Boolean = false,
            shouldNavigateToDashboard: Boolean = false,
            isUpgradeFromPopUp: Boolean = false,
            secretChangeInformation: SecretChangeInformation = SecretChangeInformation(false)
        ): Intent = Intent(context, AccountInfoActivity::class.java).apply {
            putExtras(
                Bundle().apply {
                    putBoolean("FROM_RETRY", fromRetry)
                    putBoolean("EXTRA_IS_RESTRICTED", isRestricted)
                    putBoolean("EXTRA_IS_ACCOUNT_SUSPENDED", isAccountSuspended)
                    putBoolean("EXTRA_IS_VERIFICATION_REJECTED", isVerificationRejected)
                    putBoolean("EXTRA_SKIP_INIT_UPGRADE_SCREEN", skipInitUpgradeScreen)
                    putBoolean("EXTRA_SHOULD_NAVIGATE_TO_DASHBOARD", shouldNavigateToDashboard)
                    putBoolean("EXTRA_IS_UPGRADE_FROM_POP_UP", isUpgradeFromPopUp)
                    // putParcelable requires SecretChangeInformation to be Parcelable. The default
                    // is built with false.
                    putParcelable("PARAM_FORCE_SECRET_UPDATE", secretChangeInformation)
                }
            )
        }
    }
}
