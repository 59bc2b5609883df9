/*
 * Backs the remittance receiver-information form screen by routing its widget events to an
 * injected ReceiverInformationPresenter and turning the presenter's callbacks back into changes on
 * the bound inputs. The presenter calls the overridden view methods to fill the five dropdowns,
 * preset and lock the document type, hide the issuance date, show or clear per-field errors,
 * toggle the progress view and move on to the summary screen. Setup begins in onViewCreated with
 * initView, and teardown ends with dispose in onDestroyView.
 */
package com.jalmevex.mobile.ui.remittance.receiverinfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentRemittanceReceiverInfoBinding
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseConfirmationFragment
import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.DocumentModelLocal
import unnamed.LoanListView
import unnamed.PresenterContract
import unnamed.RemittanceFormModel
import unnamed.hideView
import unnamed.setDebouncedClickListener
import unnamed.showDropdownError
import unnamed.showInputError
import unnamed.showView

@Suppress("TooManyFunctions")
class ReceiverInformationFragment :
    BaseConfirmationFragment<FragmentRemittanceReceiverInfoBinding>(
        FragmentRemittanceReceiverInfoBinding::inflate,
    ),
    LoanListView {

    /**
     * Scoped to the hosting activity rather than this fragment, so other fragments of that
     * activity get the same form model instance.
     */
    private val viewModel: RemittanceFormModel by activityViewModels()
    private val navController by lazy { findNavController() }
    /**
     * Koin resolves this on first access within the fragment's lifecycle scope and hands the
     * fragment itself to the presenter as its view.
     */
    private val presenter: ReceiverInformationPresenter by lifecycleScope.inject { parametersOf(this) }
    private val analytics: PresenterContract by lifecycleScope.inject()

    /**
     * Returns the activity-scoped form model, while every event and initView call in this class
     * goes through getResultHandler to the presenter instead.
     */
    override fun getPresenter() = viewModel

    override fun getResultHandler() = presenter

    override fun showActiveLoans(
        relationships: List<CriteriaFilter<DictionaryModel>>
    ) {
        // Each of these list callbacks replaces a dropdown's options with the presenter's list,
        // here the relationship choices.
        binding.relationshipInput.setItems(relationships)
    }

    override fun onLoanTypeSelected() {
        binding.relationshipInput.clearError()
    }

    override fun showUpcomingLoans(purposes: List<CriteriaFilter<DictionaryModel>>) {
        binding.purposeOfTransactionInput.setItems(purposes)
    }

    override fun showOverdueLoans(countries: List<CriteriaFilter<DictionaryModel>>) {
        binding.countryOfBirthInput.setItems(countries)
    }

    override fun showClosedLoans(occupations: List<CriteriaFilter<DictionaryModel>>) {
        binding.occupationInput.setItems(occupations)
    }

    override fun onApplyLoan() {
        binding.countryOfBirthInput.clearError()
    }

    override fun showFilters() {
        binding.positionInput.showDropdownError(requireContext())
    }

    override fun onBack() {
        binding.purposeOfTransactionInput.clearError()
    }

    override fun showNoLoans() {
        // Goes to the summary screen with an empty Bundle, so no arguments travel with this
        // navigation.
        navController.navigate(
            R.id.action_receiverInformationFragment_to_remittanceSummaryFragment,
            Bundle()
        )
    }

    override fun onLoanSelected() {
        binding.issuanceDateInput.hideView()
    }

    override fun showLoader() {
        binding.progressView.showView()
    }

    override fun hideLoader() {
        binding.progressView.hideView()
    }

    override fun showPendingLoans(
        jobPositions: List<CriteriaFilter<DictionaryModel>>
    ) {
        binding.positionInput.setItems(jobPositions)
    }

    override fun onViewAll() {
        binding.employersNameInput.clearError()
    }

    override fun showLoanDetails(documentType: CriteriaFilter<DocumentModelLocal>) {
        // The presenter's document type is preselected and then the input is locked, so the user
        // cannot change it here.
        binding.documentTypeInput.setSelectedItem(documentType)
        binding.documentTypeInput.setInputEnabled(false)
    }

    override fun showError() {
        binding.occupationInput.showDropdownError(requireContext())
    }

    override fun clearOccupationError() {
        binding.occupationInput.clearError()
    }

    override fun showLoanDetailsLoading() {
        // Despite their loading-style names, these two callbacks only mark a field as invalid: the
        // issuance date input and then the country-of-birth dropdown.
        binding.issuanceDateInput.showInputError(requireContext())
    }

    override fun hideLoanDetailsLoading() {
        binding.countryOfBirthInput.showDropdownError(requireContext())
    }

    override fun onRefresh() {
        binding.positionInput.clearError()
    }

    override fun showProgress() {
        binding.relationshipInput.showDropdownError(requireContext())
    }

    override fun onReload() {
        binding.purposeOfTransactionInput.showDropdownError(requireContext())
    }

    override fun onLoginRefreshed() {
        // Runs initView again after a login refresh, the same entry point onViewCreated uses.
        getResultHandler().initView()
    }

    override fun hideProgressBar() {
        binding.employersNameInput.showDropdownError(requireContext())
    }

    override fun hideRefreshing() {
        // Reports this screen to analytics under the tracker name with the current activity.
        analytics.launchTarget(requireActivity(), REMITTANCE_RECEIVER_INFO_TRACKER)
    }

    override fun hideFilters() {
        binding.issuanceDateInput.clearError()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called on every view creation, including a return to this screen, and before any
        // listener below is attached.
        getResultHandler().initView()

        binding.countryOfBirthInput.setOnDropdownItemClickedListener {
            // Cleared or unmatched items cast to null and pass null on; country, relationship,
            // occupation and position send the dictionary code.
            getResultHandler().onCountryOfBirthChanged((it as CriteriaFilter<DictionaryModel>?)?.value?.code)
        }

        binding.purposeOfTransactionInput.setOnDropdownItemClickedListener {
            // Purpose alone sends the dictionary entry's value field instead of its code.
            getResultHandler().onPurposeChanged((it as CriteriaFilter<DictionaryModel>?)?.value?.value)
        }

        binding.relationshipInput.setOnDropdownItemClickedListener {
            getResultHandler().onRelationshipChanged((it as CriteriaFilter<DictionaryModel>?)?.value?.code)
        }

        binding.occupationInput.setOnDropdownItemClickedListener {
            getResultHandler().onOccupationChanged((it as CriteriaFilter<DictionaryModel>?)?.value?.code)
        }

        binding.positionInput.setOnDropdownItemClickedListener {
            getResultHandler().onPositionChanged((it as CriteriaFilter<DictionaryModel>?)?.value?.code)
        }

        binding.employersNameInput.addAfterChangeListener {
            // Forwards each text change as it happens, not only on submit.
            getResultHandler().onEmployersNameChanged(it)
        }

        binding.issuanceDateInput.setOnDialogItemClickedListener {
            getResultHandler().onDateSelected(it)
        }

        binding.submitButton.setDebouncedClickListener {
            // Debouncing keeps rapid repeated taps from starting several submits.
            getResultHandler().onSubmitClicked()
        }
    }

    override fun onDestroyView() {
        // Drops the lists' load or a submit still running while binding is there.
        getResultHandler().dispose()
        super.onDestroyView()
    }

    private companion object {
        /**
         * Screen name sent to analytics in hideRefreshing.
         */
        const val REMITTANCE_RECEIVER_INFO_TRACKER = "Remittance - Receivers information"
    }
}
