/*
 * Shows the insurance products of one category in a list and hands user actions to a presenter.
 * onViewCreated runs the setup in order: it sends adapter clicks to the presenter, attaches the
 * adapter to the RecyclerView, and reads the category from the arguments. It then sets the label
 * and asks the presenter to load that category. The overrides below make up the
 * InsuranceProductsView that the presenter is built with, since the Koin lifecycle scope passes
 * this fragment in as its parameter. The presenter, the adapter and analytics are all held in that
 * scope. onDestroyView removes the listener and the adapter and resets the presenter.
 */
package com.jalmevex.mobile.ui.insurance.list.available

import unnamed.inject
import android.os.Bundle
import unnamed.AvailableInsuranceAdapter
import unnamed.hide
import unnamed.show
import unnamed.InsuranceCategoryView
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentInsuranceAvailableBinding
import com.jalmevex.mobile.domain.insurance.InsuranceCategory
import unnamed.InsuranceModel
import unnamed.BaseSnackbarFragment
import unnamed.ListItemContract
import unnamed.InsuranceDetailsViewModel
import com.jalmevex.mobile.ui.insurance.list.InsuranceProductsView
import com.jalmevex.mobile.ui.insurance.list.dialog.InsuranceExistingProductDialog
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf

class AvailableInsuranceFragment :
    BaseSnackbarFragment<FragmentInsuranceAvailableBinding>(FragmentInsuranceAvailableBinding::inflate),
    InsuranceProductsView {

    /**
     * Koin passes this fragment as the parameter, so the scoped presenter gets it as its view.
     * NONE mode skips locking, so this should only be read from the main thread.
     */
    private val presenter: InsuranceCategoryView by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE) { parametersOf(this) }
    /**
     * The instance belongs to the host activity, so other fragments of that activity share it.
     */
    override val viewModel: InsuranceDetailsViewModel by activityViewModels()
    private val adapter: AvailableInsuranceAdapter by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE)
    private val analytics: ListItemContract by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Lazy, so the controller is looked up on first navigation, once the fragment is attached.
     */
    private val navController by lazy { findNavController() }
    /**
     * Set in onViewCreated. If onLoginRefreshed runs before that, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var insuranceCategory: InsuranceCategory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This listener is cleared in onDestroyView so the scoped adapter does not hold the
        // presenter past the view's life.
        adapter.onItemSelectedListener = presenter::showCategoryDetails

        viewModel.insuranceCategory?.let {
            viewModel.insuranceCategory = it
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@AvailableInsuranceFragment.adapter
        }

        // The arguments must hold an exact InsuranceCategory constant name. A missing value throws
        // NullPointerException through !!, and an unknown name throws IllegalArgumentException
        // from valueOf.
        insuranceCategory = arguments?.getString("EXTRA_INSURANCE_CATEGORY")?.let { InsuranceCategory.valueOf(it) }!!

        // The when covers every enum value, so a new category needs a new branch here.
        binding.label.text = when (insuranceCategory) {
            InsuranceCategory.LIFE -> getString(R.string.life_insurance_select)
            InsuranceCategory.NON_LIFE -> getString(R.string.insurance_select)
        }

        // Loading starts only after the adapter and label are in place.
        presenter.showCategory(insuranceCategory)
    }

    override fun openInsuranceDetails(insuranceId: Long) {
        // Only the id carries a value. The name and certificate are passed as explicit nulls.
        navController.navigate(
            R.id.action_insuranceFragment_to_insuranceDetailsFragment,
            bundleOf(
                "insuranceId" to insuranceId,
                "insuranceName" to null,
                "certificateOfCoverage" to null
            )
        )
    }

    override fun showExistingProductDialog(
        insuranceCategory: InsuranceCategory,
        providerName: String
    ) {
        // The dialog is tagged by its class name in the parent fragment manager.
        InsuranceExistingProductDialog().apply {
            arguments = bundleOf(
                "INSURANCE_CATEGORY" to insuranceCategory,
                "PROVIDER_NAME" to providerName
            )
        }.show(parentFragmentManager, InsuranceExistingProductDialog::class.java.name)
    }

    override fun showProgress() {
        binding.progressView.show()
    }

    override fun hideProgress() {
        binding.progressView.hide()
    }

    override fun trackScreen() {
        analytics.launchTarget(requireActivity(), "Insurance - available")
    }

    /**
     * The whole list is replaced and every row is redrawn, with no diffing.
     */
    override fun showItems(items: List<InsuranceModel>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * The presenter state is cleared first, then the same category is loaded again.
     */
    override fun onLoginRefreshed() {
        presenter.showEmptyState()
        presenter.showCategory(insuranceCategory)
    }

    /**
     * This cleanup runs before super.onDestroyView, while the binding is still in use, so a
     * recreated view starts empty.
     */
    override fun onDestroyView() {
        adapter.onItemSelectedListener = null
        binding.recyclerView.adapter = null
        presenter.showEmptyState()
        super.onDestroyView()
    }
}
