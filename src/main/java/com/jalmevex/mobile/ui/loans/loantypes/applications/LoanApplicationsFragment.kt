/*
 * Hosts a loan applications list: the fragment shows availed loans in a vertical RecyclerView and
 * opens detail screens when rows are tapped. Its presenter, adapter and analytics tracker come
 * from the fragment's Koin lifecycle scope, and the fragment passes itself as the view the
 * presenter calls back. onViewCreated links the adapter's click callbacks to the presenter before
 * asking it to start loading, and the presenter then drives the view through the overridden
 * methods. onDestroyView detaches the adapter and stops loading before the view is torn down.
 */
package com.jalmevex.mobile.ui.loans.loantypes.applications

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentLoanApplicationsBinding
import com.jalmevex.mobile.domain.loans.AvailedLoanModel
import com.jalmevex.mobile.domain.loans.LoanApplicationModel
import java.io.Serializable
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.ContractMarker
import unnamed.LoanApplicationsAdapter
import unnamed.LoanApplicationsView
import unnamed.LoanView
import unnamed.findNavController
import unnamed.hide
import unnamed.show
import unnamed.viewLazy

class LoanApplicationsFragment :
    BaseSnackbarFragment<FragmentLoanApplicationsBinding>(FragmentLoanApplicationsBinding::inflate),
    LoanApplicationsView {

    /**
     * Passes this fragment as the LoanApplicationsView that the module's scoped LoanView factory takes as
     * its parameter.
     */
    private val presenter by lifecycleScope.inject<LoanView> { parametersOf(this) }
    private val navController by viewLazy {
        findNavController()
    }
    private val analyticsTracker by lifecycleScope.inject<ContractMarker>()

    private val adapter by lifecycleScope.inject<LoanApplicationsAdapter>()

    /**
     * Called with a loan id; navigates to the availed loan details screen, passing the id under
     * the "loanId" key.
     */
    override fun showLoanId(loanId: Long) {
        val bundle = bundleOf("loanId" to loanId)
        navController.navigate(
            R.id.action_loanTypesTabFragment_to_dtLoanAvailedDetailsFragment,
            bundle
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Row taps go straight to the presenter, which decides which navigation callback on this
        // view to run.
        adapter.onLoanApplicationClick = presenter::showLoanApplication
        adapter.onDtLoanClick = presenter::showDtLoan
        binding.loanApplicationsRecycler.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@LoanApplicationsFragment.adapter
        }
        // Loading starts only after the adapter is attached, so results can be shown as soon as
        // they arrive.
        presenter.showLoading()
    }

    override fun showLoading() {
        binding.progressView.show()
    }

    override fun hideLoading() {
        binding.progressView.hide()
    }

    override fun showApplication(loan: LoanApplicationModel) {
        val bundle = Bundle()
        // The model is stored as Parcelable when possible, otherwise as Serializable
        if (Parcelable::class.java.isAssignableFrom(LoanApplicationModel::class.java)) {
            bundle.putParcelable("loan", loan as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(LoanApplicationModel::class.java)) {
                // Fails fast if the model can be stored neither way, before any navigation
                // happens.
                throw UnsupportedOperationException(
                    LoanApplicationModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("loan", loan as Serializable)
        }
        navController.navigate(
            R.id.action_loanTypesTabFragment_to_applicationDetailsFragment,
            bundle
        )
    }

    override fun showEmpty() {
        // No list UI changes here; it only hands the activity and a fixed screen label to the
        // analytics tracker.
        analyticsTracker.launchTarget(requireActivity(), "Loans - Applications List")
    }

    override fun showAvailedLoans(loanApplications:List<AvailedLoanModel>) {
        adapter.availedLoans = loanApplications
        // Replaces the whole list, so every row is redrawn rather than animated as individual
        // changes.
        adapter.notifyDataSetChanged()
    }

    override fun onLoginRefreshed() {
        // Hides then shows again, so a refreshed login restarts loading from a clean state.
        presenter.hideLoading()
        presenter.showLoading()
    }

    override fun onDestroyView() {
        // The scoped adapter can outlive this view, so it is detached here while the binding is
        // still available, before super runs.
        binding.loanApplicationsRecycler.adapter = null
        presenter.hideLoading()
        super.onDestroyView()
    }
}
