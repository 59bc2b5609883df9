/*
 * Shows the details of one loan product: amount, term, repayment, rates, features, eligibility,
 * required documents, an image or initial, and a terms link. The presenter is injected with this
 * fragment as its view; onViewCreated calls presenter.showLoading, and the presenter answers
 * through the view methods here, such as showPlan, setAmount and showProgress. Loan figures come
 * from the activity-scoped LoanFormState, and product text comes from the LoanProductDetailsModel
 * passed to showPlan. onStart sets up the back button and the bottom indicator and subscribes to
 * the activity's signal. The navigation callbacks move to other destinations through
 * navController.
 */
package com.jalmevex.mobile.ui.loans.listingdetails

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentLoanListingDetailsBinding
import unnamed.BaseConfirmationFragment
import unnamed.LoanProductDetailsModel
import unnamed.LoanFormState
import com.jalmevex.mobile.ui.loans.listingdetails.limitexceeded.LoanLimitExceededDialog
import unnamed.ActivityActionHandler
import unnamed.CurrencyFormatter
import unnamed.SimpleView
import unnamed.BaseListener
import unnamed.SettingsView
import unnamed.IndicatorPresenter
import unnamed.TopBarConfigurator
import unnamed.FixedPlanView
import unnamed.StepNavigationCallbacks
import unnamed.fragmentLazy
import unnamed.hide
import unnamed.hideKeyboard
import unnamed.setLinkSpan
import unnamed.show
import com.squareup.picasso.Picasso
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import java.util.Locale

