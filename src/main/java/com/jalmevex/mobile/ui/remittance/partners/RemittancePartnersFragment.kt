/*
 * Shows a list of remittance partners and forwards user actions to a presenter taken from this
 * fragment's Koin scope. Once the view exists, the adapter's click callback is wired to the
 * presenter, the adapter is attached and presenter.onComplete() runs; onLoginRefreshed runs it
 * again. The presenter reaches the screen through the view methods, which fill the list, toggle
 * the progress view or move to the instructions screen.
 */
package com.jalmevex.mobile.ui.remittance.partners

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentRemittancePartnersBinding
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.PartnerAdapter
import unnamed.PresenterContract
import unnamed.RemittanceFormModel
import unnamed.RemittancePartnerModel
import unnamed.RemittancePartnersPresenterContract
import unnamed.TopBarConfigurator
import unnamed.RemittancePartnersView
import unnamed.hide
import unnamed.koinScope
import unnamed.show
import kotlin.LazyThreadSafetyMode

class RemittancePartnersFragment :
    BaseSnackbarFragment<FragmentRemittancePartnersBinding>(FragmentRemittancePartnersBinding::inflate),
    RemittancePartnersView {

    /**
     * Scoped to the host activity, so other fragments of that activity share this form model;
     * getRouter returns it.
     */
    private val viewModel: RemittanceFormModel by activityViewModels()
    private val scope = koinScope()
    private val navController by lazy {
        findNavController()
    }
    /**
     * The activity is the parameter that the module reads as an ActivityProvider, so the host
     * activity must be one. NONE mode skips locking, which only holds while these properties are
     * read from a single thread.
     */
    private val topBar: TopBarConfigurator by lazy(LazyThreadSafetyMode.NONE) {
        scope.get<TopBarConfigurator> { parametersOf(requireActivity()) }
    }
    private val analytics: PresenterContract by lazy(LazyThreadSafetyMode.NONE) {
        scope.get<PresenterContract>()
    }
    /**
     * Hands this fragment in as the injection parameter, so the presenter gets it as its
     * RemittancePartnersView.
     */
    val presenter: RemittancePartnersPresenterContract by lazy(LazyThreadSafetyMode.NONE) {
        scope.get<RemittancePartnersPresenterContract> {
            parametersOf(
                this@RemittancePartnersFragment
            )
        }
    }
    val adapter: PartnerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        scope.get<PartnerAdapter>()
    }

    override fun showTransactions(partnerModels: List<RemittancePartnerModel>) {
        adapter.submitList(partnerModels)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Set before the adapter is attached, so a click on any bound row reaches
            // presenter.onResult.
            adapter.onPartnerClick = presenter::onResult
            remittancePartnersRecyclerView.adapter = adapter
        }
        presenter.onComplete()
        topBar.apply {
            setTitle(getString(R.string.remittance_partners_title))
            // Back finishes the whole activity rather than popping the navigation stack.
            activityProvider.getTopBar().setBackButtonAction {
                requireActivity().finish()
            }
        }
    }

    override fun showEmptyState() {
        // The Bundle is empty, so this route passes no arguments to the instructions screen.
        navController.navigate(R.id.action_remittancePartnersFragment_to_remittanceInstructionsFragment, Bundle())
    }

    override fun showLoading() {
        with(binding) {
            show(progressView)
        }
    }

    override fun hideLoading() {
        with(binding) {
            hide(progressView)
        }
    }

    override fun onRetry() {
        // The string is the screen name that goes to the analytics target along with the activity.
        analytics.launchTarget(
            requireActivity(),
            "Remittance - Remittance Partners"
        )
    }

    override fun onLoginRefreshed() {
        presenter.onComplete()
    }

    override fun getRouter(): RemittanceFormModel = viewModel
}
