/*
 * Runs the screen where a user picks or types an amount for a cardless ATM withdrawal, acting as
 * the view that the presenter drives. Amount buttons, typed text, the next button, the
 * confirmation dialog and the recipient-details activity result are all forwarded to the
 * presenter. The presenter answers through view callbacks such as showPredefinedAmounts,
 * showInputError, showPaymentConfirmation, openRecipientDetails and navigateToSummary. Navigation
 * arguments supply the withdrawal type and usage, and the presenter is disposed when the view is
 * destroyed.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentCardlessWithdrawalBinding
import com.jalmevex.mobile.domain.addons.cardlesswithdrawal.CardlessWithdrawalSummaryModel
import com.jalmevex.mobile.domain.payments.PaymentModel
import com.jalmevex.mobile.ui.base.activitywithfragment.ActivityWithFragment
import unnamed.TopBarActivityContract
import com.jalmevex.mobile.ui.bills.PaymentType
import com.jalmevex.mobile.ui.bills.confirmation.PaymentConfirmationDialog
import com.jalmevex.mobile.ui.depositwithdraw.CardlessWithdrawalType
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.WithdrawalRecipientDetailsActivity
import com.google.android.flexbox.FlexboxLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import unnamed.ActionCardlessWithdrawalToSummary
import unnamed.BaseConfirmationFragment
import unnamed.CardlessWithdrawalFragmentArgs
import unnamed.CardlessWithdrawalNonCustomerResult
import unnamed.CardlessWithdrawalAmountView
import unnamed.CurrencyFormatter
import unnamed.clearInput
import unnamed.decimalSeparator
import unnamed.ManagedScreen
import unnamed.TopBarConfigurator
import unnamed.applyBulletSpan
import unnamed.dimenPixels
import unnamed.fragmentLazy
import unnamed.hideView
import unnamed.setButtonAccessibility
import unnamed.setThrottledClickListener
import unnamed.showView
import unnamed.textsFromResources

/**
 * The view contract for the presenter, whose confirmation dialog reports back through onConfirm
 * because the fragment also implements PaymentConfirmationDialog.Listener.
 */
