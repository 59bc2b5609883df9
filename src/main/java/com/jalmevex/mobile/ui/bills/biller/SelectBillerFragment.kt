/*
 * Shows the billers for a bill-payment category and connects a recycler, a search box and a retry
 * button to a presenter that receives this fragment as its view. On view creation it sets up the
 * list and asks the presenter to load billers for the partner of the category read from the
 * arguments. The overridden view methods then update the list, loading indicator and empty state,
 * or navigate to biller details with a bundle. When the view is destroyed, the adapter is detached
 * and the presenter torn down. After a login refresh, the presenter is torn down and loading
 * starts again.
 */
package com.jalmevex.mobile.ui.bills.biller

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentSelectBillerBinding
import com.jalmevex.mobile.domain.bills.FavouriteBillerModel
import com.jalmevex.mobile.domain.payments.PaymentProductModel
import com.jalmevex.mobile.domain.tiles.TileModel
import java.io.Serializable
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.AnalyticsProvider
import unnamed.InsetDividerDecoration
import unnamed.TopBarActivityContract
import unnamed.PaymentProductsView
import unnamed.SelectBillerContract
import unnamed.TopBarConfigurator
import unnamed.gone
import unnamed.setDebouncedClickListener
import unnamed.viewLifecycleLazy
import unnamed.visible

class SelectBillerFragment :
    BaseSnackbarFragment<FragmentSelectBillerBinding>(FragmentSelectBillerBinding::inflate),
    PaymentProductsView {

    private val billersAdapter: BillersAdapter by lifecycleScope.inject()
    /**
     * The fragment itself is passed as the parameter so the presenter can call back into the view
     * methods below.
     */
    private val presenter: SelectBillerContract by lifecycleScope.inject { parametersOf(this) }
    private val navigator: AnalyticsProvider by lifecycleScope.inject()
    /**
     * Built with the hosting activity, so it must first be used while the fragment is attached.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val navController: NavController by viewLifecycleLazy { findNavController() }

    override fun trackScreenView() {
        navigator.launchTarget(requireActivity(), "Select Biller")
    }

    override fun onActivityReady() {
        // True only when the activity's launch intent carries a TileModel under the
        // starting-category key; with no activity the result is false.
        val startedFromAutomations = activity?.run {
            intent?.extras?.getParcelable<TileModel>("EXTRA_STARTING_CATEGORY") != null
        } ?: false

        // Opened directly with a starting category: back closes the screen instead of popping
        topBarConfigurator.host.topBar.setBackButtonAction {
            when (startedFromAutomations) {
                true -> activity?.finish()
                false -> navController.popBackStack()
            }
        }
        val category = arguments?.getParcelable<TileModel>("EXTRA_CATEGORY")
        // Falls back to the pay_bills string when there is no category argument or its name is
        // null.
        val title = category?.name ?: getString(R.string.pay_bills)
        topBarConfigurator.setTitle(title)
        (requireActivity() as TopBarActivityContract).showBack()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.categoryRecycler.run {
            layoutManager = LinearLayoutManager(context)
            adapter = billersAdapter
            addItemDecoration(
                InsetDividerDecoration(
                    requireNotNull(ContextCompat.getDrawable(requireContext(), R.drawable.divider_line)),
                    requireContext()
                ).apply {
                    horizontalInset = 0
                    verticalOffset = 0
                }
            )
        }
        // The method reference forwards each tapped item to the presenter unchanged.
        billersAdapter.onItemClickListener = presenter::onBillerSelected
        binding.searchInput.addAfterChangeListener {
            presenter.onSearchTextChanged(it)
        }
        binding.homeButton.setDebouncedClickListener { presenter.retry() }

        val category = arguments?.getParcelable<TileModel>("EXTRA_CATEGORY")
        // With no category argument the partner is null and is passed to the presenter as null.
        presenter.loadBillers(category?.partner)
    }

    override fun showPaymentProductDetails(biller: PaymentProductModel) {
        val bundle = Bundle()
        // The checks look at the declared class, not the instance, so at most one branch stores
        // the biller; if the class implemented neither interface, no "biller" key would be
        // written.
        if (Parcelable::class.java.isAssignableFrom(PaymentProductModel::class.java)) {
            bundle.putParcelable("biller", biller as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentProductModel::class.java)) {
            bundle.putSerializable("biller", biller as Serializable)
        }
        // Explicit nulls keep these keys present in the bundle, with null values.
        bundle.putString("billerCode", null)
        if (Parcelable::class.java.isAssignableFrom(FavouriteBillerModel::class.java)) {
            bundle.putParcelable("favouriteBillerModel", null)
        } else if (Serializable::class.java.isAssignableFrom(FavouriteBillerModel::class.java)) {
            bundle.putSerializable("favouriteBillerModel", null)
        }
        navController.navigate(R.id.action_billBillerFragment_to_billerDetailsFragment, bundle, null)
    }

    override fun showPaymentProducts(billers: List<PaymentProductModel>) {
        billersAdapter.setItems(billers)
        binding.cardView.visible()
    }

    override fun showLoading() {
        binding.progressView.visible()
    }

    override fun hideLoading() {
        binding.progressView.gone()
    }

    /**
     * Retry here finishes the host activity rather than reloading the list.
     */
    override fun onRetry() {
        activity?.finish()
    }

    override fun onLoginRefreshed() {
        presenter.onDestroy()

        // Unlike onViewCreated, this throws if the fragment was opened without a category
        // argument.
        val category = arguments?.getParcelable<TileModel>("EXTRA_CATEGORY")!!
        presenter.loadBillers(category.partner)
    }

    /**
     * Shows the empty state and hides the same four views that showContent makes visible again.
     */
    override fun onBackPressed() = with(binding) {
        emptyState.visible()

        cardView.gone()
        searchInput.gone()
        label.gone()
    }

    override fun showContent() = with(binding) {
        emptyState.gone()

        cardView.visible()
        searchInput.visible()
        label.visible()
    }

    override fun onDestroyView() {
        // The recycler drops its reference to the injected adapter before the presenter is torn
        // down and the view is released.
        binding.categoryRecycler.adapter = null
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun search(query: String) {
        // The adapter receives two callbacks: the first hides the card and the second shows it,
        // and the filter result decides which one runs.
        billersAdapter.filter(query, { binding.cardView.gone() }, { binding.cardView.visible() })
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
