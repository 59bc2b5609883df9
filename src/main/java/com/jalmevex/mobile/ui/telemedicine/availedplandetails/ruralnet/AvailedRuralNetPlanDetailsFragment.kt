/*
 * Shows the details of a plan the user has already taken, reading the plan from the
 * activity-scoped view model whenever the injected presenter calls back through PlanView.
 * onViewCreated logs the screen, asks the presenter to load, and routes the cancel, terms and
 * reminders taps to it. The presenter then answers through the overridden callbacks, which fill
 * the views, open the terms link, navigate, or open the cancel dialog. A confirmed cancel comes
 * back through onCancelConfirmed and goes to presenter.cancelPlan. The callbacks read the shared
 * models with !!, so those models must be set before the callbacks fire.
 */
package com.jalmevex.mobile.ui.telemedicine.availedplandetails.ruralnet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentAvailedRuralnetPlanDetailsBinding
import com.jalmevex.mobile.ui.telemedicine.canceldialog.TelemedicineCancelDialog
import com.jalmevex.networkingmodel.telemedicine.PaymentIntervalType
import com.jalmevex.networkingmodel.telemedicine.TelemedicineStatus
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.ActivityActionHandler
import unnamed.BaseSnackbarFragment
import unnamed.DepositInstructionAdapter
import unnamed.PlanView
import unnamed.InstructionItem2
import unnamed.StatusView
import unnamed.TelemedicineSummaryViewModel
import unnamed.TopBarConfigurator
import unnamed.hide
import unnamed.lifecycleLazy
import unnamed.setDebouncedClickListener
import unnamed.show
import unnamed.underline

