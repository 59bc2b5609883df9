/*
 * Shows the screen that starts a cardless withdrawal. It logs a screen event, then sends each of
 * two buttons into a navigation graph: a new withdrawal carrying the RECIPIENT type, or the
 * pending-withdrawal graph with no arguments. Its analytics and top-bar helpers come from the Koin
 * scope that InitCardlessWithdrawalModule declares for this fragment type.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.init

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentInitCardlessWithdrawalBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import com.jalmevex.mobile.ui.depositwithdraw.CardlessWithdrawalType
import java.io.Serializable
import org.koin.core.parameter.parametersOf
import unnamed.ManagedScreen
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.fragmentScope
import unnamed.setDebouncedClickListener

/**
 * Initiate Cardless Withdrawal Screen
 */
class InitCardlessWithdrawalFragment : BindingFragment<FragmentInitCardlessWithdrawalBinding>(FragmentInitCardlessWithdrawalBinding::inflate) {

    private val navigationController by fragmentLazy { findNavController() }
    private val analytics: ManagedScreen by fragmentScope.inject()
    /**
     * The activity is handed to the module's factory as its ActivityProvider parameter, so it must
     * be one. Because inject is lazy, requireActivity runs on first use and throws if the fragment
     * is detached at that point.
     */
    private val topBarConfigurator: TopBarConfigurator by fragmentScope.inject { parametersOf(requireActivity()) }

    companion object {
        const val defaultValue: Int = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so the event is sent again whenever this view is rebuilt,
        // not only on first entry.
        analytics.launchTarget(requireActivity(), "Initialize Cardless Withdrawal from Transfer");

        binding.cardlessWithdrawalButton.setDebouncedClickListener {
            val recipient = CardlessWithdrawalType.RECIPIENT
            // The withdrawal type is passed as Parcelable if possible, otherwise as Serializable
            val arguments = Bundle()
            // The test is on the class, not the value, so every click takes the same branch. An
            // enum goes the Parcelable way only if it implements Parcelable; otherwise it takes
            // the Serializable branch, which every enum satisfies.
            if (Parcelable::class.java.isAssignableFrom(CardlessWithdrawalType::class.java)) {
                arguments.putParcelable("withdrawalType", recipient as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(CardlessWithdrawalType::class.java)) {
                    // Reached only when the type is neither; the exception is thrown from the
                    // click handler, not when the screen opens.
                    throw UnsupportedOperationException(
                        CardlessWithdrawalType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                arguments.putSerializable("withdrawalType", recipient as Serializable)
            }
            navigationController.navigate(
                R.id.action_initCardlessWithdrawalFragment_to_cardlessWithdrawalGraph,
                arguments,
                null
            )
        }
        // The empty Bundle and null nav options mean nothing is handed to the pending flow.
        binding.pendingWithdrawalButton.setDebouncedClickListener {
            navigationController.navigate(
                R.id.action_initCardlessWithdrawalFragment_to_pendingCardlessWithdrawalGraph,
                Bundle(),
                null
            )
        }
    }

    override fun onActivityReady() {
        topBarConfigurator.setTitle(getString(R.string.cardless_withdrawal))
        // Back in the top bar pops the navigation back stack, returning to the previous
        // destination.
        topBarConfigurator.activityProvider.topBar.setBackButtonAction {
            navigationController.popBackStack()
        }
    }
}
