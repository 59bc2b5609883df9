/*
 * Collects an identity document's type, number and expiration date as one step of account
 * verification. Edits from the three inputs go to a presenter created with this fragment as its
 * parameter, and the presenter answers through the DocumentView overrides below. Those overrides
 * toggle visibility, errors and focus, show a bottom sheet, or navigate. Two subscription sets
 * have separate lifetimes: one runs from onStart to onStop, the other from onViewCreated to
 * onDestroyView. The presenter is started when the view is created and again after a login
 * refresh, and it is stopped in onDestroyView.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.document

import io.reactivex.disposables.CompositeDisposable
import org.koin.androidx.scope.lifecycleScope
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import org.joda.time.LocalDate
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.AnalyticsScreen
import unnamed.ApplicationStore
import unnamed.BaseSnackbarFragment
import unnamed.DocumentFocusConsumer
import unnamed.DocumentModelLocal
import unnamed.DocumentView
import unnamed.FragmentDocumentBinding
import unnamed.IndicatorPresenter
import unnamed.PersonalInfoView
import unnamed.StepNavigationCallbacks
import unnamed.SelectableListItem
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.gone
import unnamed.lazyFast
import unnamed.showKeyboard
import unnamed.visible
import unnamed.setProgress
import unnamed.clearSelectionError
import unnamed.retrySignal
import unnamed.clickSubject

class DocumentFragment : BaseSnackbarFragment<FragmentDocumentBinding>(
    FragmentDocumentBinding::inflate,
), DocumentView, StepNavigationCallbacks, SecondaryDocumentReminderBottomSheet.SecondaryDocumentReminderDialogListener {

    companion object {
        /**
         * Step number handed to the shared indicator on every onStart.
         */
        private const val indicatorProgress = 7
    }

    override val applicationStore: ApplicationStore by activityViewModels()

    /**
     * The fragment is passed in, so the presenter's view callbacks land on the overrides in this
     * class.
     */
    private val presenter: PersonalInfoView by lifecycleScope.inject { parametersOf(this) }

    private val analytics: AnalyticsScreen by lifecycleScope.inject()

    private val indicatorPresenter: IndicatorPresenter by lifecycleScope.inject { parametersOf(requireActivity()) }

    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }

    /**
     * Holds subscriptions made in onViewCreated; it is cleared rather than disposed in
     * onDestroyView, so it can be reused when the view is recreated.
     */
    private val disposables = CompositeDisposable()

    /**
     * Holds subscriptions made in onStart; it is cleared in onStop, so a restart does not stack
     * duplicate subscribers.
     */
    private val startDisposables = CompositeDisposable()

    /**
     * Resolved on first use, which must come after the fragment is attached to a navigation host.
     */
    private val navController: NavController by lazyFast { findNavController() }

    override fun onLifecycleCreate() {
        topBarConfigurator
            .setTitle(getString(R.string.registration_verify_account))

        indicatorPresenter.indicatorContainer.run {
            hideKeyboard()
            showEmpty()
            showContent()
            setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_top_rounded))
        }
    }

    override fun onStart() {
        super.onStart()

        indicatorPresenter.indicatorContainer.setProgress(indicatorProgress)

        // The cast throws if the host activity does not implement SettingsView. Each emitted value
        // replaces only the scroll view's bottom padding and keeps the other three sides.
        startDisposables.add((requireActivity() as SettingsView).retrySignal.subscribe {
            binding.documentScrollView.run {
                setPadding(paddingLeft, paddingTop, paddingRight, it)
            }
        })
    }

    override fun onStop() {
        // Cleared before super so no padding update reaches the view after the fragment stops.
        startDisposables.clear()
        super.onStop()
    }

    override fun onLoginRefreshed() {
        // Runs the presenter's start again after a login refresh, without wiring the input
        // listeners a second time.
        presenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Click events from the host activity are routed to a DocumentFocusConsumer built with
        // this fragment, and the subscription lasts until onDestroyView.
        disposables.add((requireActivity() as SettingsView).clickSubject.subscribe(DocumentFocusConsumer(this)))

        with(binding) {
            documentTypeInput.setOnDropdownItemClickedListener { presenter.onDocumentTypeSelected(it) }
            documentNumberInput.addAfterChangeListener { presenter.onDocumentNumberChanged(it) }
            expirationDateInput.setOnDialogItemClickedListener { presenter.onExpirationDateChanged(it) }
        }

        // Called after all three listeners are registered, so edits made after start reach the
        // presenter.
        presenter.start()
    }

    override fun onProceedClick() {
        navController.navigate(R.id.action_documentFragment_to_idCaptureInstructionFragment, Bundle(), null)
    }

    override fun onDestroyView() {
        // Of the three listeners, only the dropdown listener is detached here.
        binding.documentTypeInput.setOnDropdownItemClickedListener(null)
        disposables.clear()
        // The presenter is stopped before super so it can still reach the binding while it shuts
        // down.
        presenter.stop()
        super.onDestroyView()
    }

    override fun showInstallments(documentTypeListLocal: List<SelectableListItem<DocumentModelLocal>>) {
        binding.documentTypeInput.setItems(documentTypeListLocal)
    }

    override fun showEmpty() {
        binding.documentNumberInput.clearError()
    }

    /**
     * An error leaves this screen by popping the back stack rather than showing a message.
     */
    override fun showError() {
        navController.navigateUp()
    }

    override fun showRetry() {
        binding.documentNumberInput.visible()
    }

    override fun hideMenu() {
        binding.documentTypeInput.clearSelectionError()
    }

    override fun showMenu() {
        binding.documentTypeInput.showKeyboard(requireContext())
    }

    override fun showSummary() {
        binding.warningLabel.gone()
    }

    override fun showPaymentButton() {
        binding.documentNumberInput.gone()
    }

    override fun showLoading() {
        indicatorPresenter.indicatorContainer.showProgress()
    }

    override fun hideLoading() {
        indicatorPresenter.indicatorContainer.hideProgress()
    }

    override fun showHistory() {
        // Goes to the same destination as onProceedClick.
        navController.navigate(R.id.action_documentFragment_to_idCaptureInstructionFragment, Bundle(), null)
    }

    override fun showLoanId(loanId: Long) {
        // The passed value is used as the item id to preselect in the document-type dropdown.
        binding.documentTypeInput.setSelectedItemById(loanId)
    }

    override fun showDetails() {
        binding.warningLabel.visible()
    }

    override fun showOverdue() {
        // The class name is used as the fragment tag. This fragment implements the sheet's
        // listener interface, so onLearnMoreClick below answers the sheet.
        SecondaryDocumentReminderBottomSheet().show(parentFragmentManager, SecondaryDocumentReminderBottomSheet::class.java.name)
    }

    override fun showCloseButton() {
        binding.expirationDateInput.clearError()
    }

    override fun showAdvance() {
        binding.expirationDateInput.setError(getString(R.string.verification_expired_document_error))
    }

    override fun setStartDate(date: LocalDate) {
        binding.expirationDateInput.setDate(date)
    }

    override fun showGuarantor() {
        // A fixed screen name is passed to the analytics launch call.
        val navigationTarget = "Document"
        analytics.launchTarget(requireActivity(), navigationTarget)
    }

    override fun showCalendar() {
        binding.documentNumberInput.showKeyboard(requireContext())
    }

    override fun showTitle(documentNumber: String) {
        binding.documentNumberInput.setText(documentNumber)
    }

    override fun showNextPayment() {
        binding.expirationDateInput.gone()
    }

    override fun showDatePicker() {
        binding.expirationDateInput.visible()
    }

    /**
     * Step navigation from the host is handed to the presenter, which decides what happens next.
     */
    override fun onNext() {
        presenter.next()
    }

    override fun onPrevious() {
        presenter.previous()
    }

    override fun onLearnMoreClick() {
        navController.navigate(R.id.action_documentFragment_to_secondaryDocumentReminder, Bundle(), null)
    }
}
