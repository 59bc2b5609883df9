/*
 * A screen where the user enters an amount for a deposit or withdrawal, acting as a passive view
 * that forwards input to an injected presenter and renders whatever the presenter calls back with.
 * Text changes go to presenter.showText, submit taps go to presenter.onRetry, and onViewCreated
 * starts the presenter. The presenter in turn drives field errors, the merchant tile, reminders
 * and navigation to the summary screen. The operation type comes from the host activity's intent,
 * the partner code from navigation arguments, and the chosen merchant is written into an
 * activity-scoped view model.
 */
package com.jalmevex.mobile.ui.depositwithdraw.amount

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentOperationAmountBinding
import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseConfirmationFragment
import unnamed.DepositWithdrawArgs
import unnamed.TopBarActivityContract
import unnamed.ManagedScreen
import unnamed.MerchantTileModel
import unnamed.OperationAmountView
import unnamed.OperationSummary
import unnamed.PartnerCodeArgs
import unnamed.PresenterActions
import unnamed.StringArgs
import unnamed.TopBarConfigurator
import unnamed.applyBulletSpan
import unnamed.clear
import unnamed.error
import unnamed.fragmentLazy
import unnamed.resolveStrings
import unnamed.throttledClickListener

class OperationAmountFragment :
        BaseConfirmationFragment<FragmentOperationAmountBinding>(FragmentOperationAmountBinding::inflate), OperationAmountView {

    /**
     * Resolved from the lifecycle scope with this fragment as its parameter, so the presenter can
     * call back into the OperationAmountView methods below.
     */
    private val presenter: PresenterActions by lifecycleScope.inject { parametersOf(this) }

    /**
     * The base class gets the presenter as the handler for confirmation results.
     */
    override fun getResultHandler() = presenter

    private val navigationController by fragmentLazy { findNavController() }
    private val managedScreen: ManagedScreen by lifecycleScope.inject()

    private val navArgs: PartnerCodeArgs by navArgs()

    /**
     * Scoped to the activity, so values written to its state, such as EXTRA_MERCHANT, outlive this
     * fragment and are visible to other fragments of the same activity.
     */
    override val viewModel: DepositWithdrawArgs by activityViewModels()

    override val partnerCode: String? by fragmentLazy { navArgs.partnerCode }

    /**
     * The cast throws if the extra is absent or holds another type, since null cannot become a
     * non-null OperationType.
     */
    override val operationType: OperationType by fragmentLazy {
        requireActivity().intent.extras?.getSerializable("EXTRA_OPERATION_TYPE") as OperationType
    }

    /**
     * Nothing happens on login refresh.
     */
    override fun onLoginRefreshed() {}

    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }

    private val topBarActivity: TopBarActivityContract by fragmentLazy {
        // The host activity must implement TopBarActivityContract, or the first call to showWelcome or
        // showHome fails here.
        activity as? TopBarActivityContract
                ?: error("${activity?.localClassName} is not TopBarActivity")
    }

    val navController: NavController
        get() = navigationController

    private val picasso: Picasso by inject()

    override fun clearAmount() {
        binding.amountInput.clear()
    }

    override fun showSummary(summary: OperationSummary) {
        navController.navigate(
                R.id.action_amountFragment_to_operationSummary,
                bundleOf("EXTRA_OPERATION_SUMMARY" to summary),
                null
        )
    }

    override fun updateAmountText() {
        binding.amountInput.clearError()
    }

    /**
     * With a logo URL, Picasso loads it and the initial is hidden. Without one, the image turns
     * invisible but keeps its space, and the initial shows the first character of the name, e.g.
     * "Acme" gives "A". A null merchant or empty name leaves both labels empty.
     */
    override fun showMerchant(merchant: MerchantTileModel?) {
        merchant?.merchantLogoUrl?.let {
            picasso.load(it).into(binding.image)
        }
        binding.image.isInvisible = (merchant?.merchantLogoUrl == null)
        binding.logoInitial.isGone = (merchant?.merchantLogoUrl != null)
        binding.logoInitial.text = merchant?.name?.firstOrNull()?.toString().orEmpty()
        binding.partnerNameLabel.text = merchant?.name
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached before presenter.onStart, so the presenter starts with the input
        // already wired to it.
        binding.amountInput.addAfterChangeListener { presenter.showText(it)}
        binding.submitButton.throttledClickListener { presenter.onRetry() }
        presenter.onStart()
    }

    override fun navigateBack() {
        navController.navigateUp()
    }

    override fun showWelcome() {
        topBarActivity.showWelcome()
    }

    override fun showHome() {
        topBarActivity.showHome()
    }

    /**
     * The min and max values arrive preformatted and are inserted into the localized message
     * template.
     */
    override fun showAmountTooLow(min: String) {
        binding.amountInput.error = getString(R.string.deposit_withdraw_amount_too_low_error, min)
    }

    override fun showAmountTooMuch(max: String) {
        binding.amountInput.error = getString(R.string.deposit_withdraw_amount_too_much_error, max)
    }

    /**
     * These variants prefer a message supplied by the presenter and fall back to a local string
     * only when it is null.
     */
    override fun showAmountTooLowGeneric(s: String?) {
        binding.amountInput.error = s?: getString(R.string.deposit_withdraw_amount_too_low_generic_error)
    }

    override fun showAmountTooMuchGeneric(s: String?) {
        binding.amountInput.error = s?: getString(R.string.deposit_withdraw_amount_too_much_generic_error)
    }

    override fun launchAmountTarget() {
        managedScreen.launchTarget(requireActivity(),"Operation Amount")
    }

    override fun onMerchantSelected(merchantTileModel: MerchantTileModel) {
        viewModel.state["EXTRA_MERCHANT"] = merchantTileModel
    }

    override fun showReminders(operationType: OperationType, minimumAmount: String) {
        val reminders = SpannableStringBuilder()
        // The when is used as a value, so it must cover every OperationType. Each branch yields
        // three lines, and only the first takes minimumAmount as a format argument.
        val reminderLines = when (operationType) {
            OperationType.DEPOSIT -> {
                resolveStrings(
                        resources,
                        StringArgs(R.string.deposit_withdrawal_deposit_reminders_1, listOf(minimumAmount)),
                        R.string.deposit_withdrawal_deposit_reminders_2,
                        R.string.deposit_withdrawal_deposit_reminders_3
                )
            }
            OperationType.WITHDRAW -> {
                resolveStrings(
                        resources,
                        StringArgs(R.string.deposit_withdrawal_withdrawal_reminders_1, listOf(minimumAmount)),
                        R.string.deposit_withdrawal_withdrawal_reminders_2,
                        R.string.deposit_withdrawal_withdrawal_reminders_3
                )
            }
        }
        // Each reminder line is appended as a bullet point
        reminderLines.forEachIndexed { index, charSequence ->
            reminders
                    .append(charSequence, BulletSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .applyBulletSpan(index, reminderLines.size)
        }

        binding.remindersLabel.text = reminders
    }

    /**
     * Same fallback rule: the presenter's message wins, otherwise a local default is used.
     */
    override fun showIntervalError(s: String?) {
        binding.amountInput.error = s ?: getString(R.string.deposit_withdraw_interval_error)
    }

    override fun showOperationHoursError(s: String?) {
        binding.amountInput.error = s ?: getString(R.string.deposit_withdraw_operation_hours_error)
    }

    override fun showMaximumBalanceError(s: String?) {
        binding.amountInput.error = s ?: getString(R.string.deposit_withdraw_maximum_balance_error)
    }

    override fun showInsufficientFundsError(s: String?) {
        binding.amountInput.error = s ?: getString(R.string.deposit_withdraw_insufficient_funds_error)
    }

    override fun showDailyQuotaError(s: String?) {
        binding.amountInput.error = s ?: getString(R.string.deposit_withdraw_daily_quota_error)
    }

    /**
     * Inside apply, this is the configurator, so the fragment's navController needs the qualified
     * this. The back action is set before configure runs, and it pops the navigation back stack.
     */
    override fun onLifecycleCreate() {
        topBarConfigurator.apply {
            host.topBar.setBackButtonAction { this@OperationAmountFragment.navController.popBackStack() }
            configure()
        }
    }
    /**
     * The presenter is stopped before the base class handles onStop.
     */
    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }
}
