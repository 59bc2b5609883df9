/*
 * A step of the account upgrade form that collects TIN, SSS and GSIS numbers, a nature-of-work
 * dropdown and a checklist of income sources. The fragment forwards each user edit to an injected
 * presenter. The presenter calls back through the view methods below to fill fields, set or clear
 * errors, toggle loading and navigate. The host activity, cast to SettingsView, supplies an inset
 * stream that lives from onStart to onStop and a click stream that lives until onDestroyView.
 * Three activity intent extras answer the step-navigation queries at the end.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.additional

import org.koin.androidx.scope.lifecycleScope
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentAdditionalDetailsBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.AdditionalDetailsView
import unnamed.AdditionalDetailsFragmentArgs
import unnamed.AnalyticsScreen
import unnamed.ApplicationStore
import unnamed.BaseSnackbarFragment
import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.DocumentContentView
import unnamed.IncomeFundAdapter
import unnamed.IndicatorPresenter
import unnamed.StepNavigationCallbacks
import unnamed.AdditionalDetailsScrollToViewRunnable
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.gone
import unnamed.visible
import unnamed.setProgress
import unnamed.retrySignal
import unnamed.clickSubject

class AdditionalDetailsFragment :
    BaseSnackbarFragment<FragmentAdditionalDetailsBinding>(FragmentAdditionalDetailsBinding::inflate),
    StepNavigationCallbacks,
    AdditionalDetailsView {

    private val args by navArgs<AdditionalDetailsFragmentArgs>()

    /**
     * Step number passed to the shared indicator each time the fragment starts, so the indicator
     * shows step 5 whenever this screen is visible.
     */
    private val progress: Int = 5
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Kept apart from the composite because it is renewed on every start and dropped on every
     * stop, while the composite is cleared only when the view is destroyed.
     */
    private var insetDisposable: Disposable? = null

    private val navController by fragmentLazy {
        findNavController()
    }

    private val sharedViewModel by activityViewModels<ApplicationStore>()

    /**
     * The presenter receives this fragment as its view through parametersOf(this), so calls run
     * both ways between the two.
     */
    private val presenter by lifecycleScope.inject<DocumentContentView> {
        parametersOf(this)
    }

    private val incomeFundAdapter by lifecycleScope.inject<IncomeFundAdapter>()
    private val analyticsScreen by lifecycleScope.inject<AnalyticsScreen>()
    /**
     * Both configurators are built with the activity, so they act on activity-level chrome rather
     * than on this fragment's layout.
     */
    private val indicatorConfigurator by lifecycleScope.inject<IndicatorPresenter> {
        parametersOf(requireActivity())
    }
    private val topBarConfigurator by lifecycleScope.inject<TopBarConfigurator> {
        parametersOf(requireActivity())
    }

    /**
     * Read once, on first access, from the activity's intent; a missing intent or missing extra
     * gives false. Must first be read while the fragment is attached.
     */
    private val isCustomerSuspended by lazy {
        requireActivity().intent?.getBooleanExtra("EXTRA_IS_ACCOUNT_SUSPENDED", false) ?: false
    }
    private val isCustomerRestricted by lazy {
        requireActivity().intent?.getBooleanExtra("EXTRA_IS_RESTRICTED", false) ?: false
    }
    private val isCustomerRejected by lazy {
        requireActivity().intent?.getBooleanExtra("EXTRA_IS_VERIFICATION_REJECTED", false) ?: false
    }

    override fun onStart() {
        super.onStart()
        indicatorConfigurator.indicatorContainer.setProgress(progress)
        // Each emitted value becomes the scroll view's bottom padding, keeping the lower fields
        // reachable above that inset. The subscription lives until onStop disposes it.
        insetDisposable?.dispose()
        // The cast requires the host activity to implement SettingsView, otherwise a
        // ClassCastException is thrown. The dispose just before keeps at most one inset
        // subscription alive.
        insetDisposable = (requireActivity() as SettingsView).retrySignal
            .subscribe { inset ->
                binding.additionalScrollView.setPadding(
                    binding.additionalScrollView.paddingLeft,
                    binding.additionalScrollView.paddingTop,
                    binding.additionalScrollView.paddingRight,
                    inset
                )
            }
    }

    override fun onStop() {
        insetDisposable?.dispose()
        insetDisposable = null
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each click signal scrolls to the container child that currently holds focus. When
        // nothing is focused the value is null and scrollToView does nothing.
        disposables += (requireActivity() as SettingsView).clickSubject
            .subscribe { scrollToView(binding.additionalFragmentContainer.focusedChild) }

        // The dropdown hands back its item untyped, so it is cast before reaching the presenter; a
        // null selection passes through as null.
        binding.natureOfWorkInput.onDropdownItemClickedListener = {
            presenter.showDocumentList(it as CriteriaFilter<DictionaryModel>?)
        }

        // After every change, each input sends its current text to its own presenter method, and
        // the presenter answers with the error and clear-error calls below.
        binding.tinInput.addAfterChangeListener {
            presenter.showError(it)
        }

        binding.sssInput.addAfterChangeListener {
            presenter.showMessage(it)
        }

        binding.gsisInput.addAfterChangeListener {
            presenter.showTitle(it)
        }

        // Focus changes on any of the three inputs scroll that same input into view.
        binding.tinInput.addOnFocusChangeListener {
            scrollToView(binding.tinInput)
        }
        binding.sssInput.addOnFocusChangeListener {
            scrollToView(binding.sssInput)
        }
        binding.gsisInput.addOnFocusChangeListener {
            scrollToView(binding.gsisInput)
        }

        binding.incomesRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Set before the adapter is attached. It reports the row position, the checked state
            // and the resolved title text, for example position 2, true and that row's title
            // string.
            incomeFundAdapter.onItemCheckedChanged = { position, selectedItem ->
                presenter.showDocument(position, selectedItem.isChecked, getString(selectedItem.title))
            }
            adapter = incomeFundAdapter
        }

        // Asks the presenter for the initial state only after all listeners are in place, so the
        // values it sends back reach a fully wired form.
        presenter.showEmpty()
    }

    // Scrolls the form so that the given view becomes visible.
    fun scrollToView(view: View?) {
        if (view != null) {
            // Posting defers the scroll to a later pass of the main message loop instead of
            // scrolling during the current focus or click handling.
            binding.additionalScrollView.post(
                AdditionalDetailsScrollToViewRunnable(
                    view,
                    this
                )
            )
        }
    }

    override fun showAddressError() {
        binding.tinInput.setError(R.string.account_info_additional_tin_error)
    }

    override fun showDocumentsError() {
        binding.incomesRecyclerRequired.gone()
    }

    /**
     * Disables input on all four form fields.
     */
    override fun hideKeyboard() {
        binding.tinInput.setInputEnabled(false)
        binding.sssInput.setInputEnabled(false)
        binding.gsisInput.setInputEnabled(false)
        binding.natureOfWorkInput.setInputEnabled(false)
    }

    /**
     * Moves forward to the review screen with an empty argument bundle and no navigation options.
     */
    override fun clearFields() {
        navController.navigate(
            R.id.action_additionalDetailsFragment_to_accountInfoReviewFragment,
            Bundle(),
            null
        )
    }

    override fun showIncomeError() {
        binding.sssInput.setError(R.string.account_info_additional_sss_error)
    }

    override fun showSuccess() {
        binding.sssInput.clearError()
    }

    override fun showDocuments(natureOfWorkList: List<CriteriaFilter<DictionaryModel>>) {
        binding.natureOfWorkInput.setItems(natureOfWorkList)
    }

    override fun showFields(field: Fields) {
        // The when is exhaustive over Fields, so any new Fields value needs a branch here. The
        // chosen view is then scrolled into view in the same deferred way as scrollToView.
        val viewToShowError = when (field) {
            Fields.TIN -> binding.tinInput
            Fields.SSS -> binding.sssInput
            Fields.GSIS -> binding.gsisInput
            Fields.INCOME_SOURCE -> binding.incomesRecycler
        }

        binding.additionalScrollView.post(
            AdditionalDetailsScrollToViewRunnable(
                viewToShowError,
                this
            )
        )
    }

    /**
     * Replaces the whole list; withValue set to true makes the rows read-only, and
     * notifyDataSetChanged redraws every row.
     */
    override fun showIncomeSources(incomeFunds: List<IncomeFundItemModel>, withValue: Boolean) {
        incomeFundAdapter.items = incomeFunds
        incomeFundAdapter.readOnly = withValue
        incomeFundAdapter.notifyDataSetChanged()
    }

    override fun showLoading() {
        indicatorConfigurator.indicatorContainer.showProgress()
    }

    override fun hideLoading() {
        indicatorConfigurator.indicatorContainer.hideProgress()
    }

    /**
     * Leaves this step by popping it off the back stack.
     */
    override fun showError() {
        navController.popBackStack()
    }

    override fun showRetry() {
        binding.incomesRecyclerRequired.visible()
    }

    /**
     * Sets the screen title and prepares the shared indicator container, including its rounded top
     * drawable.
     */
    override fun onLifecycleCreate() {
        topBarConfigurator.setTitle(
            title = getString(R.string.registration_verify_account)
        )

        indicatorConfigurator.indicatorContainer.hideKeyboard()
        indicatorConfigurator.indicatorContainer.showIndicator()
        indicatorConfigurator.indicatorContainer.showEmpty()
        indicatorConfigurator.indicatorContainer.setIcon(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_white_top_rounded
            )
        )
    }

    override fun onLoginRefreshed() {
        presenter.showEmpty()
    }

    override fun showPhoneNumber(sss: String) {
        binding.sssInput.setText(sss)
    }

    override fun showEmailError(tin: String) {
        binding.tinInput.setText(tin)
    }

    override fun onNext() {
        presenter.clearDocuments()
    }

    override fun goBack() {
        binding.gsisInput.clearError()
    }

    override fun showMessage13(gsis: String) {
        binding.gsisInput.setText(gsis)
    }

    /**
     * Passes the isFromEdit navigation argument, telling whether this step was opened from an
     * edit, to the presenter.
     */
    override fun onPrevious() {
        presenter.setLoading(args.isFromEdit)
    }

    override fun showNextStep() {
        analyticsScreen.launchTarget(requireActivity(), "Additional Details")
    }

    override fun showMaxAmount(nature: Long) {
        binding.natureOfWorkInput.setSelectedItemById(nature)
    }

    override fun getStringFromContext(resId: Int): String {
        return resources.getString(resId)
    }

    override fun showEmptyState() {
        binding.tinInput.clearError()
    }

    override fun onDestroyView() {
        // Listeners, text watchers and the adapter are detached before the binding is released, so
        // no callback reaches views of a destroyed layout. clear, unlike dispose, leaves the
        // composite usable if the view is created again, and the presenter is told last.
        binding.natureOfWorkInput.onDropdownItemClickedListener = null

        binding.tinInput.removeTextWatchers()
        binding.sssInput.removeTextWatchers()
        binding.gsisInput.removeTextWatchers()

        binding.incomesRecycler.adapter = null
        disposables.clear()
        presenter.showProgress()
        super.onDestroyView()
    }

    override fun onContinue() {
        binding.gsisInput.setError(R.string.account_info_additional_gsis_error)
    }

    override fun getViewModel() = sharedViewModel

    /**
     * The three queries return the restricted, rejected and suspended intent flags respectively.
     */
    override fun isEnabled() = isCustomerRestricted

    override fun isFormValid() = isCustomerRejected

    override fun isValidIncome() = isCustomerSuspended
}
