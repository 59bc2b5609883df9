/*
 * A fragment with phone and email inputs that passes each edit to an injected presenter and keeps
 * the focused input visible above the on-screen keyboard. Setup is split by lifecycle.
 * onViewCreated wires the input listeners and the activity click stream into disposables. onStart
 * styles the shared indicator and top bar and subscribes to keyboard height changes into
 * keyboardDisposables. Each group is cleared at its matching teardown, onDestroyView or onStop,
 * while the step callbacks map to navigation, presenter calls, keyboard display and focus.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.contact

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentWithdrawalRecipientContactDetailsBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import io.reactivex.disposables.CompositeDisposable
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BorrowerProfile
import unnamed.ContactDetailsFocusedChildScroller
import unnamed.IndicatorPresenter
import unnamed.ManagedScreen
import unnamed.StepNavigationCallbacks
import unnamed.WithdrawalRecipientContactDetailsView
import unnamed.ScreenCallbacks2
import unnamed.ScrollToViewRunnable2
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.addBottomPadding
import unnamed.addTo
import unnamed.showKeyboard
import unnamed.showNumericKeyboard
import unnamed.setProgress
import unnamed.subscribeToClicks
import unnamed.subscribeToKeyboardHeightChanges
import unnamed.gainFocus

class WithdrawalRecipientContactDetailsFragment :
    BindingFragment<FragmentWithdrawalRecipientContactDetailsBinding>(
        FragmentWithdrawalRecipientContactDetailsBinding::inflate,
    ),
    StepNavigationCallbacks,
    WithdrawalRecipientContactDetailsView {

    /**
     * Koin injection is lazy, so requireActivity() runs only on first access in onStart, when the
     * fragment is attached; touching this before attachment would throw.
     */
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject {
        parametersOf(requireActivity())
    }

    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject {
        parametersOf(requireActivity())
    }

    /**
     * Resolved on first use, once the fragment sits in a navigation host; lazy(this) synchronizes
     * initialization on the fragment itself.
     */
    private val navController by lazy(this) {
        findNavController()
    }

    private val indicatorStyle: Int = 2

    private val presenter: ScreenCallbacks2 by lifecycleScope.inject {
        parametersOf(this)
    }

    /**
     * Two composites because their lifetimes differ. This one spans onViewCreated to
     * onDestroyView, while keyboardDisposables spans onStart to onStop. clear() disposes the
     * contents but keeps each composite usable for the next subscription.
     */
    private val disposables = CompositeDisposable()
    private val keyboardDisposables = CompositeDisposable()
    private val analytics: ManagedScreen by lifecycleScope.inject()
    /**
     * Scoped to the activity, so fragments in the same activity receive this same instance;
     * toolbar exposes it.
     */
    private val viewModel: BorrowerProfile by activityViewModels()

    override val toolbar: BorrowerProfile
        get() = viewModel

    companion object {
        private const val initialIndex: Int = 0
    }

    override fun onStart() {
        super.onStart()

        indicatorConfigurator.indicatorContainer.hideKeyboard()

        val drawable =
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_white_top_rounded_with_shadow,
            )
        indicatorConfigurator.indicatorContainer.setIcon(drawable)
        indicatorConfigurator.indicatorContainer.setProgress(indicatorStyle)

        topBarConfigurator.title = getString(R.string.cardless_withdrawal_recipient_details_title)

        // The cast throws ClassCastException if the host activity does not implement SettingsView.
        val keyboardHeightSignal =
            (requireActivity() as SettingsView).subscribeToKeyboardHeightChanges()

        // A fresh subscription is made on every onStart. Without the clear in onStop, each restart
        // would stack another subscriber adding padding.
        keyboardHeightSignal.subscribe { keyboardHeight ->
            binding.contactScrollView.addBottomPadding(keyboardHeight)
        }.addTo(keyboardDisposables)
    }

    override fun onStop() {
        keyboardDisposables.clear()
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Each change hands its data to the presenter: phone edits go to showError, and email
            // edits go to showMessage.
            phoneInput.addAfterChangeListener { data ->
                presenter.showError(data)
            }

            emailInput.addAfterChangeListener { data ->
                presenter.showMessage(data)
            }

            // The scroll is posted to the scroll view's message queue, so it runs after the focus
            // callback returns rather than inside it.
            listOf(phoneInput, emailInput).forEach { contactInput ->
                contactInput.addOnFocusChangeListener {
                    contactScrollView.post(
                        ScrollToViewRunnable2(
                            contactInput,
                            this@WithdrawalRecipientContactDetailsFragment,
                        ),
                    )
                }
            }
        }

        val clickSignal = (requireActivity() as SettingsView).subscribeToClicks()

        clickSignal.subscribe(
            ContactDetailsFocusedChildScroller(this),
        ).addTo(disposables)

        // Called last, once both input listeners and the click subscription exist.
        presenter.showLoading()
    }

    override fun onDestroyView() {
        // Release the subscriptions before the view is torn down, so they do not outlive the view.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Navigates to the overview destination with an empty argument Bundle instead of popping the
     * back stack.
     */
    override fun onBackPressed() {
        navController.navigate(
            R.id.action_withdrawalRecipientContactDetailsFragment_to_withdrawalRecipientDetailsOverviewFragment,
            Bundle(),
        )
    }
    /**
     * Pops this destination off the navigation back stack.
     */
    override fun onNext() {
        navController.popBackStack()
    }

    override fun onPrevious() {
        presenter.hideLoading()
    }

    /**
     * The email field gets the standard keyboard, while onFabClick gives the phone field the
     * numeric one.
     */
    override fun onAddEntry() {
        binding.emailInput.showKeyboard(requireContext())
    }

    override fun onFabClick() {
        binding.phoneInput.showNumericKeyboard(requireContext())
    }

    override fun onRefreshed() {
        // Reports this screen to analytics under a fixed name string.
        analytics.launchTarget(requireActivity(), "Withdrawal Recipient Contact Details")
    }

    /**
     * gainFocus is called in list order, on email first and then on phone.
     */
    override fun onShown() {
        listOf(
            binding.emailInput,
            binding.phoneInput,
        ).forEach { input ->
            input.gainFocus()
        }
    }
}
