/*
 * Runs the psychometric test step of the DT loan flow as the view for an injected presenter, which
 * receives this fragment as a Koin parameter and drives it through the LoanQuestionnaireView
 * callbacks. Creating the view asks the presenter for the first content, and each circle tap is
 * reported back to it. Callbacks swap the shared recycler between a selection adapter and a
 * percentage adapter, or hide it to show the circle test area. Agreement sheet events and option
 * picks go to the presenter. Back, onNext and showNoDocuments leave the step by navigating up,
 * while showContent moves on to the summary.
 */
package com.jalmevex.mobile.ui.loans.dtloan.psychometrictest

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.loans.dtloan.bottomsheet.DtLoanFilePendingBottomSheet
import com.jalmevex.mobile.ui.loans.dtloan.psychometrictest.bottomsheet.DtLoanAgreementBottomSheet
import com.jalmevex.networkingmodel.customer.loans.QuestionnaireOptions
import com.rajat.pdfviewer.PdfViewerActivity

import java.io.File
import java.security.SecureRandom

import org.koin.androidx.scope.lifecycleScope
import unnamed.BaseListener
import org.koin.core.parameter.parametersOf

import unnamed.DtLoanFormViewModel
import unnamed.ContractMarker
import unnamed.IndicatorPresenter
import unnamed.LoanDocumentsView
import unnamed.LoanQuestionnaireView
import unnamed.PercentageQuestionnaireModel
import unnamed.PercentageTestAdapter
import unnamed.StepNavigationCallbacks
import unnamed.SelectionTestAdapter
import unnamed.TopBarConfigurator
import unnamed.BaseConfirmationFragment
import com.jalmevex.mobile.databinding.FragmentJalmevexLoanPsychometricTestBinding
import unnamed.gone
import unnamed.hideKeyboard
import unnamed.lifecycleLazy
import unnamed.onClick
import unnamed.show

