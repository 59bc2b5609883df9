/*
 * Collects a cardless-withdrawal recipient's first, middle and last name and hands each edit to a
 * presenter, which calls back into this fragment for padding, focus clearing, screen tracking and
 * moving on to the address step. Subscriptions are kept in two containers with different
 * lifetimes: one is filled in onStart and cleared in onStop, the other is filled in onViewCreated
 * and cleared in onDestroyView. In onViewCreated, the listeners and subscriptions are attached
 * before presenter.load runs.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.name

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentWithdrawalRecipientNameDetailsBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import io.reactivex.disposables.CompositeDisposable
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BorrowerProfile
import unnamed.IndicatorPresenter
import unnamed.ManagedScreen
import unnamed.StepNavigationCallbacks
import unnamed.RecipientNameFocusConsumer
import unnamed.NameDetailsScrollToViewRunnable
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.WithdrawalRecipientNameDetailsPresenter
import unnamed.WithdrawalRecipientNameDetailsView
import unnamed.addBottomPadding
import unnamed.addTo
import unnamed.fragmentLazy
import unnamed.setFieldPadding
import unnamed.retrySignal
import unnamed.clickSubject
import unnamed.setProgress
import unnamed.clearInputFocus
import unnamed.setOnFocusChangeListener

/**
 * Fragment for the Cardless Withdrawal Recipient Name Details screen.
 * Allows the user to provide first name, middle name, and last name.
 */
class WithdrawalRecipientNameDetailsFragment :
    BindingFragment<FragmentWithdrawalRecipientNameDetailsBinding>(FragmentWithdrawalRecipientNameDetailsBinding::inflate),
    WithdrawalRecipientNameDetailsView,
    StepNavigationCallbacks {

    companion object {
        /**
         * Progress index given to the activity's step indicator on every start.
         */
        private const val defaultIndex = 0
    }

    /**
     * These injections are lazy, so requireActivity() only runs on first access, which must come
     * after the fragment is attached.
     */
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val topBar: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val navController: NavController by fragmentLazy { findNavController() }
    /**
     * The presenter is built with this fragment as its view, and that is how its callbacks reach
     * the methods below.
     */
    private val presenter: WithdrawalRecipientNameDetailsPresenter by lifecycleScope.inject { parametersOf(this) }
    private val disposables = CompositeDisposable()
    /**
     * Unlike the container above, this one only lives from onStart to onStop.
     */
    private val startDisposables = CompositeDisposable()
    private val analyticsTracker: ManagedScreen by lifecycleScope.inject()
    /**
     * Scoped to the activity, so other fragments in the same activity share this instance;
     * borrowerProfile() returns it.
     */
    private val viewModel: BorrowerProfile by activityViewModels()

    override fun borrowerProfile() = viewModel

    override fun onStart() {
        super.onStart()
        // Progress and title are set again on every start, so they are restored after returning
        // from another screen.
        indicatorConfigurator.indicatorContainer.setProgress(defaultIndex)
        topBar.setTitle(getString(R.string.cardless_withdrawal_recipient_details_title))
        // Subscribed on every start and disposed in onStop.
        addTo(
            startDisposables,
            (requireActivity() as SettingsView).retrySignal
                .subscribe {
                    // Each value emitted by the activity's retrySignal is passed on to the scroll
                    // view's bottom padding.
                    binding.nameScrollView.addBottomPadding(it)
                }
        )
    }

    override fun onStop() {
        // clear() disposes the subscriptions but leaves the container usable, so the next onStart
        // can add to it again.
        startDisposables.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each field sends every text change to its own presenter handler.
        binding.firstNameInput.addAfterChangeListener { presenter.onFirstNameChanged(it) }
        binding.middleNameInput.addAfterChangeListener { presenter.onMiddleNameChanged(it) }
        binding.lastNameInput.addAfterChangeListener { presenter.onLastNameChanged(it) }

        // Scroll the focused field into view
        listOf(
            binding.firstNameInput,
            binding.middleNameInput,
            binding.lastNameInput
        ).forEach { editText ->
            editText.setOnFocusChangeListener() {
                // Posting runs the scroll later on the UI thread's queue instead of inside the
                // focus-change callback.
                binding.nameScrollView.post(
                    NameDetailsScrollToViewRunnable(
                        editText,
                        this@WithdrawalRecipientNameDetailsFragment
                    )
                )
            }
        }

        // Clicks from the activity go to a consumer that holds this fragment.
        addTo(
            disposables,
            (requireActivity() as SettingsView).clickSubject
                .subscribe(RecipientNameFocusConsumer(this))
        )

        // Called last, so the text listeners and subscriptions are already attached when the
        // presenter starts.
        presenter.load()
    }

    override fun navigateToAddressDetails() {
        // Navigates with an empty Bundle, so the address screen gets no arguments from here.
        navController.navigate(
            R.id.action_withdrawalRecipientNameDetailsFragment_to_withdrawalRecipientAddressDetailsFragment,
            Bundle()
        )
    }

    override fun onDestroyView() {
        // These subscriptions touch binding or this fragment, so they are disposed here, before
        // super, and none outlives this view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onNext() {
        // Finishes the whole host activity instead of navigating within this graph.
        requireActivity().finish()
    }

    override fun onPrevious() {
        presenter.onPreviousClicked()
    }

    /**
     * Clears focus from all three name fields.
     */
    override fun clearAllFocus() {
        binding.firstNameInput.clearInputFocus()
        binding.middleNameInput.clearInputFocus()
        binding.lastNameInput.clearInputFocus()
    }

    override fun trackScreen() {
        // This literal is the screen name reported to the tracker.
        analyticsTracker.launchTarget(requireActivity(), "Withdrawal Recipient Name Details")
    }

    override fun setFirstNamePadding(start: Int, fieldWidth: Int) {
        // Each padding setter forwards the presenter's start and fieldWidth values, together with
        // the context, to setFieldPadding on one field.
        binding.firstNameInput.setFieldPadding(requireContext(), start, fieldWidth)
    }

    override fun setMiddleNamePadding(start: Int, fieldWidth: Int) {
        binding.middleNameInput.setFieldPadding(requireContext(), start, fieldWidth)
    }

    override fun setLastNamePadding(start: Int, fieldWidth: Int) {
        binding.lastNameInput.setFieldPadding(requireContext(), start, fieldWidth)
    }
}
