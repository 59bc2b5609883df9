/*
 * Runs the recipient address step of the cardless ATM withdrawal flow: the street, barangay and
 * city inputs pass each change to the presenter. The presenter answers through the
 * SearchFiltersView callbacks to show progress, fill the city dropdown, clear errors, move focus
 * or navigate. The activity-scoped view model is exposed as filters, so fragments of the same
 * activity share it. Subscriptions live in two composites: one spans onResume to onPause, the
 * other onViewCreated to onDestroyView.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.address

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import io.reactivex.disposables.CompositeDisposable
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.BorrowerProfile
import unnamed.FocusedChildScroller
import unnamed.IndicatorPresenter
import unnamed.LoginFormView
import unnamed.ManagedScreen
import unnamed.StepNavigationCallbacks
import unnamed.ScrollToViewRunnable
import unnamed.SearchFiltersView
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.CriteriaFilter
import unnamed.GeoLocation
import unnamed.FragmentWithdrawalRecipientAddressDetailsBinding
import unnamed.addBottomPadding
import unnamed.fragmentLazy
import unnamed.moveFocusTo
import unnamed.setGone
import unnamed.setVisible
import unnamed.retrySignal
import unnamed.clickSubject
import unnamed.setProgress

class WithdrawalRecipientAddressDetailsFragment :
    BaseSnackbarFragment<FragmentWithdrawalRecipientAddressDetailsBinding>(FragmentWithdrawalRecipientAddressDetailsBinding::inflate),
    StepNavigationCallbacks,
    SearchFiltersView {

    /**
     * Both configurators receive the host activity as an injection parameter; onResume uses them
     * to set the step indicator and the title.
     */
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val navController: NavController by fragmentLazy { findNavController() }

    /**
     * Passed to setProgress on every resume, so the indicator shows this step again after the user
     * returns from another screen.
     */
    private val stepIndex = 1

    private val viewModel: BorrowerProfile by activityViewModels()
    /**
     * The presenter receives this fragment as its parameter, so it can call back into the view
     * methods below.
     */
    private val presenter: LoginFormView by lifecycleScope.inject { parametersOf(this) }

    override val filters: BorrowerProfile get() = viewModel

    /**
     * Holds subscriptions made in onViewCreated and is cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds the subscription made in onResume and is cleared in onPause.
     */
    private val keyboardDisposables = CompositeDisposable()

    private val analyticsTracker: ManagedScreen by lifecycleScope.inject()

    override fun onResume() {
        super.onResume()
        indicatorConfigurator.indicatorContainer.setProgress(stepIndex)
        topBarConfigurator.setTitle(getString(R.string.cardless_withdrawal_recipient_details_title))

        // The host activity must implement SettingsView, or this cast throws. Every emitted height
        // is added as bottom padding on the scroll view, and this subscription lasts until
        // onPause clears it.
        keyboardDisposables.add(
            (requireActivity() as SettingsView).retrySignal
                .subscribe { height -> binding.addressScrollView.addBottomPadding(height) }
        )
    }

    override fun onPause() {
        // clear() rather than dispose() keeps the composite usable, so the next onResume can add a
        // fresh subscription.
        keyboardDisposables.clear()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            streetInput.addAfterChangeListener { presenter.onStreetChanged(it) }
            barangayInput.addAfterChangeListener { presenter.onBarangayChanged(it) }
            // A null item passes null to onCitySelected; an item that is not a CriteriaFilter
            // would throw a ClassCastException.
            cityInput.onDropdownItemClickedListener = { presenter.onCitySelected((it as CriteriaFilter<*>?)?.searchCriteria) }

            // The city dropdown is left out, so only the two text fields scroll into view on
            // focus.
            val inputFields = arrayOf(streetInput, barangayInput)

            // Scrolls a focused field into view
            inputFields.forEach { it.addOnFocusChangeListener { addressScrollView.post(ScrollToViewRunnable(it, this@WithdrawalRecipientAddressDetailsFragment)) } }

            disposables.add(
                (requireActivity() as SettingsView).clickSubject
                    .subscribe(FocusedChildScroller(this@WithdrawalRecipientAddressDetailsFragment)),
            )
        }

        // Called after all listeners are attached, so input events and presenter callbacks find
        // the binding ready.
        presenter.onCreate()
    }

    override fun showProgress() = binding.progressView.setVisible()
    override fun hideProgress() = binding.progressView.setGone()

    override fun showFilterList(cities: List<CriteriaFilter<GeoLocation>>) = binding.cityInput.setItems(cities)
    override fun clearSelection() = analyticsTracker.launchTarget(requireActivity(), "Withdrawal Recipient Address Details")
    /**
     * Clears the error state on all three fields at once.
     */
    override fun hideFilters() = listOf(binding.streetInput, binding.barangayInput, binding.cityInput).forEach { it.clearError() }

    /**
     * Runs the same pair of presenter calls as view teardown followed by view creation.
     */
    override fun onLoginRefreshed() {
        presenter.onResume()
        presenter.onCreate()
    }

    override fun onPrevious() = presenter.onPause()

    override fun showFilterError() = binding.cityInput.moveFocusTo(requireContext())

    override fun showNoFilterResults() = binding.streetInput.moveFocusTo(requireContext())
    override fun showSearchResults() = binding.barangayInput.moveFocusTo(requireContext())

    override fun showSelectionCleared() =
        navController.navigate(R.id.action_withdrawalRecipientAddressDetailsFragment_to_withdrawalRecipientContactDetailsFragment, Bundle())

    override fun onNext() {
        navController.navigateUp()
    }

    override fun onDestroyView() {
        disposables.clear()
        // Runs before super.onDestroyView, while the binding is still available to any callback.
        presenter.onResume()
        super.onDestroyView()
    }

    companion object {
        const val defaultRequestCode = 0
    }
}
