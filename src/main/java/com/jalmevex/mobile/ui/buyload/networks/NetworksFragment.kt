/*
 * Shows the networks available for buying load and moves on to the products screen once one is
 * tapped. The presenter is injected with this fragment as its view, and it calls back into
 * showAccounts, showProgress and hideProgress. Networks are loaded when the view is created and
 * again after a login refresh. A tapped network is written into activity-scoped state before
 * navigating.
 */
package com.jalmevex.mobile.ui.buyload.networks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentNetworksBinding
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.InsuranceView
import unnamed.TopBarActivityContract
import unnamed.NetworkListAdapter
import unnamed.NetworkModel
import unnamed.NetworkUseCase
import unnamed.ProductCategoriesContract
import unnamed.PaymentExtras
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.hide
import unnamed.loadNetworks
import unnamed.put
import unnamed.show

class NetworksFragment : BaseSnackbarFragment<FragmentNetworksBinding>(FragmentNetworksBinding::inflate), InsuranceView {

    /**
     * Scoped to the activity, so values put here outlive this fragment and are shared with other
     * fragments of the same activity.
     */
    private val viewModel by activityViewModels<PaymentExtras>()
    /**
     * Passing this fragment lets the presenter call back the InsuranceView methods.
     */
    private val presenter: ProductCategoriesContract by lifecycleScope.inject { parametersOf(this) }
    private val useCase: NetworkUseCase by lifecycleScope.inject()
    private val topBarActivity by fragmentLazy {
        // Fails on first use if the host activity is not a TopBarActivityContract.
        activity as? TopBarActivityContract ?: error("$activity is not TopBarActivity")
    }

    private val navController by fragmentLazy { findNavController() }

    private val topBarConfigurator by lifecycleScope.inject<TopBarConfigurator> { parametersOf(requireActivity()) }
    val adapter: NetworkListAdapter by lifecycleScope.inject()
    private val favouriteContactsAdapter: FavouriteContactsAdapter by lifecycleScope.inject()

    /**
     * Hands the presenter's list straight to the adapter.
     */
    override fun showAccounts(networks: List<NetworkModel>) {
        adapter.updateNetworks(networks)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requested before the adapter is attached; results still reach it, since showAccounts
        // writes into the same injected adapter.
        presenter.loadNetworks()

        with(binding.networksRecycler) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@NetworksFragment.adapter
        }

        // Resets the stored local number and saves the tapped network before navigating.
        adapter.onNetworkSelected = {
            viewModel.state.put("EXTRA_LOCAL_NUMBER", "")
            viewModel.state.put("EXTRA_NETWORK_MODEL", it)
            navController.navigate(R.id.action_networksFragment_to_buyLoadProductsFragment, Bundle(), null)
        }
    }

    override fun hideProgress() = binding.progressView.hide()
    override fun showProgress() = binding.progressView.show()

    override fun onLifecycleCreate() {
        topBarConfigurator.setTitle(getString(R.string.buy_load_number_title))
        // Back finishes the whole activity rather than popping the navigation stack.
        topBarConfigurator.topBar.requireTopBarView()
            .setBackButtonAction { activity?.finish() }

        topBarActivity.showPinSet()
    }

    /**
     * Reloads so the list reflects the refreshed session.
     */
    override fun onLoginRefreshed() {
        presenter.loadNetworks()
    }
}
