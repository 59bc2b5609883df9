/*
 * Shows an account history as a paged list in a vertical RecyclerView and answers presenter
 * callbacks by toggling views or starting other activities. The presenter, adapter and
 * ScreenContract all come from this fragment's Koin lifecycle scope, and the presenter is given
 * the fragment as its ApplicationsListView. onViewCreated sets up the list and click handlers and
 * then calls presenter.showProgress. onDestroyView detaches the adapter and calls
 * presenter.hideProgress before the view is torn down.
 */
package com.jalmevex.mobile.ui.dashboard.history

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentHistoryBinding
import com.jalmevex.mobile.ui.dashboard.history.details.HistoryItemDetailsActivity
import com.jalmevex.mobile.ui.depositwithdraw.DepositWithdrawActivity
import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import com.jalmevex.mobile.ui.dialogs.ApplicationRejectedDialog
import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationActivity
import com.jalmevex.mobile.ui.upgradeaccount.AccountInfoActivity
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.AccountHistoryAdapter
import unnamed.ApplicationsListView
import unnamed.BaseSnackbarFragment
import unnamed.DividerItemDecoration
import unnamed.ProspectApplicationItem
import unnamed.HistoryPresenterContract
import unnamed.ScreenContract
import unnamed.hide
import unnamed.setHeading
import unnamed.setOnClick
import unnamed.show
import unnamed.viewLazy

class HistoryFragment : BaseSnackbarFragment<FragmentHistoryBinding>(FragmentHistoryBinding::inflate),
	ApplicationsListView,
	ApplicationRejectedDialog.BrnFailedDialogListener {

	companion object {
		const val initialIndex = 0
	}

	/**
	 * parametersOf(this) supplies the ApplicationsListView that the scoped definition
	 * destructures, so the presenter holds this fragment as its view.
	 */
	private val presenter: HistoryPresenterContract by lifecycleScope.inject { parametersOf(this) }

	private val share: ScreenContract by lifecycleScope.inject()

	private val historyAdapter: AccountHistoryAdapter by lifecycleScope.inject()

	private val navController by viewLazy { findNavController() }

	/**
	 * Opens ApplicationRejectedDialog in the child fragment manager, tagged with its class name;
	 * this fragment implements that dialog's listener interface.
	 */
	override fun showLoading() {
		ApplicationRejectedDialog().show(
			childFragmentManager,
			ApplicationRejectedDialog::class.java.name
		)
	}

	override fun showEmpty() {
		viewBinding.noHistoryCard.show()
	}

	override fun showRetry() {
		// Passes the host activity and the fixed label "Dashboard History" to the injected
		// ScreenContract.
		share.launchTarget(
			requireActivity(),
			"Dashboard History"
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		viewBinding.historyRecycler.layoutManager = LinearLayoutManager(requireContext(),
			LinearLayoutManager.VERTICAL,
			false
		)
		// The adapter is attached here and set back to null in onDestroyView.
		viewBinding.historyRecycler.adapter = historyAdapter

		viewBinding.historyRecycler.addItemDecoration(
			DividerItemDecoration(
				divider = requireNotNull(
					ContextCompat.getDrawable(requireContext(), R.drawable.divider_line)
				),
				context = requireContext()
			).apply { verticalOffset = 0 }
		)

		// A tapped item is handed to presenter.showError, and a tap on the empty-history card
		// calls presenter.showContent.
		historyAdapter.onItemClick = { presenter.showError(it) }
		viewBinding.noHistoryCard.setOnClick { presenter.showContent() }
		viewBinding.noHistorySecondaryLabel.setHeading()
		// Runs last, after the adapter and handlers exist, so any list the presenter delivers has
		// a place to go.
		presenter.showProgress()
	}

	override fun showPagedList(items: PagedList<ProspectApplicationItem>) {
		// Hands the PagedList to the adapter, replacing whatever list it showed before.
		historyAdapter.submitList(items)
	}

	override fun onRefresh() {
		viewBinding.progressView.show()
	}

	override fun onLoadMore() {
		viewBinding.progressView.hide()
	}

	/**
	 * Both ids travel as Long extras under the keys "ACCOUNT_ID" and "OPERATION_ID".
	 */
	override fun showDateRange(accountIdentifier: Long, operationId: Long) {
		val intent = Intent(requireContext(), HistoryItemDetailsActivity::class.java)
		intent.putExtra("ACCOUNT_ID", accountIdentifier)
		intent.putExtra("OPERATION_ID", operationId)
		startActivity(intent)
	}

	override fun hideProgress() {
		startActivity(DepositWithdrawActivity.createIntent(context, OperationType.DEPOSIT))
	}

	override fun onLoginRefreshed() {
    // hideProgress then showProgress on the presenter, in that order, so it stops and then starts
    // over.
    presenter.hideProgress()
    presenter.showProgress()
	}

	override fun showContent() {
		startActivity(AccountInfoActivity.createIntent(requireContext()))
	}

	override fun clearList() {
		viewBinding.noHistoryCard.hide()
	}

	override fun onHomeClicked() {
		navController.navigateUp()
	}

	override fun onEmailClicked() {
		// Builds a mailto: URI from the support email string and sends it through a chooser titled
		// with account_send_email.
		val intent = Intent(
			Intent.ACTION_SENDTO,
			Uri.parse(
				"mailto:"
					.plus(getString(R.string.support_email))
			)
		)
		startActivity(Intent.createChooser(intent, getString(R.string.account_send_email)))
	}

	override fun showError() {
		startActivity(OngoingVerificationActivity.createIntent(context = requireContext()))
	}

	override fun onDestroyView() {
		// Clears the adapter and notifies the presenter while the binding is still valid, before
		// super.onDestroyView.
		viewBinding.historyRecycler.adapter = null
		presenter.hideProgress()
		super.onDestroyView()
	}

}
