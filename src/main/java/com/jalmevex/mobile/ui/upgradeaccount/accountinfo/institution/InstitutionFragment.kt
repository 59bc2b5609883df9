/*
 * Hosts one step of a multi-step account flow: an institution dropdown, an ID number input and a
 * checkbox. Widget events go to an injected presenter, which gets this fragment as its parameter
 * and calls back through the ProductListView methods to fill, enable, disable or style those
 * widgets and to navigate. Step progress, title and icon are pushed to activity-scoped indicator
 * and top bar configurators. Two disposable sets split subscriptions tied to the view, cleared in
 * onDestroyView, from those tied to resume, cleared in onPause. The host activity must implement
 * SettingsView, because it is cast to that type in onResume and onViewCreated.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.institution

import org.koin.androidx.scope.lifecycleScope
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentInstitutionBinding
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.inject
import unnamed.AnalyticsScreen
import unnamed.ApplicationStore
import unnamed.BaseSnackbarFragment
import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.FocusScrollConsumer
import unnamed.IndicatorPresenter
import unnamed.InstitutionCheckedListener
import unnamed.LoginView
import unnamed.ProductListView
import unnamed.StepNavigationCallbacks
import unnamed.SettingsView
import unnamed.TopBarConfigurator
import unnamed.applyInputStyle
import unnamed.fragmentLazy
import unnamed.resetDropdownStyle
import unnamed.show
import unnamed.retrySignal
import unnamed.clickSubject

class InstitutionFragment : BaseSnackbarFragment<FragmentInstitutionBinding>(
    FragmentInstitutionBinding::inflate
), ProductListView, StepNavigationCallbacks {

    private val viewModel: ApplicationStore by activityViewModels()

    /**
     * Read once, on first access, from the activity's intent; false when the intent is null or the
     * extra is absent, and the activity must be attached by then.
     */
    private val isCustomerRestricted: Boolean by lazy {
        requireActivity().intent?.getBooleanExtra("EXTRA_IS_RESTRICTED", false) ?: false
    }

    override fun isActive(): Boolean = isCustomerRestricted

    /**
     * Passed to the indicator on every resume to mark this step.
     */
    private val stepNumber = 2

    /**
     * LazyThreadSafetyMode.NONE leaves these lazies unsynchronized, so they should be read only
     * from the main thread.
     */
    private val dialogHelper by lifecycleScope.inject<AnalyticsScreen>(mode = LazyThreadSafetyMode.NONE)

    /**
     * parametersOf(this) hands this fragment to the presenter so it can call the view methods
     * below.
     */
    val presenter by lifecycleScope.inject<LoginView>(mode = LazyThreadSafetyMode.NONE) { parametersOf(this) }
    /**
     * Resolved with the activity as parameter, so the first access needs an attached activity.
     */
    private val indicatorConfigurator by lifecycleScope.inject<IndicatorPresenter>(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(
            requireActivity()
        )
    }

    private val topBarConfigurator by lifecycleScope.inject<TopBarConfigurator>(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(
            requireActivity()
        )
    }

    /**
     * Holds subscriptions made in onViewCreated; cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()

    /**
     * Holds subscriptions made in onResume; cleared in onPause.
     */
    private val resumeDisposables = CompositeDisposable()

    private val navController by fragmentLazy {
        findNavController()
    }

    // Marks this step on the indicator and applies the bottom padding reported by the activity
    override fun onResume() {
        super.onResume()
        indicatorConfigurator.setProgress(stepNumber)

        // The subscription is held in resumeDisposables so it is released in onPause and made
        // again on the next resume. Only the bottom edge changes; the other three
        // padding values are kept.
        resumeDisposables.add(
            (requireActivity() as SettingsView).retrySignal.subscribe {
                binding.documentScrollView.setPadding(
                    binding.documentScrollView.paddingLeft,
                    binding.documentScrollView.paddingTop,
                    binding.documentScrollView.paddingRight,
                    it
                )
            }
        )
    }

    override fun onPause() {
        // clear rather than dispose keeps the set usable, so onResume can add to it again.
        resumeDisposables.clear()
        super.onPause()
    }

    override fun onLifecycleCreate() {
        topBarConfigurator.setTitle(getString(R.string.registration_verify_account))
        indicatorConfigurator.hideKeyboard()
        indicatorConfigurator.showEmpty()
        indicatorConfigurator.showContent()
        indicatorConfigurator.setIcon(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_white_top_rounded
            )
        )
    }

    override

    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Click events from the activity go to a FocusScrollConsumer bound to this fragment until
        // the view is destroyed.
        disposables.add((requireActivity() as SettingsView)
            .clickSubject
            .subscribe(FocusScrollConsumer(this)) )

        binding.institutionInput.setOnDropdownItemClickedListener {
            // A null selection passes null on to the presenter instead of failing.
            presenter.showResult((it as CriteriaFilter<DictionaryModel>?)?.value)
        }

        binding.idNumberInput.addAfterChangeListener {
            presenter.showMessage(it)
        }
        binding.checkBox.setOnCheckedChangeListener(
            InstitutionCheckedListener(
                this
            )
        )

        // Called only after all three listeners are attached.
        presenter.hideLoading()
    }

    override fun showItems(item: CriteriaFilter<DictionaryModel>?) {
        binding.institutionInput.setSelectedItem(item)
    }

    override fun setItems(institutions: List<CriteriaFilter<DictionaryModel>>) {
        binding.institutionInput.setItems(institutions)
    }

    override

    fun showIdNumber(id: String) {
        binding.idNumberInput.setText(id)
    }

    override

    fun clearItems() {
        binding.institutionInput.resetDropdownStyle(requireContext())
    }

    override

    fun setEnabled(b: Boolean) {
        // The checked state is the inverse of the argument: setEnabled(true) unchecks the box.
        binding.checkBox.isChecked = !b
    }

    override

    fun showDialog() {
        binding.institutionInput.show()
    }

    override

    fun onPrevious() {
        presenter.showLoading()
    }

    override

    fun onNext() {
        presenter.navigateNext()
    }

    override

    fun showEmptyState() {
        binding.institutionInput.setInputEnabled(true)
    }

    override

    fun refresh() {
        // Moves forward to personal details with isFromEdit set to false and no navigation
        // options.
        navController.navigate(
            R.id.action_institutionFragment_to_personalDetailsFragment, bundleOf(
                "isFromEdit" to false
            ), null
        )
    }

    override

    fun openNext() {
        binding.idNumberInput.setInputEnabled(true)
    }

    override

    fun scrollTo(first: Int, second: Int) {
        binding.idNumberInput
            .applyInputStyle(requireContext(), first, second)
    }

    override

    fun navigateBack() {
        binding.idNumberInput.clearError()
    }

    override

    fun showError() {
        binding.idNumberInput.setInputEnabled(false)
    }

    override

    fun showProgress() {
        binding.institutionInput.setInputEnabled(false)
    }

    override

    /**
     * Locks all three inputs at once.
     */
    fun hideLoading() {
        binding.institutionInput.setInputEnabled(false)
        binding.idNumberInput.setInputEnabled(false)
        binding.checkBox.isEnabled = false
    }

    override

    fun dismiss() {
        // Opens the target for the activity under a fixed label.
        dialogHelper.launchTarget(requireActivity(), "Program Beneficiary")
    }

    override

    fun goBack() {
        navController.navigateUp()
    }

    override

    fun showIndicatorProgress() {
        indicatorConfigurator.showProgress()
    }

    override

    fun hideIndicatorProgress() {
        indicatorConfigurator.hideProgress()
    }

    override

    fun onLoginRefreshed() {
        presenter.hideLoading()
    }

    override

    fun onDestroyView() {
        // Detaching these listeners stops the widgets from keeping references to this fragment and
        // the presenter after the view is gone.
        binding.institutionInput.setOnDropdownItemClickedListener(null)
        binding.idNumberInput.removeTextWatchers()
        binding.checkBox.setOnCheckedChangeListener(null)

        // clear rather than dispose keeps the set usable if the view is created again for the same
        // fragment instance.
        disposables.clear()
        presenter.clearInput()

        super.onDestroyView()
    }

    override fun getApplicationStore(): ApplicationStore {
        // Returns the activity-scoped store, the same instance other fragments of this activity
        // get from activityViewModels.
        return viewModel
    }
}