class CardlessWithdrawalFragment :
    BaseConfirmationFragment<FragmentCardlessWithdrawalBinding>(
        FragmentCardlessWithdrawalBinding::inflate
    ),
    CardlessWithdrawalAmountView,
    PaymentConfirmationDialog.Listener{

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * The presenter receives this fragment as its view, and its injection is tied to the
     * fragment's lifecycle scope.
     */
    private val presenter: CardlessWithdrawalPresenter by lifecycleScope.inject { parametersOf(this) }
    private val navigationController: NavController by fragmentLazy { findNavController() }
    private val shareLauncher: ManagedScreen by lifecycleScope.inject()
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    /**
     * Screen width in pixels, divided by four in showPredefinedAmounts to size each amount button.
     */
    private val screenWidth: Int by inject(named("SCREEN_WIDTH"))
    private val amountFormatter: CurrencyFormatter by inject()

    /**
     * Pixel sizes are read lazily because requireContext only works once the fragment is attached.
     */
    private val amountButtonHeight: Int by fragmentLazy { requireContext().dimenPixels(R.dimen.dp_56).toInt() }
    private val amountsMargin: Int by fragmentLazy { requireContext().dimenPixels(R.dimen.dp_16).toInt() }

    private val navArgs: CardlessWithdrawalFragmentArgs by navArgs()
    /**
     * Comes from the navigation arguments, so it is fixed for the life of this fragment.
     */
    override val withdrawalType: CardlessWithdrawalType by fragmentLazy { getWithdrawalArgs().withdrawalType }



    override fun shareScreen() {
        shareLauncher.launchTarget(requireActivity(), "Cardless Withdrawal")
    }

    override fun openInstructions() {
        val context = requireContext()
        val intent = ActivityWithFragment.createIntent(context, R.navigation.nav_cardless_withdrawal_instructions)
        startActivity(intent)
    }

    override fun initTopBar() {
        topBarConfigurator.showTitle(getString(R.string.deposit_withdrawal_cardless_withdrawal_title))
        // The back arrow pops this navigation graph instead of finishing the hosting activity.
        topBarConfigurator.activity.topBar.setBackButtonAction {
            navigationController.popBackStack()
        }
        (activity as TopBarActivityContract).showBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val builder = SpannableStringBuilder()
        val reminders = textsFromResources(
            resources,
            R.string.cardless_withdrawal_reminders_1,
            R.string.cardless_withdrawal_reminders_2,
            R.string.cardless_withdrawal_reminders_3
        )
        // Each reminder is appended with its own BulletSpan, and applyBulletSpan also receives the
        // index and total count.
        reminders.forEachIndexed { idx, it ->
            builder.append(it, BulletSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.applyBulletSpan(idx, reminders.size)
        }
        binding.remindersLabel.text = builder
        binding.openInstructionButton.setThrottledClickListener { openInstructions() }
        binding.openInstructionButton.setButtonAccessibility()
        binding.nextButton.setThrottledClickListener { presenter.onNextClicked() }
        // Every text change is sent to the presenter, which decides whether to show an error or
        // accept the amount.
        binding.amountInput.addAfterChangeListener { presenter.onAmountTextChanged(it) }
        binding.amountInput.setHelperText(getString(R.string.cardless_withdrawal_input_helper_text))
        // Requests the preset amounts, which the presenter returns by calling
        // showPredefinedAmounts.
        presenter.showAmountOptions()
    }

    /**
     * Restores the helper text after clearing, because showInputError turns helper text off.
     */
    override fun resetInputField() {
        binding.amountInput.clearInput()
        binding.amountInput.setHelperText(getString(R.string.cardless_withdrawal_input_helper_text))
    }

    override fun navigateToSummary(summaryModel: CardlessWithdrawalSummaryModel) {
        navigationController.navigate(
            ActionCardlessWithdrawalToSummary(getWithdrawalArgs().cardlessWithdrawalUsage, summaryModel)
        )
    }

    /**
     * Shows the helper string as the error and disables helper text, so the same message does not
     * appear twice.
     */
    override fun showInputError() {
        binding.amountInput.setError(getString(R.string.cardless_withdrawal_input_helper_text))
        binding.amountInput.inputLayout.isHelperTextEnabled = false
    }


    /**
     * Passes the chosen amount as the "AMOUNT" extra; the recipient screen's answer comes back in
     * onActivityResult.
     */
    override fun openRecipientDetails(amount: Int) {
        val context = requireContext()
        val intent = Intent(context, WithdrawalRecipientDetailsActivity::class.java)
        intent.putExtra("AMOUNT", amount)
        // 8000 is the request code matched in onActivityResult
        @Suppress("DEPRECATION")
        startActivityForResult(intent, 8000)
    }

    override fun goBack() {
        navigationController.popBackStack()
    }

    override fun showProgress() {
        binding.progressView.showView()
    }

    override fun hideProgress() {
        binding.progressView.hideView()
    }

    override fun getResultHandler(): CardlessWithdrawalPresenter {
        return presenter
    }

    override fun onDestroyView() {
        // Disposes the presenter before the view goes away, so it stops calling into a destroyed
        // binding.
        presenter.dispose()
        super.onDestroyView()
    }

    override fun onLoginRefreshed() {
    }

    override fun onConfirm() {
        // Passes true only when the navigation usage is QR; any other usage takes the non-QR path.
        presenter.performCustomerWithdrawal(getWithdrawalArgs().cardlessWithdrawalUsage == CardlessWithdrawalUsage.QR)
    }

    override fun showPredefinedAmounts(predefinedAmounts: List<Int>) {
        // Clears earlier buttons so that repeated calls replace the list instead of appending to
        // it.
        binding.amountsLayout.removeAllViews()
        predefinedAmounts.mapIndexed { position, amount ->
            val amountButton = Button(context, null, 0, R.style.Button_Secondary)
            // Cuts everything from the decimal separator onward, so "1,000.00" with separator "."
            // becomes "1,000".
            var amountString = amountFormatter.formatCurrency(amount.toDouble())
            amountString = amountString.removeRange(
                amountString.indexOf(amountFormatter.decimalSeparator()),
                amountString.length
            )
            amountButton.text = amountString
            // Four buttons per row: outer edges get the full margin, inner edges half of it
            val layoutParams = FlexboxLayout.LayoutParams(
                screenWidth / 4 - (amountsMargin / (if (position % 4 == 0) 1 else 2) +
                        amountsMargin / (if (position % 4 == 3) 1 else 2)),
                amountButtonHeight
            )
            // The margins match the amounts subtracted from the width, so each slot fills
            // screenWidth / 4. For example, with width 1080 and margin 48, position 0 gets left 48
            // and right 24, giving a width of 198. Position 1 gets 24 on both sides, giving a
            // width of 222, and each slot totals 270.
            layoutParams.setMargins(
                amountsMargin / (if (position % 4 == 0) 1 else 2),
                amountsMargin,
                amountsMargin / (if (position % 4 == 3) 1 else 2),
                0
            )
            amountButton.layoutParams = layoutParams
            // Each button sends its own preset amount to the presenter.
            amountButton.setThrottledClickListener { presenter.onAmountChanged(amount) }
            amountButton
        }.forEach { binding.amountsLayout.addView(it) }
    }

    override fun showPaymentConfirmation(paymentModel: PaymentModel) {
        val dialog = PaymentConfirmationDialog()
        // The dialog reads the payment model and the CARDLESS_WITHDRAWAL type from these argument
        // keys.
        dialog.arguments = bundleOf(
            "EXTRA_PAYMENT_MODEL" to paymentModel,
            "EXTRA_PAYMENT_TYPE" to PaymentType.CARDLESS_WITHDRAWAL
        )
        dialog.show(childFragmentManager, PaymentConfirmationDialog::class.java.name)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Acts only on a successful result for the request code used in openRecipientDetails, so
        // cancelled or unrelated results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 8000) {
            val result: CardlessWithdrawalNonCustomerResult =
                requireNotNull(data?.getParcelableExtra<CardlessWithdrawalNonCustomerResult>("RESULT"))
            presenter.onRecipientDataCollected(result)
        }
        // The superclass is always called, including for results this fragment ignores.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Also backs the lazy withdrawalType and the usage values read in navigateToSummary and
     * onConfirm.
     */
    fun getWithdrawalArgs(): CardlessWithdrawalFragmentArgs = navArgs
}