class AvailedRuralNetPlanDetailsFragment :
    BaseSnackbarFragment<FragmentAvailedRuralnetPlanDetailsBinding>(
        FragmentAvailedRuralnetPlanDetailsBinding::inflate
    ), PlanView, TelemedicineCancelDialog.TelemedicineCancelDialogListener {

    private val navController by lifecycleLazy {
        findNavController()
    }

    /**
     * Shared with the host activity, so plan models stored by earlier screens in the same activity
     * can be read here.
     */
    override val _presenter: TelemedicineSummaryViewModel by activityViewModels()
    /**
     * Koin builds the presenter with this fragment as its parameter, so its results come back to
     * the PlanView overrides below.
     */
    private val presenter: StatusView by lifecycleScope.inject { parametersOf(this) }
    private val tracker: ActivityActionHandler by lifecycleScope.inject()
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val instructionAdapter: DepositInstructionAdapter by lifecycleScope.inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.launchTarget(requireActivity(), "Telemedicine - Availed Plan Details")

        // Loading starts before the listeners are wired, and the results arrive later through
        // showAvailedPlanDetails and the other callbacks.
        presenter.loadPlanDetails()

        binding.run {
            this.cancelTelemedicineButton.setDebouncedClickListener {
                presenter.onCancelClicked()
            }

            this.openTermsButton.setDebouncedClickListener {
                presenter.onOpenTermsClicked()
            }

            this.otherRemindersLabel.setDebouncedClickListener {
                presenter.onOtherRemindersClicked()
            }

            otherRemindersLabel.underline()
        }
    }

    /**
     * Despite the names, showLoading hides progressView and showRetry shows it.
     */
    override fun showLoading() {
        binding.progressView.hide()
    }

    override fun showRetry() {
        binding.progressView.show()
    }

    /**
     * After a login refresh, the same load as in onViewCreated runs again.
     */
    override fun onLoginRefreshed() {
        presenter.loadPlanDetails()
    }

    override fun showAvailedPlanDetails() {
        // Throws if the shared history item was not set before the presenter called back.
        val plan = _presenter.telemedicineHistoryItemModel!!

        // For a ONE_TIME plan, the header is insurance_premium and the date is expirationDate; any
        // other interval gets the per-month header and nextPayment.
        val premiumHeader = if (plan.paymentIntervalType == PaymentIntervalType.ONE_TIME) {
            getString(R.string.insurance_premium)
        } else {
            getString(R.string.telemedicine_payment_interval_premium, getString(R.string.month))
        }

        val expiryDate = if (plan.paymentIntervalType == PaymentIntervalType.ONE_TIME) {
            plan.expirationDate
        } else {
            plan.nextPayment
        }

        binding.run {
            this.telemedicinePremiumTextLabel.text = plan.amount
            this.nextPaymentTextLabel.text = expiryDate
            this.pocTextLabel.text = plan.policyNumber
            this.telemedicinePremiumLabel.text = premiumHeader
            this.instructionRecycler.adapter = instructionAdapter

            this.openTermsButton.text = getString(R.string.insurance_terms, plan.name)

            // The bottom layout shows only for ACTIVE plans; every other status hides it.
            bottomLayout.setVisibility(
                if (plan.status == TelemedicineStatus.ACTIVE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )

            // An empty date string hides both the label and its value.
            nextPaymentLabel.setVisibility(if (expiryDate.isEmpty()) View.GONE else View.VISIBLE)
            nextPaymentTextLabel.setVisibility(if (expiryDate.isEmpty()) View.GONE else View.VISIBLE)

            // A null or empty policy number hides both policy views.
            pocTextLabel.setVisibility(if (plan.policyNumber.isNullOrEmpty()) View.GONE else View.VISIBLE)
            pocLabel.setVisibility(if (plan.policyNumber.isNullOrEmpty()) View.GONE else View.VISIBLE)

            // plan.logo is passed as a drawable resource id.
            icon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    plan.logo
                )
            )
        }

        topBarConfigurator.setTitle(plan.name)
        topBarConfigurator.activity.getTopBar().setBackButtonAction {
            navController.navigateUp()
        }

        // Three fixed steps numbered 1 to 3, with no data from the plan.
        instructionAdapter.items = listOf(
            InstructionItem2(
                1,
                R.string.telemedicine_rcbc_details_instructions_1,
                R.string.telemedicine_rcbc_details_instructions_desc_1
            ),
            InstructionItem2(
                2,
                R.string.telemedicine_rcbc_details_instructions_2,
                R.string.telemedicine_rcbc_details_instructions_desc_2
            ),
            InstructionItem2(
                3,
                R.string.telemedicine_rcbc_details_instructions_3,
                R.string.telemedicine_rcbc_details_instructions_desc_3
            )
        )
        // Redraws the whole list after the items are replaced.
        instructionAdapter.notifyDataSetChanged()
    }

    override fun showPlans() {
        // Requires the shared plan model, and hands the terms URL to any app that accepts
        // ACTION_VIEW; startActivity throws if no such app exists.
        val data = Uri.parse(_presenter.telemedicinePlanModel!!.termsAndConditionsUrl)
        startActivity(Intent(Intent.ACTION_VIEW, data))
    }

    override fun showEmptyState() {
        // Returns to selectPlanFragment and keeps it on the stack, because inclusive is false.
        navController.popBackStack(R.id.selectPlanFragment, false)
    }

    override fun showNetworkError() {
        // Opens the other reminders screen with no arguments or options.
        navController.navigate(
            R.id.action_availedRuralPlanDetailsFragment_to_telemedicineOtherRemindersFragment, null, null
        )
    }

    override fun hideProgress() {
        // The fragment implements the dialog's listener, and onCancelConfirmed is where the
        // confirmation is handled.
        TelemedicineCancelDialog().show(
            childFragmentManager,
            TelemedicineCancelDialog::class.java.name
        )
    }

    override fun dismissDialog() {
        // Hides the bottom layout, the same one that showAvailedPlanDetails shows only for ACTIVE
        // plans.
        binding.bottomLayout.hide()
    }

    override fun onCancelConfirmed() {
        presenter.cancelPlan()
    }

    override fun onDestroyView() {
        // Drops a cancel request still running while binding is there.
        presenter.dispose()
        // The presenter is disposed before the base class tears down the view.
        super.onDestroyView()
    }
}
