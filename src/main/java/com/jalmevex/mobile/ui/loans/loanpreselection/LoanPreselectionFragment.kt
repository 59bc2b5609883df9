/*
 * Runs the loan preselection screen, where the user enters a loan amount, picks a term from a
 * dropdown and enters a monthly gross income. Listeners in onViewCreated pass each input to the
 * presenter, which is built with this fragment as its parameter. The fragment's view methods then
 * show errors and reminder labels, scroll to a field or navigate away. The activity-scoped
 * LoanFormState supplies the term options and the title. Two CompositeDisposables hold
 * subscriptions to activity signals, and they are cleared together with the input listeners in
 * onDestroyView.
 */
package com.jalmevex.mobile.ui.loans.loanpreselection

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentLoanPreselectionBinding
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BulletSpan
import unnamed.ContractMarker
import unnamed.CriteriaFilter
import unnamed.CurrencyFormatter
import unnamed.IndicatorPresenter
import unnamed.LoanFormState
import unnamed.LoanPreselectionScrollTask
import unnamed.FocusRestoreConsumer
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.TypedValueCache
import unnamed.UploadView
import unnamed.ViewExtensions
import unnamed.BaseSnackbarFragment
import unnamed.StepNavigationCallbacks
import unnamed.LoanPreselectionView

