/*
 * Shows one loan application, taken from the navigation arguments, as a details screen.
 * onViewCreated asks the presenter for that loan, and the presenter calls back into
 * showLoanSummary and showDocuments to fill the bound views. onLoginRefreshed repeats the same
 * hide-then-show pair to reload. onDestroyView calls hideApplications before the base class tears
 * down the view. Contact details are built into one text of tappable link spans.
 */
package com.jalmevex.mobile.ui.loans.applicationdetails

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.loans.LoanApplicationModel
import com.squareup.picasso.Picasso
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.ContractMarker
import com.jalmevex.mobile.databinding.FragmentLoanApplicationDetailsBinding
import unnamed.IndicatorPresenter
import unnamed.LoanApplicationDetailsFragmentArgs
import unnamed.LoanApplicationDetailsView
import unnamed.LoanApplicationView
import unnamed.LoanProductDetailsModel
import unnamed.StepNavigationCallbacks
import unnamed.TopBarConfigurator
import unnamed.applyLinkSpan
import unnamed.enableView
import unnamed.fragmentLazy
import unnamed.setThrottledClickListener
import unnamed.showView

internal class LoanApplicationDetailsFragment :
    BaseSnackbarFragment<FragmentLoanApplicationDetailsBinding>(FragmentLoanApplicationDetailsBinding::inflate),
    LoanApplicationDetailsView,
    StepNavigationCallbacks {

    /**
     * The fragment passes itself as the parameter, which is how the presenter reaches the view
     * callbacks below.
     */
    private val presenter: LoanApplicationView by lifecycleScope.inject { parametersOf(this) }
    private val screenTracker: ContractMarker by lifecycleScope.inject()
    private val navController: NavController by fragmentLazy { findNavController() }
    private val navArgs by navArgs<LoanApplicationDetailsFragmentArgs>()
    /**
     * requireActivity() runs only when this property is first read, so it must be first used while
     * the fragment is attached.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val picasso: Picasso by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setThrottledClickListener {
            presenter.showEmptyState()
        }
        binding.cancelButton.enableView()
        // The cancel listener is wired before the load starts, so the button already responds
        // while data is on its way.
        presenter.showApplication(navArgs.loan)
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView(), so the presenter is told while the base class has not
        // yet torn down the view.
        presenter.hideApplications()
        super.onDestroyView()
    }

    override fun onActivityReady() {
        topBarConfigurator.apply {
            setTitle(getString(R.string.loan_application_details_header))
            show()
            // The top bar's back action goes up the navigation stack, the same as onNext.
            host.getTopBar().setBackButtonAction { navController.navigateUp() }
        }
        indicatorConfigurator.indicatorContainer.apply {
            showRetry()
            hideContent()
        }
    }

    override fun showError() {
        screenTracker.launchTarget(requireActivity(), "Loans - Application Details")
    }

    override fun showLoading() {
        indicatorConfigurator.indicatorContainer.hideProgress()
    }

    override fun hideLoading() {
        indicatorConfigurator.indicatorContainer.showProgress()
    }

    /**
     * Hiding and then showing the same loan makes the presenter request it again, so the screen
     * redraws with data fetched after login.
     */
    override fun onLoginRefreshed() {
        presenter.hideApplications()
        presenter.showApplication(navArgs.loan)
    }

    override fun onNext() {
        navController.navigateUp()
    }

    override fun onPrevious() {}

    override fun showLoanSummary(loan: LoanApplicationModel, details: LoanProductDetailsModel) {
        topBarConfigurator.setTitle(loan.name)
        with(binding) {
            descriptionLabel.text = details.providerDetails.name
            referenceNumberLabel.text = loan.referenceNo
            // A null submission date shows the localized "unknown" text instead.
            dateLabel.text = loan.submittedOn ?: getString(R.string.unknown)
            loanAmountLabel.text = loan.principalAmount
            // The number is followed by the plural that matches it, e.g. 12 gives "12 " plus the
            // quantity form of month for 12.
            loanTermLabel.text = loan.termMonths
                .toString() + " " + resources.getQuantityString(R.plurals.month, loan.termMonths)
            interestRateLabel.text = loan.interestRate
            effectiveInterestRateLabel.text = loan.effectiveInterestRate
            if (loan.imageUrl != null) {
                with(picasso.load(loan.imageUrl)) {
                    val imageSize = resources.getDimensionPixelSize(R.dimen.dp_40)
                    // A width of 0 lets Picasso keep the aspect ratio while scaling the height to
                    // 40dp.
                    resize(0, imageSize)
                    into(loanImage, null)
                }
            } else {
                // Without an image URL, the first character of the name stands in for it, and an
                // empty name gives empty text.
                loanImageText.text = loan.name.firstOrNull()?.toString() ?: ""
            }
            // Email, phone numbers and website are added in that order, each only when non-null,
            // with a newline after the first two.
            val contactDetails = SpannableStringBuilder().apply {
                details.providerDetails.email?.let { email ->
                    val spannableEmail = SpannableString.valueOf(email)
                    applyLinkSpan(
                        spannableEmail,
                        email,
                        ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                        "mailto:$email"
                    )
                    append(spannableEmail)
                    append("\n")
                }
                details.providerDetails.phoneNumbers?.let { phoneNumbers ->
                    val spannablePhoneNumbers = SpannableStringBuilder()
                    // Each number becomes its own tel link, and the links are joined with ", ". An
                    // empty list adds nothing but the trailing newline.
                    phoneNumbers.joinTo(spannablePhoneNumbers, separator = ", ", transform = { number ->
                        SpannableString.valueOf(number).apply {
                            applyLinkSpan(
                                this,
                                number,
                                ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                                "tel://$number"
                            )
                        }
                    })
                    append(spannablePhoneNumbers)
                    append("\n")
                }
                details.providerDetails.website?.let { website ->
                    val spannableWebsite = SpannableString.valueOf(website)
                    // The website text is also the link target, with no scheme prefix added,
                    // unlike the mailto and tel links.
                    applyLinkSpan(
                        spannableWebsite,
                        website,
                        ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                        website
                    )
                    append(spannableWebsite)
                }
            }
            // If the text is only whitespace, e.g. a lone newline from an empty phone list, the
            // contact views are left untouched.
            if (!contactDetails.isBlank()) {
                contactContentLabel.apply {
                    // Without LinkMovementMethod, taps on the spans would not open their links.
                    movementMethod = LinkMovementMethod()
                    text = contactDetails
                    showView()
                }
                contactLabel.showView()
                separator4.showView()
            }
        }
    }

    override fun showDocuments(submittedDocuments: List<String>) {
        // Each document goes on its own line prefixed with "- ", and an empty list clears the
        // label.
        binding.documentsLabel.text =
            submittedDocuments.joinToString(separator = "\n") { "- %s".format(Locale.getDefault(), it) }
    }
}