class DtLoanPsychometricTestFragment : BaseConfirmationFragment<FragmentJalmevexLoanPsychometricTestBinding>(
    FragmentJalmevexLoanPsychometricTestBinding::inflate
), LoanQuestionnaireView, StepNavigationCallbacks,
    DtLoanAgreementBottomSheet.DtLoanAgreementListener {

    /**
     * The presenter is built with this fragment as its parameter, so it can call the view methods
     * below; it lives in the fragment's lifecycle scope.
     */
    private val presenter: LoanDocumentsView by lifecycleScope.inject { parametersOf(this) }

    /**
     * Results routed through the base confirmation fragment go to the same presenter.
     */
    override fun getResultHandler(): BaseListener = presenter

    private val navController: NavController by lifecycleLazy { findNavController() }

    /**
     * Scoped to the activity, so the form state is shared with the other DT loan screens.
     */
    override val model: DtLoanFormViewModel by activityViewModels()

    private val topBarConfigurator : TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val analyticsTracker: ContractMarker by lifecycleScope.inject()
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject {  parametersOf(requireActivity())}
    private val selectionAdapter: SelectionTestAdapter by lifecycleScope.inject()
    private val questionnaireAdapter: PercentageTestAdapter by lifecycleScope.inject()

    override fun showSubmitError() {
        DtLoanFilePendingBottomSheet().show(childFragmentManager, DtLoanFilePendingBottomSheet::class.java.name)
    }

    override fun showQuestions(options: List<PercentageQuestionnaireModel>) {
        val binding = checkNotNull(binding)
        binding.impulsivenessTestView.gone()
        binding.questionnaireRecycler.show()
        binding.questionnaireRecycler.adapter = questionnaireAdapter
        // The callback is set before items are assigned, so any call the adapter makes once items
        // change already reaches the presenter with the current items.
        questionnaireAdapter.onLoaded = {
            presenter.showDocuments(questionnaireAdapter.items)
        }
        questionnaireAdapter.items = options

    }

    override fun showDatePicker() {
        DtLoanAgreementBottomSheet().show(childFragmentManager, DtLoanAgreementBottomSheet::class.java.name)
    }

    /**
     * Opens the PDF at the file's path, titled with the product title, an underscore and the file
     * name.
     */
    override fun showDocument(file: File) {
        startActivity(
            PdfViewerActivity.launchPdfFromPath(
                requireContext(),
                file.path,
                "${getString(R.string.dt_loans_product_title)}_${file.name}",
                "",
                false,
                false
            )
        )
    }

    override fun showSubmitSuccess() {
        // Moves the circle to a random spot inside the test area.
        val secureRandom = SecureRandom()
        // Sizes are read after layout; before that, widths are zero.
        val circleWidth = pxToDp(checkNotNull(binding).circle.width)

        // Bounds are kept in dp and reduced by the circle's width, so its top-left corner stays
        // far enough in for the whole circle to fit. SecureRandom.nextInt needs a positive bound,
        // so both sides of the area must be larger than the circle.
        val maxWidth = pxToDp(binding!!.impulsivenessTestView.width) - circleWidth
        val maxHeight = pxToDp(binding!!.impulsivenessTestView.height) - circleWidth
        // The random dp offsets are turned back into pixels for the x/y animation, which is
        // relative to the circle's parent.
        binding!!.circle.animate().x(dpToPx(secureRandom.nextInt(maxWidth)).toFloat()).y(dpToPx(secureRandom.nextInt(maxHeight)).toFloat())
    }

    override fun hideLoading() {
        checkNotNull(binding).progressView.gone()
    }

    override fun showContent() {
        navController.navigate(R.id.action_dtLoanPsychometricTestFragment_to_dtLoanSummaryFragment, Bundle())
    }

    /**
     * Shows the progress view; hideLoading hides it again.
     */
    override fun hideKeyboard() {
        checkNotNull(binding).progressView.show()
    }

    fun showNoDocuments() {
        requireActivity().hideKeyboard()
        navController.navigateUp()
    }

    /**
     * Moving forward leaves this screen the same way as the back button, through navigateUp.
     */
    override fun onNext() = showNoDocuments()

    override fun onPrevious() {
        presenter.showNoDocuments()
    }

    /**
     * Hides the list and brings up the circle test area, the reverse of showQuestions and
     * showOptions.
     */
    override fun hideProgress() {
        val binding = checkNotNull(binding)
        binding.questionnaireRecycler.gone()
        binding.impulsivenessTestView.show()
    }

    /**
     * Reuses the recycler from showQuestions but swaps in the selection adapter.
     */
    override fun showOptions(options: List<QuestionnaireOptions>) {
        val binding = checkNotNull(binding)
        binding.impulsivenessTestView.gone()
        binding.questionnaireRecycler.show()
        binding.questionnaireRecycler.adapter = selectionAdapter
        // Only the picked option's code is passed to the presenter.
        selectionAdapter.onOptionSelected = {
            presenter.showMessage(it.code)
        }
        // The index is reset before the options are given, so the first option starts selected.
        selectionAdapter.selectedIndex = 0
        selectionAdapter.options = options
    }

    override fun showEmptyQuestions() {
        analyticsTracker.launchTarget(
            requireActivity(),
            "DT Loans - Psychometric Test"
        )
    }

    override fun showLoading() {
        indicatorConfigurator.indicatorContainer.finishScreen()
    }

    override fun onPromissoryNoteClicked() {
        presenter.showError()
    }

    override fun onDisclosureStatementClicked() {
        presenter.navigateBack()
    }

    override fun onTermsClicked() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://terms.example/app-terms-conditions/")))
    }

    override fun onAgreementSigned() {
        presenter.hideLoading()
    }


    /**
     * The presenter is asked for the first content once the binding exists, since its callbacks
     * write into the binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.showProgress()
        binding!!.circle.onClick {
            presenter.showLoading()
        }
    }


    /**
     * Sets up the shared activity chrome for this step: title, back action, step indicator and the
     * submit label and icon.
     */
    override fun onActivityReady() {
        with(topBarConfigurator) {
            showTitle(getString(R.string.additional_details))
            topBarHost.topBar.setBackButtonAction {
                showNoDocuments()
            }
        }
        indicatorConfigurator.apply {
            indicatorContainer.hideKeyboard()
            indicatorContainer.showStep(2)
            indicatorContainer.updateProgress(1)
            indicatorContainer.showEmpty()
            indicatorContainer.showContent()
            showIndicatorText(getString(R.string.submit))
            indicatorContainer.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_top_rounded_with_shadow))
        }
    }

    override fun onLoginRefreshed() {
        presenter.showProgress()
    }

    override fun clearFocus() {
        indicatorConfigurator.indicatorContainer.showError()
    }

    /**
     * Uses the system display density, not the activity's. With density 2.75, a width of 300 px
     * gives 109 dp, and dpToPx(109) gives 299 px, so a round trip can lose a pixel to truncation.
     */
    fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).toInt()
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Writes the name into the title label above the questions.
     */
    override fun showMessage18(questionnaireName: String) {
        checkNotNull(binding).questionnaireTitleLabel.text = questionnaireName
    }

    override fun onDestroyView() {
        // The adapter is detached while the binding is still set; checkNotNull throws once it is
        // cleared.
        checkNotNull(binding).questionnaireRecycler.adapter = null
        // Requests and the impulsiveness timer stop too, before their callbacks reach a gone view.
        presenter.dispose()
        super.onDestroyView()
    }

 }