class LoanListingDetailsFragment :
    BaseConfirmationFragment<FragmentLoanListingDetailsBinding>(FragmentLoanListingDetailsBinding::inflate),
    FixedPlanView, StepNavigationCallbacks, LoanLimitExceededDialog.Listener {
    /**
     * Scoped to the activity, so loanAmount, loanTerm and the preselection values set by earlier
     * steps are read here.
     */
    override val viewModel: LoanFormState by activityViewModels()
    /**
     * The presenter gets this fragment as its parameter, and getResultHandler below returns that
     * same instance.
     */
    private val presenter: SimpleView by lifecycleScope.inject { parametersOf(this) }

    override fun getResultHandler(): BaseListener = presenter
    private val analytics by lifecycleScope.inject<ActivityActionHandler>()
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val navController by fragmentLazy {
        findNavController()
    }
    private val disposables = CompositeDisposable()
    private val currencyFormatter: CurrencyFormatter by inject()
    private val picasso: Picasso by inject()

    override fun onStart() {
        super.onStart()

        topBarConfigurator.topBar.titleBar.setBackButtonAction {
            navController.popBackStack()
        }

        indicatorConfigurator.indicatorContainer.showRetry()
        indicatorConfigurator.indicatorContainer.showEmpty()
        val icon = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_white_top_rounded_with_shadow
        )
        indicatorConfigurator.indicatorContainer.setIcon(icon)
        indicatorConfigurator.showIndicatorText(getString(R.string.loan_listing_apply))
        // Pads the bottom of the scroll view by the value the activity emits
        disposables.clear()
        (requireActivity() as SettingsView).getRetrySignal()
            .subscribe { binding.rootScrollView.updatePadding(bottom = it) }
            .also { subscription ->
                disposables.add(subscription)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides any keyboard left open before loading starts.
        activity?.hideKeyboard()

        presenter.showLoading()
    }

    /**
     * The amount goes to the indicator as a currency string beside the monthly amortization label.
     */
    override fun setAmount(amount: Double) {
        val label = getString(R.string.loan_monthly_amortization)
        val value = currencyFormatter.formatCurrency(amount)
        indicatorConfigurator.indicatorContainer.showMessage(label, value)
    }

    override fun showSummary() {
        // The dialog is shown in the child fragment manager, tagged with its class's simple name.
        LoanLimitExceededDialog().show(childFragmentManager, LoanLimitExceededDialog::class.java.simpleName)
    }

    override fun showPlan(detailsModel: LoanProductDetailsModel) {
        binding.run {
            loanAmountLabel.text = currencyFormatter.formatCurrency(viewModel.loanAmount)
            // When loanTerm is null, the label keeps its previous text. A term of 12.0 becomes 12,
            // so the label reads 12 followed by the month plural chosen for 12.
            viewModel.loanTerm?.toInt()?.let { months ->
                loanTermLabel.text = "${months} ${resources.getQuantityString(R.plurals.month, months)}"
            }
            totalRepaymentLabel.text = currencyFormatter.formatCurrency(viewModel.loanPreselectionTotalRepaymentAmount)
            interestRateLabel.text = viewModel.loanPreselectionInterests
            effectiveInterestRateLabel.text = viewModel.loanPreselectionEffectiveInterests
            featuresLabel.text = HtmlCompat.fromHtml(detailsModel.features, HtmlCompat.FROM_HTML_MODE_COMPACT)
            // Each criterion sits on its own line after "- ". An empty list gives an empty label.
            eligibilityCriteriaLabel.text = detailsModel.eligibilityCriteria.joinToString(separator = "\n") {
                String.format(
                    Locale.getDefault(),
                    "- %s",
                    it
                )
            }
            documentsLabel.text = detailsModel.requiredDocuments.joinToString(separator = "\n") {
                String.format(
                    Locale.getDefault(),
                    "- %s",
                    it.name
                )
            }

            // With a URL, Picasso loads the image at the dp_56 pixel height, and a width of 0
            // keeps the aspect ratio. Without one, the first character of the product name is
            // shown, or nothing if the name is empty.
            detailsModel.imageUrl?.let {
                val targetSize = resources.getDimensionPixelSize(R.dimen.dp_56)
                picasso.load(it)
                    .resize(0, targetSize)
                    .into(loanImage)
            } ?: run {
                loanImageText.text = detailsModel.productName.firstOrNull()?.toString() ?: ""
            }

            topBarConfigurator.setTitle(detailsModel.productName)

            termsInfo.apply {
                // Link spans in the footer only respond to taps when this movement method is set.
                movementMethod = LinkMovementMethod.getInstance()
                text = SpannableStringBuilder(getString(R.string.loan_listing_terms_footer, detailsModel.productName)).apply {
                    setLinkSpan(
                        this,
                        getString(R.string.loan_listing_terms_link_text),
                        R.color.colorPrimary,
                        "https://lender.example/app-terms-conditions/"
                    )
                }
            }
        }
    }

    override fun showError() {
        // Despite its name, this method moves on to the documents screen with an empty bundle.
        navController.navigate(R.id.action_loanListingDetailsFragment_to_documentsFragment, Bundle())
    }

    override fun showProgress() {
        binding.progressView.show()
    }

    override fun hideProgress() {
        binding.progressView.hide()
    }

    /**
     * This navigates to the additional details screen and opens it at page index 0.
     */
    override fun navigateBack() {
        navController.navigate(
            R.id.action_loanListingDetailsFragment_to_additionalDetailsFragment,
            Bundle().apply { putInt("pageIndex", DEFAULT_PAGE_INDEX) }
        )
    }

    override fun onHomeClicked() {
        // With inclusive set to false, the loan types tab stays on the back stack as the top
        // destination.
        navController.popBackStack(R.id.loanTypesTabFragment, false)
    }

    override fun clearFields() {
        analytics.launchTarget(requireActivity(), "Loans - Loan listing details")
    }

    /**
     * Hiding and then showing the loading again restarts the presenter's loading.
     */
    override fun onLoginRefreshed() {
        presenter.hideLoading()
        presenter.showLoading()
    }

    override fun onNext() {
        navController.navigateUp()
    }

    override fun onPrevious() {
        // Going to the previous step is handed to presenter.showError.
        presenter.showError()
    }

    override fun onDestroyView() {
        // The subscription and loading are stopped before the view is destroyed, so the padding
        // callback no longer touches the binding.
        disposables.clear()
        presenter.hideLoading()
        super.onDestroyView()
    }

    companion object {
        private const val DEFAULT_PAGE_INDEX = 0
    }
}
