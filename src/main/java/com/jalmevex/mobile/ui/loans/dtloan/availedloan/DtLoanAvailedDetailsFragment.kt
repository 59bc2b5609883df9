/*
 * Shows the details of one availed loan, identified by `navArgs.loanId`, and acts as the view for
 * the injected presenter. On view creation the fragment sends the loan id to the presenter, and
 * the presenter calls back through the overridden view methods to fill labels, move the progress
 * indicator, open bottom sheets, PDFs, mail or browser intents, and navigate. Button taps and the
 * link taps in the document list are passed to the presenter instead of being handled here.
 * `resultHandler` and `getResultHandler()` both return the same `presenter` instance. The fees
 * adapter is attached in `onViewCreated` and detached in `onDestroyView`.
 */
package com.jalmevex.mobile.ui.loans.dtloan.availedloan

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentJalmevexLoanAvailedDetailsBinding
import com.jalmevex.mobile.domain.loans.AvailedDtLoanModel
import com.jalmevex.mobile.ui.loans.dtloan.availedloan.bottomsheet.DtLoanAdvancePaymentBottomSheet
import com.jalmevex.mobile.ui.loans.dtloan.bottomsheet.DtLoanFilePendingBottomSheet
import com.rajat.pdfviewer.PdfViewerActivity
import java.io.File
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.AvailedLoansView
import unnamed.BulletSpan
import unnamed.ContractMarker
import unnamed.DtLoanAvailedDetailsFragmentArgs
import unnamed.DtLoanFormViewModel
import unnamed.IndicatorPresenter
import unnamed.OtherFeesAdapter
import unnamed.StepNavigationCallbacks
import unnamed.ScreenView
import unnamed.TopBarConfigurator
import unnamed.BaseConfirmationFragment
import unnamed.fragmentLazy
import unnamed.hide
import unnamed.show
import unnamed.visible
import unnamed.makeClickableSpan
import unnamed.setThrottledClickListener

