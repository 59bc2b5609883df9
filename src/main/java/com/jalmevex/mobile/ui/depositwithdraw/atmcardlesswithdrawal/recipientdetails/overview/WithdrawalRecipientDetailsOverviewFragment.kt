/*
 * Shows a recipient's name, address, contact details and amount to send, together with a fee, in
 * the overview layout. It can also hand a CardlessWithdrawalNonCustomerResult back to the host
 * activity as RESULT_OK and then finish that activity. The recipient data comes from a
 * BorrowerProfile view model scoped to the activity, and the presenter is injected with this
 * fragment as its view. Presenter calls follow the lifecycle: showLoading when the view is
 * created, and showError on each pause. A bottom-padding subscription is added on every resume and
 * cleared on pause and on view destruction.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.overview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentWithdrawalRecipientOverviewDetailsBinding
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.BorrowerProfile
import unnamed.CardlessWithdrawalNonCustomerResult
import unnamed.CurrencyFormatter
import unnamed.IndicatorPresenter
import unnamed.ManagedScreen
import unnamed.StepNavigationCallbacks
import unnamed.ScreenView2
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.WithdrawalRecipientDetailsOverviewView
import unnamed.addBottomPadding
import unnamed.hide
import unnamed.indicator
import unnamed.showIndicatorText
import unnamed.show
import unnamed.viewAware
import unnamed.retrySignal

/**
 * Binding creation goes through OverviewDetailsBindingInflater.inflate, so a layout that lacks any
 * required view fails with its resource name when the fragment inflates.
 */
class WithdrawalRecipientDetailsOverviewFragment : BaseSnackbarFragment<FragmentWithdrawalRecipientOverviewDetailsBinding>(
    OverviewDetailsBindingInflater::inflate
), StepNavigationCallbacks, WithdrawalRecipientDetailsOverviewView {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val navController by viewAware { this.findNavController() }
    /**
     * Koin's inject is lazy, so requireActivity runs only on first access and throws
     * IllegalStateException if the fragment is detached at that moment.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val presenter: ScreenView2 by lifecycleScope.inject { parametersOf(this) }
    private val amountFormatter by inject<CurrencyFormatter>()
    /**
     * clear rather than dispose is used on this composite, so it stays usable and the next
     * onResume can add a fresh subscription.
     */
    private val disposables = CompositeDisposable()
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val analyticsTracker by lifecycleScope.inject<ManagedScreen>()

    /**
     * activityViewModels returns the instance held by the host activity, so every fragment of that
     * activity sees the same recipient data.
     */
    private val recipientViewModel: BorrowerProfile by activityViewModels()

    override val recipientDataStore: BorrowerProfile
        get() = recipientViewModel

    override fun onResume() {
        super.onResume()
        // The indicator is reset and its text cleared on every resume, not just the first one.
        indicatorConfigurator.indicator.resetIndicator()
        indicatorConfigurator.indicator.showIndicatorText(null)
        topBarConfigurator.setTitle(getString(R.string.withdrawal_recipient_overview_title))

        // The cast requires the host activity to implement SettingsView, or it throws
        // ClassCastException. Each retrySignal value becomes bottom padding on the scroll view.
        // The subscription stays in disposables until onPause clears it.
        disposables.add((requireActivity() as SettingsView).retrySignal.subscribe {
            binding.overViewScrollView.addBottomPadding(it)
        })
    }

    override fun onPause() {
        // showError reaches the presenter before the subscription is cleared and before the base
        // class pauses.
        presenter.showError()
        disposables.clear()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.showLoading()
    }

    override fun showFee(amount: Double) {
        binding.transactionFeeTextLabel.text = amountFormatter.formatCurrency(amount)
    }

    override fun showProgress() {
        binding.progressView.show()
    }

    override fun hideProgress() {
        binding.progressView.hide()
    }

    override fun showAmount(amount: Double) {
        binding.amountTextLabel.text = amountFormatter.formatCurrency(amount)
    }

    override fun onLaunchTarget() {
        analyticsTracker.launchTarget(requireActivity(), "Withdrawal Recipient Details Overview")
    }

    override fun onLoginRefreshed() {
        // This repeats the pair of presenter calls made in onPause and onViewCreated, in the same
        // order.
        presenter.showError()
        presenter.showLoading()
    }

    override fun onNext() {
        navController.navigateUp()
    }

    /**
     * This returns whatever presenter.showContent returns.
     */
    override fun onPrevious() = presenter.showContent()

    override fun finishWithResult(result: CardlessWithdrawalNonCustomerResult) {
        val data = Intent().apply {
            // Under the key "RESULT", the extra resolves to the Parcelable or Serializable
            // overload of putExtra, depending on the result type.
            putExtra("RESULT", result)
        }
        val activity = requireActivity()
        // setResult must come before finish so that the result is set when the activity closes.
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }

    override fun showRecipient(recipientDataStore: BorrowerProfile) {
        with(binding) {
            // A blank middle name is left out, so first "F", middle "" and last "L" give "F L",
            // while middle "M" gives "F M L".
            recipientFullNameTextInput.text = StringBuilder(recipientDataStore.firstName).apply {
                if (!recipientDataStore.middleName.isBlank()) {
                    append(" ${recipientDataStore.middleName}")
                }
                append(" ${recipientDataStore.lastName}")
            }.toString()
            // The address parts are joined without blank checks, so an empty barangay produces
            // "street, , city".
            recipientAddressTextLabel.text =
                "${recipientDataStore.street}, ${recipientDataStore.barangay}, ${recipientDataStore.city}"
            // A non-blank email is put on its own line after the mobile number, preceded by a
            // single space.
            recipientContactInfoTextLabel.text = StringBuilder(recipientDataStore.mobileNumber).apply {
                if (!recipientDataStore.email.isBlank()) {
                    append("\n ${recipientDataStore.email}")
                }
            }.toString()
            // The amount is converted to Double so it can use the same formatter as the fee and
            // the total.
            amountToSendTextLabel.text = amountFormatter.formatCurrency(recipientDataStore.amount.toDouble())
        }
    }

    override fun onDestroyView() {
        // Since onPause normally empties the composite first, clearing again here only has an
        // effect on subscriptions still present.
        disposables.clear()
        super.onDestroyView()
    }
}