class LoanPreselectionFragment :
    BaseSnackbarFragment<FragmentLoanPreselectionBinding>(FragmentLoanPreselectionBinding::inflate),
    LoanPreselectionView, StepNavigationCallbacks {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Scoped to the activity, so this state outlives this fragment's view and is the same object
     * getRouter returns.
     */
    private val viewModel by activityViewModels<LoanFormState>()
    /**
     * Resolved lazily from the fragment's lifecycle scope; its first use is in onViewCreated.
     */
    private val presenter: UploadView by lifecycleScope.inject { parametersOf(this@LoanPreselectionFragment) }
    private val analytics: ContractMarker by lifecycleScope.inject()
    private val navController: NavController by ViewExtensions.lifecycleLazy(this) { findNavController() }
    /**
     * Built with requireActivity, so it must first be touched while the fragment is attached; that
     * happens in onResume.
     */
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    /**
     * Holds the click subscription that is made once per view in onViewCreated.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds only the bottom-inset subscription, which is replaced on every resume, so clearing it
     * leaves the click subscription alone.
     */
    private val insetDisposables = CompositeDisposable()

    private val amountFormatter: CurrencyFormatter by inject()

    override fun getRouter(): LoanFormState = viewModel

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.amountInput.addAfterChangeListener {
            presenter.showMessage(it)
        }

        binding.monthlyGrossInput.addAfterChangeListener {
            presenter.showError(it)
        }

        binding.loanTermInput.let {
            // On a term choice the value goes to the presenter, focus jumps to the income field
            // and the keyboard is forced open for it.
            it.setOnDropdownItemClickedListener { selected ->
                presenter.showProgress(selected as CriteriaFilter<Int>?)
                binding.monthlyGrossInput.requestFocus()

                val inputMethodManager = it.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
            }
            // Each option becomes a filter whose id and value are the month count, so showTenor
            // can select it by id. For example, 12 gives id 12L and the label "12" plus the plural
            // month string. Null options give an empty dropdown.
            val monthDataProvider = viewModel.loanTypeTermOptions?.map {
                val months = it.toInt()
                CriteriaFilter(
                    months.toLong(),
                    "$months ${resources.getQuantityString(R.plurals.month, months)}",
                    months
                )
            } ?: emptyList()
            it.setItems(monthDataProvider)
        }

        binding.monthlyGrossInput.addOnFocusChangeListener {
            binding.monthlyGrossInput?.let {
                // Posted so the scroll runs after work already queued on the view, such as the
                // layout change from the keyboard.
                binding.rootScrollView.post(LoanPreselectionScrollTask(it, this))
            }
        }

        // The cast requires the host activity to implement SettingsView, or it throws
        // ClassCastException.
        val subscription = (requireActivity() as SettingsView).getClickSubject().subscribe(
            FocusRestoreConsumer<Unit>(this)
        )
        disposables.add(subscription)

        // Called only after every listener and the dropdown items are in place.
        presenter.onUploadStarted()
    }

    override fun onResume() {
        super.onResume()
        setupActivityLayout()
    }

    /**
     * Runs on each resume because the top bar, back action and indicator belong to the activity,
     * not to this view.
     */
    private fun setupActivityLayout() {
        topBarConfigurator.setTitle(getRouter().loanTypeName)
        topBarConfigurator.show()
        topBarConfigurator.host.getTopBar().setBackButtonAction {
            navController.popBackStack()
        }

        indicatorConfigurator.indicatorContainer.showRetry()
        indicatorConfigurator.indicatorContainer.showEmpty()
        indicatorConfigurator.indicatorContainer.finishScreen()
        indicatorConfigurator.indicatorContainer.setIcon(null)
        indicatorConfigurator.showIndicatorText(getString(R.string.submit))

        // setupActivityLayout runs on every onResume, so the previous bottom-inset subscription
        // is cleared before a new one is added.
        insetDisposables.clear()
        // Each emitted value becomes the scroll view's bottom padding and the other sides are
        // kept. For example, an emitted 300 gives a bottom padding of 300 px.
        val subscription = (requireActivity() as SettingsView).getRetrySignal().subscribe(
            {
                binding.rootScrollView.setPadding(
                    binding.rootScrollView.paddingLeft,
                    binding.rootScrollView.paddingTop,
                    binding.rootScrollView.paddingRight,
                    it
                )
            }
        )
        insetDisposables.add(subscription)
    }

    override fun showFields(field: Fields) {
        // This when covers every Fields entry, so adding an entry breaks the build until it is
        // mapped here.
        val view = when (field) {
            Fields.AMOUNT -> binding.amountInput
            Fields.TERM -> binding.loanTermInput
            Fields.INCOME -> binding.monthlyGrossInput
        }

        binding.rootScrollView.post(LoanPreselectionScrollTask(view, this))
    }

    override fun showLoading() {
        binding.loanTermInput.clearError()
    }

    override fun hideProgress() {
        analytics.launchTarget(requireActivity(), "Loans - Loan preselection")
    }

    /**
     * The bullet span covers the whole text from 0 to length. Being exclusive at both ends, it
     * does not grow over text inserted at its edges.
     */
    fun createLabel(text: CharSequence): TextView {
        val value = SpannableString(text).apply {
            setSpan(
                BulletSpan(), 0, length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return TextView(requireContext()).apply {
            typeface = TypedValueCache.getFont(
                requireContext(),
                R.font.nunito_regular
            )
            setText(value)
        }
    }

    override fun showLoanAmount(min: Double, max: Double) {
        // Clearing first makes repeated calls replace the labels, so the container holds exactly
        // the min and max reminders.
        binding.reminderLabelsContainer.removeAllViews()
        binding.reminderLabelsContainer.addView(
            createLabel(
                ViewExtensions.getFormattedText(
                    resources,
                    R.string.loan_preselection_min_reminder,
                    amountFormatter.formatCurrency(min)
                )
            )
        )
        binding.reminderLabelsContainer.addView(
            createLabel(
                ViewExtensions.getFormattedText(
                    resources,
                    R.string.loan_preselection_max_reminder,
                    amountFormatter.formatCurrency(max)
                )
            )
        )
    }

    override fun showTenor(integer: Int?) {
        // A null tenor leaves the current selection unchanged.
        integer?.let {
            binding.loanTermInput.setSelectedItemById(it.toLong(), true)
        }
    }

    override fun showDatePicker() {
        ViewExtensions.showDropdown(binding.loanTermInput, requireContext())
    }

    override fun showSummary() {
        binding.amountInput.clearError()
    }

    override fun onBack() {
        binding.monthlyGrossInput.clearError()
    }

    override fun showMonthlyPayment(min: Double, max: Double) {
        binding.amountInput.let {
            // The message is built from the field's hint and both formatted limits, so it follows
            // the hint text.
            it.setError(
                requireContext().getString(
                    R.string.min_max_amount_error,
                    it.hint,
                    amountFormatter.formatCurrency(min),
                    amountFormatter.formatCurrency(max)
                )
            )
        }
    }

    override fun showError() {
        binding.monthlyGrossInput.setError(R.string.loan_preselection_monthly_gross_must_be_positive)
    }

    override fun hideKeyboard() {
        navController.navigate(R.id.action_loanPreselectionFragment_to_loanListingFragment, Bundle(), null)
    }

    /**
     * Listeners and subscriptions are dropped while the binding is still valid, before
     * super.onDestroyView. clear() is used instead of dispose() so the same containers can take
     * new subscriptions when the view is recreated.
     */
    override fun onDestroyView() {
        binding.amountInput.removeListeners()
        binding.monthlyGrossInput.removeListeners()
        binding.loanTermInput.setOnDropdownItemClickedListener(null)
        disposables.clear()
        insetDisposables.clear()
        ViewExtensions.hideKeyboard(view)

        super.onDestroyView()
    }

    override fun onPrevious() = presenter.onUploadFinished()

    override fun onNext() {
        navController.navigateUp()
    }

    override fun onNext2() = ViewExtensions.hideKeyboard(view)

    /**
     * Deliberately a no-op on this screen.
     */
    override fun onLoginRefreshed() = Unit
}