class DtLoanAvailedDetailsFragment :
    BaseConfirmationFragment<FragmentJalmevexLoanAvailedDetailsBinding>(FragmentJalmevexLoanAvailedDetailsBinding::inflate),
    AvailedLoansView,
    DtLoanAdvancePaymentBottomSheet.DtLoanAdvancePaymentListener,
    StepNavigationCallbacks {

    /**
     * Injected from this fragment's Koin lifecycle scope with the fragment passed as a parameter,
     * so one presenter lives per fragment scope.
     */
    private val presenter: ScreenView by lifecycleScope.inject { parametersOf(this) }

    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    /**
     * activityViewModels gives every fragment in the same activity the same instance; it is
     * exposed as `viewModel` below.
     */
    private val sharedViewModel: DtLoanFormViewModel by activityViewModels()
    private val navController: NavController by fragmentLazy { findNavController() }
    private val loanDataHolder: ContractMarker by lifecycleScope.inject()
    /**
     * Comes from the lifecycle scope, so it outlives a single view; it is reattached on each
     * `onViewCreated`.
     */
    private val otherViewsAdapter: OtherFeesAdapter by lifecycleScope.inject()

    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject { parametersOf(requireActivity()) }

    /**
     * Supplies `loanId`, which is used both on view creation and after a login refresh.
     */
    private val navArgs: DtLoanAvailedDetailsFragmentArgs by navArgs()

    override val viewModel: DtLoanFormViewModel
        get() = sharedViewModel
    override fun getResultHandler(): ScreenView = presenter

    /**
     * A property named `resultHandler` would compile to a JVM getter `getResultHandler()`, which
     * clashes with the function above; JvmName gives the getter a different JVM name.
     */
    @get:JvmName("resultHandlerValue") private val resultHandler: ScreenView
        get() = presenter

    override fun showNoLoans() {
        // Builds three bulleted lines, each a clickable span that calls a different presenter
        // method. A newline follows only the first two lines, so the last line has no trailing
        // break.
        val builder = SpannableStringBuilder()
        var spannable: SpannableString =
            SpannableString.valueOf(getString(R.string.dt_loan_promissory_note))
        spannable.makeClickableSpan(
            requireContext()
        ) { resultHandler.onBack() }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bullet span from growing onto the newline and onto
        // later appended text.
        builder.append(spannable, BulletSpan("-", 30), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append(
            "\n"
        )
        spannable = SpannableString.valueOf(getString(R.string.dt_loan_disclosure_statement))
        spannable.makeClickableSpan(
            requireContext()
        ) { resultHandler.showSuccess() }
        builder.append(spannable, BulletSpan("-", 30), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append(
            "\n"
        )

        spannable = SpannableString.valueOf(getString(R.string.terms_and_conditions))
        spannable.makeClickableSpan(
            requireContext()
        ) { resultHandler.showFailure() }

        builder.append(spannable, BulletSpan("-", 30), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, the clickable spans in the TextView would not receive taps.
        binding.documentList.movementMethod = LinkMovementMethod()
        binding.documentList.text = builder


    }

    override fun showLoans() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://app.example/terms-conditions/")
            )
        )
    }
    /**
     * Called by the advance payment bottom sheet through its listener interface; the presenter
     * then reloads the loan.
     */
    override fun onPaymentConfirmed() {
        resultHandler.onReload()
    }

    /**
     * The viewer title is the product title, then "_", then the file name. For example, a title of
     * "Loans" and a file named "a.pdf" give "Loans_a.pdf".
     */
    override fun showLoanDocument(file: File) {
        startActivity(
            PdfViewerActivity.launchPdfFromPath(
                requireContext(), file.path,
                getString(R.string.dt_loans_product_title) + "_" +
                        file.name,
                "",
                false,
                false
            )
        )
    }

    /**
     * Every field except `numberOfDeductions` is shown as given, with no formatting here. Because
     * the fee list is replaced as a whole, notifyDataSetChanged redraws the entire recycler.
     */
    override fun showLoanDetails(loan: AvailedDtLoanModel) {
        binding.loanNumberTextLabel.text = loan.loanNumber
        binding.loanTermsLabel.text = loan.loanTerm
        binding.interestRateLabel.text = loan.interestRate
        binding.netLoansProceedsLabel.text = loan.netLoanProceeds
        binding.numberOfDeductionsLabel.text = loan.numberOfDeductions.toString()
        binding.deductionPerDueDateLabel.text = loan.deductionPerDueDate
        binding.totalRepaymentLabel.text = loan.totalRepayment
        binding.dueDateTextLabel.text = loan.dueDate
        binding.amountTextLabel.text = loan.totalPendingPayment
        binding.availmentDateLabel.text = loan.availmentDate
        binding.interestAmountLabel.text = loan.interestAmount
        binding.payButton.text =
            getString(R.string.dt_loan_pay_amount, loan.totalPendingPayment)
        otherViewsAdapter.fees = loan.fees
        otherViewsAdapter.notifyDataSetChanged()
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts loading for this loan id; `onLoginRefreshed` repeats the same call.
        resultHandler.showCountdown(navArgs.loanId)
        binding.payButton.setThrottledClickListener {
            resultHandler.showLoading()
        }
        binding.amortizationScheduleButton.setThrottledClickListener {
            resultHandler.onSkip()
        }
        binding.contactEmailButton.setThrottledClickListener {
            resultHandler.onNext()
        }
        // The adapter is set here, and null is set in `onDestroyView`, so the recycler never keeps
        // the adapter past the view's life.
        binding.otherViewsRecycler.adapter = otherViewsAdapter
    }

    /**
     * Sets the toolbar title and makes the back button navigate up in this fragment's graph.
     */
    override fun onActivityReady() {
        topBarConfigurator
            .setTitle(getString(R.string.dt_loans_product_title))
        with(DEFAULT_INDEX) {
            topBarConfigurator.topBar.toolbar.setBackButtonAction {
                navController
                    .navigateUp()
            }

        }
        // Calls retry, hide and clear-icon on the indicator, configures the top bar, and then
        // shows the content again. The result is that the content is visible once the method
        // finishes.
        with(indicatorConfigurator) {
            indicatorContainer.showRetry()
            indicatorContainer.hideContent()
            indicatorContainer.setIcon(null)
            topBarConfigurator.configure()
            with(indicatorContainer) {
                showContent()
            }
        }

    }


    override fun showLoading() {
        // Shown on `parentFragmentManager` and tagged with the class name.
        DtLoanFilePendingBottomSheet().show(
            parentFragmentManager,
            DtLoanFilePendingBottomSheet::class.java.name
        )
    }

    /**
     * Passes loan name, due date, pending amount and the immediate flag as string-keyed arguments.
     * The sheet is shown on `childFragmentManager`, so it is owned by this fragment, which also
     * implements the sheet's listener.
     */
    override fun updateLoan(loan: AvailedDtLoanModel, isImmediate: Boolean) {
        val bottomSheet = DtLoanAdvancePaymentBottomSheet().apply {
            arguments =
                bundleOf(
                    "NAME" to loan.loanName,
                    "DUE_DATE" to loan.dueDate,
                    "AMOUNT" to loan.totalPendingPayment,
                    "IS_IMMEDIATE" to isImmediate
                )
        }
        bottomSheet.show(
            childFragmentManager,
            DtLoanAdvancePaymentBottomSheet::class.java.name
        )


    }

    /**
     * Replaces the due date text with the immediate-payment status string.
     */
    override fun dismiss() {
        binding.dueDateTextLabel.text =
            getString(R.string.dtloans_immediate_payment_status)
    }

    override fun showEmpty() {
        startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email))),
                getString(R.string.account_send_email),
            )
        )
    }

    /**
     * Hides the progress bar; `showRetry` below shows it again.
     */
    override fun hideLoading() {
        binding.progressBar.hide()
    }

    override fun showRetry() {
        binding.progressBar.show()
    }

    override fun onLoginRefreshed() {
        resultHandler.showCountdown(navArgs.loanId)
    }

    /**
     * Moves to the success screen, passing `operationId` as a Long under the key "operationId".
     */
    override fun removeLoan(operationId: Long) {
        navController.navigate(
            R.id.action_dtLoanAvailedDetailsFragment_to_dtLoanAdvancePaymentSuccessFragment,
            Bundle().apply {
                putLong("operationId", operationId)
            })
    }

    /**
     * Animated update of the loan progress indicator.
     */
    override fun showCount(progress: Int) {
        binding.loanProgressIndicator.setProgress(progress, true)
    }

    override fun onPrevious() {

    }

    override fun onNext() {
        navController.navigateUp()
    }

    /**
     * Switches to the paid state: the due-date row shows the completion text and a status label,
     * the amount becomes visible, and the pay button is hidden.
     */
    override fun navigateBack() {
        binding.dueDateTextLabel.text = getString(R.string.dt_loans_payment_complete)
        binding.dueDateLabel.text = getString(R.string.status)
        binding.amountTextLabel.visible()
        binding.payButton.hide()
    }

    /**
     * Detaches the adapter and notifies the presenter before `super.onDestroyView()`, while the
     * binding is still available.
     */
    override fun onDestroyView() {
        binding.otherViewsRecycler.adapter = null
        resultHandler.showEmpty()
        super.onDestroyView()

    }

    /**
     * Opens the amortization schedule, passing the id as a Long under the key "loanId".
     */
    override fun openLoan(loanId: Long) {
        navController.navigate(
            R.id.action_dtLoanAvailedDetailsFragment_to_dtLoanAmortizationScheduleFragment,
            Bundle().apply {
                putLong("loanId", loanId)
            })
    }
}
