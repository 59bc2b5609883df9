/*
 * Shows the user's pending withdrawals as a paged list and is the view that the presenter drives
 * through PagedListView. The presenter, adapter, analytics tracker and top bar configurator are
 * resolved lazily from the Koin scope on first access; the presenter receives this fragment as a
 * parameter. The presenter is started in onStart and finished in onStop and onDestroyView. It then
 * pushes loading state, pages, the empty notice and the selected item back through the override
 * methods. Taps on adapter rows go straight to presenter.onResult.
 */
package com.jalmevex.mobile.ui.depositwithdraw.pending

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentPendingWithdrawalsBinding
import kotlin.LazyThreadSafetyMode
import org.koin.core.parameter.parametersOf
import unnamed.AnalyticsTracker
import unnamed.BaseSnackbarFragment
import unnamed.PagedListView
import unnamed.PendingWithdrawalModel
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.getKoinScope
import unnamed.hide
import unnamed.show

class PendingWithdrawalsFragment : BaseSnackbarFragment<FragmentPendingWithdrawalsBinding>(FragmentPendingWithdrawalsBinding::inflate),
    PagedListView {

    // presenter
    private val presenter: PendingWithdrawalsPresenter by getKoinScope().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<PendingWithdrawalsPresenter> { parametersOf(this) } }
    }
    // adapter
    private val adapter: PendingWithdrawalsAdapter by getKoinScope().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<PendingWithdrawalsAdapter>() }
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so these delegates must be first read on a single
     * thread.
     */
    private val analyticsTracker: AnalyticsTracker by getKoinScope().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<AnalyticsTracker>() }
    }
    private val navController: NavController by fragmentLazy { findNavController() }
    private val topBarConfigurator: TopBarConfigurator by getKoinScope().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<TopBarConfigurator> { parametersOf(requireActivity()) } }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        // Finishing the presenter before super.onStop stops its work before the fragment leaves
        // the started state.
        presenter.onFinish()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topBarConfigurator.setTitle(getString(R.string.pending_withdrawals))
        topBarConfigurator.activity.getTopBar().setBackButtonAction { navController.popBackStack() }

        // setup recycler
        binding.pendingWithdrawalsRecycler.layoutManager = LinearLayoutManager(binding.pendingWithdrawalsRecycler.context)
        binding.pendingWithdrawalsRecycler.adapter = adapter
        // The bound method reference forces the lazy presenter here, so the presenter exists once
        // the view is set up.
        adapter.onItemClickedListener = presenter::onResult
    }

    override fun showLoading() {
        binding.progressView.show()
    }

    override fun hideLoading() {
        binding.progressView.hide()
    }

    override fun showPagedList(list: PagedList<PendingWithdrawalModel>) {
        // submitList diffs the new list against the current one, so only changed rows are rebound.
        adapter.submitList(list)
    }

    override fun showEmpty() {
        // A tapped withdrawal that is no longer pending shows a snackbar; the presenter reloads the list.
        showSnackbar(getString(R.string.cardless_withdrawal_already_finished))
    }

    override fun showItem(item: PendingWithdrawalModel?) {
        // The details screen must read the model from the same MODEL_EXTRA key. A null item is
        // still put into the bundle under that key.
        navController.navigate(
            R.id.action_pendingWithdrawalsFragment_to_pendingWithdrawalDetailsFragment,
            bundleOf("MODEL_EXTRA" to item),
            null
        )
    }

    override fun refresh() {
        // Only reports the screen to analytics; no data is reloaded here.
        analyticsTracker.launchTarget(requireActivity(), "Pending Withdrawals")
    }

    override fun onLoginRefreshed() {
        // Finishing and then starting the presenter restarts its work after the login is
        // refreshed.
        presenter.onFinish()
        presenter.onStart()
    }

    override fun onDestroyView() {
        // Detaching the adapter drops the recycler's hold on it while the lazily kept adapter
        // outlives this view. The presenter is then finished before the binding is released.
        binding.pendingWithdrawalsRecycler.adapter = null
        presenter.onFinish()
        super.onDestroyView()
    }
}
