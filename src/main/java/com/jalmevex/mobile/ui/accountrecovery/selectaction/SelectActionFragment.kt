/*
 * Screen where the user picks an account recovery action. Each of its three buttons forwards a
 * click to a StatusCallbacks presenter taken from the fragment's Koin scope. As the
 * TransactionListView, the fragment answers showRetry by moving to the confirmation-type screen
 * and dismiss by leaving this screen.
 */
package com.jalmevex.mobile.ui.accountrecovery.selectaction

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentResetPasswordSelectActionBinding
import unnamed.ResetPasswordViewModel
import unnamed.StatusCallbacks
import unnamed.TransactionListView
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import com.jalmevex.mobile.ui.base.fragmentLazy
import com.jalmevex.mobile.ui.base.setOnDebouncedClickListener
import kotlin.LazyThreadSafetyMode
import unnamed.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf

class SelectActionFragment :
    BindingFragment<FragmentResetPasswordSelectActionBinding>(FragmentResetPasswordSelectActionBinding::inflate),
    TransactionListView {

    /**
     * Scoped to the host activity, so the reset-password state is shared with the other fragments
     * in that activity.
     */
    override val sharedViewModel: ResetPasswordViewModel by activityViewModels()
    private val navController: NavController by fragmentLazy { findNavController() }

    // Resolved from this fragment's Koin scope, with the fragment passed as the view.
    private val presenter: StatusCallbacks by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE) {
        // The module's scoped factory takes this fragment as its TransactionListView, so the
        // presenter can call back into this screen.
        parametersOf(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnDebouncedClickListener {
            presenter.onSuccess()
        }
        binding.passwordResetButton.setOnDebouncedClickListener {
            presenter.onCancel()
        }
        binding.usernameRetrieveButton.setOnDebouncedClickListener {
            presenter.onFailure()
        }
    }

    override fun showRetry() {
        navController.navigate(R.id.action_selectActionFragment_to_confirmationTypeFragment)
    }

    /**
     * Returns to the previous destination on the navigation back stack.
     */
    override fun dismiss() {
        navController.popBackStack()
    }
}
