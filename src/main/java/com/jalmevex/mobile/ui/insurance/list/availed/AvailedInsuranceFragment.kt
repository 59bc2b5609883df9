/*
 * Screen listing availed insurance items, driven by an injected presenter through the
 * AvailedInsuranceView callbacks for loading, retry, empty and list states. On view creation the
 * adapter's click handler is pointed at the presenter's showDetails, the list is bound and the
 * presenter is started. A result listener for cancellations is also registered on the activity's
 * fragment manager. updateItem navigates to the details screen with the item's fields.
 * onDestroyView clears the click handler and the adapter binding before stopping the presenter.
 */
package com.jalmevex.mobile.ui.insurance.list.availed

import android.os.Bundle
import unnamed.ViewCallbacks
import unnamed.lifecycleAwareLazy
import unnamed.setDebouncedClickListener
import unnamed.BaseSnackbarFragment
import unnamed.AvailedInsuranceView
import unnamed.hide
import unnamed.show
import unnamed.InsuranceDetailsViewModel
import unnamed.AvailedInsuranceCancelListener
import unnamed.ListItemContract
import unnamed.AvailedInsuranceAdapter
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevex.mobile.databinding.FragmentInsuranceAvailedBinding
import unnamed.AvailedInsuranceModel
import unnamed.InsuranceListCallbacks
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.applyLabelStyle

class AvailedInsuranceFragment : BaseSnackbarFragment<FragmentInsuranceAvailedBinding>(
    FragmentInsuranceAvailedBinding::inflate
), AvailedInsuranceView {
    
    /**
     * Scoped to the activity, so the insurance category set on it elsewhere in that activity is
     * seen here.
     */
    override val viewModel by activityViewModels<InsuranceDetailsViewModel>()
    private val analytics by lifecycleScope.inject<ListItemContract>()
    private val adapter by lifecycleScope.inject<AvailedInsuranceAdapter>()
    /**
     * The presenter is created with this fragment as its parameter, tying it to this view.
     */
    val presenter by lifecycleScope.inject<ViewCallbacks> { parametersOf(this@AvailedInsuranceFragment) }
    private val navController by lifecycleAwareLazy { findNavController() }
    
    override fun hideRetry() = hide(binding.snackbar)
    
    override fun showRetry() = show(binding.snackbar)
    
    override fun showLoading() = show(binding.progressView)
    
    override fun hideLoading() = hide(binding.progressView)
    
    override fun launchTarget() {
        analytics.launchTarget(requireActivity(), "Insurance - availed")
    }
    
    /**
     * Submitting a list hides the empty state, and showEmpty does the reverse, so only one of the
     * two is visible at a time.
     */
    override fun submitList(items: PagedList<AvailedInsuranceModel>) {
        adapter.submitList(items)
        hide(binding.emptyState)
        show(binding.recyclerView)
    }
    
    /**
     * The cast throws ClassCastException unless the parent fragment implements
     * InsuranceListCallbacks.
     */
    override fun showSecondStep() {
        (parentFragment as InsuranceListCallbacks).resetToFirstTab()
    }

    override fun showEmpty() {
        show(binding.emptyState)
        hide(binding.recyclerView)
    }

    /**
     * Navigates to the availed details screen, passing the item's fields plus the cancelled flag
     * as navigation arguments.
     */
    override fun updateItem(item: AvailedInsuranceModel, cancelled: Boolean) {
        val action = AvailedInsuranceFragmentDirections.actionAvailedInsuranceFragmentToAvailedInsuranceDetailsFragment(
            item.insuranceProductId,
            item.certificateOfCoverage,
            item.nextPaymentDate,
            item.amountPayment,
            item.paymentInterval,
            item.cancellable,
            item.id,
            item.title,
            cancelled
        )
        navController.navigate(action)
    }
    
    /**
     * After a login refresh, the presenter is restarted the same way as on view creation.
     */
    override fun onLoginRefreshed() = presenter.onStart()
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.onItemClick = presenter::showDetails
        // The !! throws if the shared view model has no category yet, so one must be set before
        // this view is created. The let block below then reassigns the same value.
        adapter.insuranceCategory = viewModel.insuranceCategory!!
        viewModel.insuranceCategory?.let {
            adapter.insuranceCategory = it
            viewModel.insuranceCategory = it
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@AvailedInsuranceFragment.adapter
        }
        // Tapping the empty state asks the presenter to show progress.
        binding.emptyState.setDebouncedClickListener {
            presenter.showProgress()
        }
        binding.availLabel.applyLabelStyle()
        presenter.onStart()
        // Listens under CANCELLATION_REQUEST_KEY on the activity's manager and is bound to the
        // view lifecycle, so results arrive only while this view exists.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "CANCELLATION_REQUEST_KEY",
            viewLifecycleOwner,
            AvailedInsuranceCancelListener(this)
        )
    }
    
    override fun onDestroyView() {
        // The adapter's scope can outlive the view. Clearing its click handler and detaching it
        // drops references to the presenter and to destroyed views.
        adapter.onItemClick = null
        binding.recyclerView.adapter = null
        presenter.onStop()
        super.onDestroyView()
    }
    
}
