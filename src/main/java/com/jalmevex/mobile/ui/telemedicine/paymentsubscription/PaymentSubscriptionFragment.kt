/*
 * Shows the telemedicine payment-interval step, where the user picks a monthly or quarterly plan
 * and sees the payment terms for that choice. The fragment is the view for an injected presenter:
 * it asks the presenter for interval amounts and passes plan selections and continue taps on to
 * it. Its view overrides fill the amount labels, build the terms description, move to the next
 * screen or open a link. Plan data such as the terms URL is read from a view model shared with the
 * host activity. Setup in onViewCreated selects the monthly plan before the buttons are wired.
 */
package com.jalmevex.mobile.ui.telemedicine.paymentsubscription

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentPaymentSubscriptionBinding
import com.jalmevex.mobile.domain.telemedicine.TelemedicinePaymentType
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import com.jalmevex.networkingmodel.telemedicine.PaymentInterval
import java.util.Locale
import org.joda.time.LocalDate
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewContract
import unnamed.PaymentIntervalContract
import unnamed.TelemedicinePaymentView
import unnamed.TelemedicineSummaryViewModel
import unnamed.TopBarConfigurator
import unnamed.formatString
import unnamed.lifecycleAwareLazy
import unnamed.linkifyText
import unnamed.setDebouncedClickListener

class PaymentSubscriptionFragment : TelemedicinePaymentView,
    BindingFragment<FragmentPaymentSubscriptionBinding>(FragmentPaymentSubscriptionBinding::inflate) {
    /**
     * Scoped to the host activity, so the same instance is seen by the other fragments of that
     * activity.
     */
    private val viewModel: TelemedicineSummaryViewModel by activityViewModels()
    /**
     * The presenter is scoped to this fragment's lifecycle and receives this fragment as its view.
     */
    private val presenter: PaymentIntervalContract by lifecycleScope.inject { parametersOf(this) }
    private val navController: NavController by lifecycleAwareLazy { findNavController() }
    /**
     * Built with the host activity, whose secondary toolbar receives the back action below.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val analytics by lifecycleScope.inject<BaseViewContract>()

    override val telemedicineState: TelemedicineSummaryViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.launchTarget(requireActivity(), "Telemedicine - Payment Subscription")

        binding.apply {
            val defaultPlan = TelemedicinePaymentType.MONTHLY
            // Sets the monthly plan before any tap, so the radio buttons and description start in
            // a consistent state.
            selectPaymentType(this, defaultPlan)
            fragmentIndicator.setProgress(2)

            presenter.showAmounts()

            monthlyButton.setDebouncedClickListener {
                selectPaymentType(this, TelemedicinePaymentType.MONTHLY)
            }

            quarterlyButton.setDebouncedClickListener {
                selectPaymentType(this, TelemedicinePaymentType.QUARTERLY)
            }

            submitButton.setDebouncedClickListener {
                presenter.onContinueClicked()
            }

            informationSubtitleLabel.text = getString(R.string.telemedicine_choose_payment_type)
            (topBarConfigurator).apply {
                setTitle(getString(R.string.telemedicine_additional_header_title))
                // Back on the secondary toolbar pops this fragment's navigation back stack.
                hostActivity.secondaryToolbar.setBackButtonAction {
                    navController.navigateUp()
                }
            }

            // Submits the monthly amount again after amounts were requested and the top bar was
            // configured, repeating the submission already made by the default selection.
            presenter.submitPayment(
                presenter.getAmountForInterval(PaymentInterval.MONTHLY),
                defaultPlan
            )

        }
    }

    /**
     * Only fills labels; the monthly label takes the first argument and the annual label the
     * second.
     */
    override fun navigateToPayment(monthlyPrice: String, annuallyPrice: String) {
        binding.apply {
            annuallyAmountLabel.text = annuallyPrice
            monthlyAmountLabel.text = monthlyPrice
        }
    }

    /**
     * Rebuilds the payment description for the given amount and plan each time it is called.
     */
    override fun submitPayment(
        amount: String,
        telemedicinePaymentType: TelemedicinePaymentType
    ) {

        binding.apply {
            // Without this movement method, clickable spans in the label would not react to taps.
            paymentDescriptionLabel.movementMethod = LinkMovementMethod.getInstance()
            val resources = paymentDescriptionLabel.resources
            // Today's date is formatted in US English as abbreviated month, two-digit day and
            // four-digit year, regardless of device locale; the plan model is force-unwrapped, so
            // a missing model throws NullPointerException.
            val formated = resources.formatString(
                R.string.insurance_payment_desc,
                LocalDate.now().toString("MMM dd, yyyy", Locale.US),
                amount,
                when (telemedicinePaymentType) {
                    // Any payment type other than monthly or quarterly leaves the interval word
                    // empty.
                    TelemedicinePaymentType.MONTHLY -> getString(R.string.month)
                    TelemedicinePaymentType.QUARTERLY -> getString(R.string.interval_quarter)
                    else -> ""
                },
                telemedicineState.telemedicinePlanModel!!.termsAndConditionsUrl
            )
            paymentDescriptionLabel.text = formated
            val spannable = SpannableString.valueOf(paymentDescriptionLabel.text)
            // Makes the terms phrase inside the description clickable and routes taps to
            // presenter.openSupportLink.
            spannable.linkifyText(
                requireContext(),
                getString(R.string.settings_terms),
                presenter::openSupportLink
            )
        }
    }

    override fun showProgress() {
        // Moves on to the family members screen through the navigation action, without passing
        // arguments.
        navController.navigate(R.id.action_telemedicinePaymentSubscriptionFragment_to_familyMembersFragment)
    }

    /**
     * Opens the given address with whichever app handles ACTION_VIEW; startActivity throws if no
     * app can handle it.
     */
    override fun showErrorMessage(termsSite: String) {
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(termsSite)
        }.also(::startActivity)
    }

    // Marks the chosen plan in the form and passes its price on to the presenter.
    private fun selectPaymentType(
        binding: FragmentPaymentSubscriptionBinding,
        reason: TelemedicinePaymentType
    ) {
        // Every type other than MONTHLY is priced with the quarterly interval.
        val priceTag = if (reason == TelemedicinePaymentType.MONTHLY) {
            presenter.getAmountForInterval(PaymentInterval.MONTHLY)
        } else {
            presenter.getAmountForInterval(PaymentInterval.QUARTERLY)
        }
        binding.apply {
            // For QUARTERLY, the quarterly button is selected and its radio checked while both
            // monthly controls are cleared; a type that is neither leaves all four off.
            monthlyButton.isSelected = reason == TelemedicinePaymentType.MONTHLY
            quarterlyButton.isSelected = reason == TelemedicinePaymentType.QUARTERLY
            monthlyRadioButton.isChecked = reason == TelemedicinePaymentType.MONTHLY
            quarterlyRadioButton.isChecked = reason == TelemedicinePaymentType.QUARTERLY
        }
        presenter.submitPayment(priceTag, reason)
    }
}
