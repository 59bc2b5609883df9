/*
 * Hosts a step-by-step recipient details flow inside a NavHostFragment and acts as the view for a
 * presenter. The presenter comes from the activity's Koin lifecycle scope, with the activity
 * passed in as its view. onCreate wires the buttons to the nav host's current
 * StepNavigationCallbacks fragment. It also feeds keyboard and layout-height events into Rx
 * subjects that the presenter reads through the view getters. It then sets a cancelled result and
 * starts the presenter last. The launching intent must carry an amount.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.ActivityWithdrawalRecipientDetailsBinding
import com.jalmevex.mobile.ui.base.logout.LogoutActivity
import com.jalmevex.mobile.utils.KeyboardEventListener
import com.jalmevex.uicomponents.topbar.TopBarView
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BorrowerProfile
import unnamed.LanguageManager
import unnamed.NavigationHost
import unnamed.NavigationStepsView
import unnamed.StepNavigationCallbacks
import unnamed.WithdrawalRecipientPresenter
import unnamed.WithdrawalRecipientView
import unnamed.hideSoftKeyboard
import unnamed.hideView
import unnamed.lazyFragment
import unnamed.setOnThrottledClickListener
import unnamed.showView
import unnamed.unsafeLazy

class WithdrawalRecipientDetailsActivity : LogoutActivity<ActivityWithdrawalRecipientDetailsBinding>(
        ActivityWithdrawalRecipientDetailsBinding::inflate
), NavigationHost, NavigationStepsView, WithdrawalRecipientView {

    /**
     * Starts at 0, so a subscriber gets a value at once, even before layout. It is replaced by the
     * measured height when the posted runnable runs.
     */
    private val bottomLayoutHeightSubject = BehaviorSubject.createDefault(0)
    /**
     * Nothing is replayed, so only subscribers present when the keyboard opens receive the event.
     */
    private val keyboardShownSubject = PublishSubject.create<Unit>()
    @get:JvmName("topBarValue") private val topBar: TopBarView by unsafeLazy { binding.topBar }
    override fun getTopBar(): TopBarView = topBar
    /**
     * Resolved lazily on first use, passing this activity as the view parameter that the scoped
     * definition destructures.
     */
    private val presenter: WithdrawalRecipientPresenter by lifecycleScope.inject { parametersOf(this) }
    /**
     * Read on first access. -1 is the default for a missing extra, so require throws
     * IllegalArgumentException when "AMOUNT" is absent or is -1.
     */
    private val bundledAmount: Int by unsafeLazy { intent.getIntExtra("AMOUNT", -1).also { require(it != -1) } }

    override val viewModel: BorrowerProfile by viewModels()
    override val isSessionEnabled = true

    private val navHostFragment: NavHostFragment by lazyFragment(R.id.fragmentHost)
    private val contextWrapper: LanguageManager by inject()

    companion object {
        private const val defaultResultCode = Activity.RESULT_CANCELED

        // Looks up the nav host's primary fragment on each call, so a click reaches whichever step
        // is showing at that moment.
        private fun getNavigationFragment(activity: WithdrawalRecipientDetailsActivity): StepNavigationCallbacks {
            val navHostFragmentInstance = activity.navHostFragment
            // Throws when there is no primary fragment or it does not implement StepNavigationCallbacks.
            return navHostFragmentInstance.childFragmentManager.primaryNavigationFragment as? StepNavigationCallbacks
                    ?: throw IllegalStateException("Not an NavigationFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.fragmentIndicator.setProgress(1)
        binding.nextButton.setOnThrottledClickListener { getNavigationFragment(this).onPrevious() }
        binding.topBar.backButtonAction = { getNavigationFragment(this).onNext() }
        // Only the shown case (true) emits; keyboard-hidden events are ignored.
        KeyboardEventListener(this) {
            if (it) {
                keyboardShownSubject.onNext(Unit)
            }
        }
        // Publishes the bottom layout height once it has been laid out
        binding.bottomLayout.post {
            bottomLayoutHeightSubject.onNext(binding.bottomLayout.height)
        }

        // Set before the presenter starts, so the activity reports RESULT_CANCELED unless a later
        // setResult replaces it.
        setResult(defaultResultCode)

        // Called after the listeners, the subjects and the default result are in place.
        presenter.start()
    }

    override fun attachBaseContext(newBase: Context) {
        // This runs before onCreate, so the wrapped context from contextWrapper becomes the base
        // context that later resource lookups use.
        super.attachBaseContext(contextWrapper.wrapContext(newBase))
    }

    override fun showError() = Unit

    override fun showContent() = Unit

    override fun showStep(step: Int) = binding.fragmentIndicator.setDashes(step)

    override fun updateProgress(progress: Int) {
        // The indicator is one ahead of the given value; for example, progress 2 animates to 3.
        // The soft keyboard is also hidden on every progress update.
        binding.fragmentIndicator.animateProgress(progress + 1)
        hideSoftKeyboard()
    }

    override fun setCustomView(view: View) = Unit

    override fun finishScreen() = Unit

    override fun setIcon(icon: Drawable?) {
        // A null icon clears the container's background.
        binding.containerLayout.background = icon
    }

    override fun hideContent() = binding.nextButton.showView()

    override fun showEmpty() = binding.nextButton.hideView()

    override fun showProgress() = binding.progressView.showView()

    override fun hideProgress() = binding.progressView.hideView()

    override fun showTitle(text: String) {
        binding.nextButton.text = text
    }

    override fun showMessage(label: String, labelValue: String) = Unit

    override fun getClickSubject(): PublishSubject<Unit> = keyboardShownSubject

    override fun getRetrySignal(): BehaviorSubject<Int> = bottomLayoutHeightSubject

    override fun showRetry() {
        binding.fragmentIndicator.showView()
    }

    override fun hideKeyboard() {
        binding.fragmentIndicator.hideView()
    }

    /**
     * The first call validates the intent extra and throws if it is missing.
     */
    override fun getAmount() = bundledAmount
}
