/*
 * Presents the deposit category choices and hands each button tap to an injected presenter, which
 * answers through the AccountSetupView callbacks this fragment implements. Those callbacks either
 * move within the navigation graph to the online banking, partner selection or e-wallet screens,
 * or start an activity for account info, ongoing verification or remittance, or show the
 * closed-account dialog. The top bar, analytics tracker and presenter are injected lazily from the
 * Koin lifecycle scope.
 */
package com.jalmevex.mobile.ui.depositwithdraw.depositcategories

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import com.jalmevex.mobile.ui.dialogs.ClosedAccountErrorDialog
import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationActivity
import com.jalmevex.mobile.ui.remittance.RemittanceActivity
import com.jalmevex.mobile.ui.upgradeaccount.AccountInfoActivity
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.AccountSetupView
import unnamed.FragmentDepositCategoryBinding
import unnamed.ManagedScreen
import unnamed.StepCallbacks
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.setThrottledClick

class DepositCategoriesFragment :
    BindingFragment<FragmentDepositCategoryBinding>(FragmentDepositCategoryBinding::inflate), AccountSetupView {

    /**
     * Resolved from the fragment's Koin scope on first use, with the hosting activity as its
     * parameter, so requireActivity must already succeed when it is first read.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject {
        parametersOf(requireActivity())
    }
    private val analyticsTracker: ManagedScreen by lifecycleScope.inject()
    /**
     * The fragment passes itself as the parameter, which gives the presenter the AccountSetupView
     * it reports back to.
     */
    private val presenter: StepCallbacks by lifecycleScope.inject { parametersOf(this) }
    val navigationController: NavController by fragmentLazy { findNavController() }

    override fun onLifecycleCreate() {
        // Back in the top bar finishes the whole activity instead of stepping back within the
        // navigation graph.
        topBarConfigurator.activityProvider.topBar.setBackButtonAction { requireActivity().finish() }
        topBarConfigurator.setTitle(getString(R.string.deposit_withdraw_deposit))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsTracker.launchTarget(requireActivity(), "Deposit Categories")

        with(binding!!) {
            // Each category button maps to one presenter call, and the presenter decides which
            // view callback follows.
            partnerRemittanceButton.setThrottledClick({ presenter.onError() })
            partnerMerchantsButton.setThrottledClick({ presenter.onRetry() })
            eWalletsWithInstapayButton.setThrottledClick({ presenter.onStart() })
            onlineBankingWithInstapayButton.setThrottledClick({ presenter.onStop() })
        }
    }

    override fun showConfirmation() {
        AccountInfoActivity.createIntent(context = requireContext(), isVerificationRejected = true)
            .also(::startActivity)
    }

    /**
     * The closing date goes to ClosedAccountErrorDialog with fixed flags, dashboard true and
     * missions false, and the class name serves as the fragment tag.
     */
    override fun showMessage(closingDate: String) {
        ClosedAccountErrorDialog().apply {
            arguments = Bundle().apply {
                putString("CLOSING_DATE", closingDate)
                putBoolean("IS_ON_DASHBOARD", true)
                putBoolean("IS_ON_MISSIONS", false)
            }
        }.show(parentFragmentManager, ClosedAccountErrorDialog::class.java.name)
    }

    /**
     * clearTask is set, so the ongoing verification screen starts after the current task is
     * cleared.
     */
    override fun hideLoadingIndicator() {
        OngoingVerificationActivity
            .createIntent(
                context = requireContext(),
                clearTask = true,
                shouldExitOngoingScreen = true
            )
            .also(::startActivity)
    }

    override fun navigateBack() {
        navigationController.navigate(R.id.action_depositCategoriesFragment_to_depositOnlineBankingFragment)
    }

    override fun showLoadingIndicator() {
        AccountInfoActivity.createIntent(context = requireContext())
            .also(::startActivity)
    }

    override fun showInfo() {
        navigationController.navigate(R.id.action_depositCategoriesFragment_to_selectPartnerFragment)
    }

    override fun showEmptyState() {
        navigationController.navigate(R.id.action_depositCategoriesFragment_to_EWalletsFragment)
    }

    override fun showSuccess() {
        RemittanceActivity.createIntent(requireContext()).also(::startActivity)
    }
}
