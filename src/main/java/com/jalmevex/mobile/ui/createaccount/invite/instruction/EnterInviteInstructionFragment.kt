/*
 * Shows the invite-code instruction screen, where either button navigates up, and reports the
 * screen to an analytics tracker taken from this fragment's Koin scope.
 */
package com.jalmevex.mobile.ui.createaccount.invite.instruction

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.databinding.FragmentEnterInviteInstructionBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import org.koin.androidx.scope.lifecycleScope
import unnamed.AnalyticsTracker
import unnamed.debounceClick
import unnamed.lifecycleLazy

class EnterInviteInstructionFragment : BindingFragment<FragmentEnterInviteInstructionBinding>(
    FragmentEnterInviteInstructionBinding::inflate
) {
    private val navController by lifecycleLazy { findNavController() }

    /**
     * Comes from the fragment's own Koin scope, so it needs the scope declared for this class in
     * enterInviteInstructionModule.
     */
    private val tracker: AnalyticsTracker by lifecycleScope.inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.debounceClick { navController.navigateUp() }
        // Both buttons behave the same, and neither returns a result to the previous screen.
        binding.cancelButton.debounceClick { navController.navigateUp() }

        tracker.launchTarget(requireActivity(), "Enter Invite Code Instruction")
    }
}
