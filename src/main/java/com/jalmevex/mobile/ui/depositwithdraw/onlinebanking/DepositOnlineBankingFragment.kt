/*
 * Lists online banking and wallet deposit options and opens the matching instruction screen when
 * one is tapped; banks not in the list get a bottom dialog instead. onViewCreated registers the
 * screen with managedScreen, points the top bar's back button and title at this screen, then wires
 * each button. Every bank button hands a fixed AppInstructions object to navigateToInstructions,
 * which packs it into a Bundle under "instruction" and navigates along the action to the
 * instructions fragment. The top bar configurator, the screen manager and the nav controller are
 * all created lazily, so the first read happens inside onViewCreated or a click handler.
 */
package com.jalmevex.mobile.ui.depositwithdraw.onlinebanking

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentDepositOnlineBankingBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

import java.io.Serializable

import kotlin.LazyThreadSafetyMode

import org.koin.core.parameter.parametersOf

import unnamed.AsiaUnitedBankInstructions
import unnamed.BankSecurityInstructions
import unnamed.BdoOnlineBankingInstructions
import unnamed.BpiDepositInstructions
import unnamed.ChinaBankDepositInstructions
import unnamed.DepositUcpbInstructions
import unnamed.EastWestBankInstructions
import unnamed.EquicomDepositInstructions
import unnamed.GrabPayInstructions
import unnamed.LandBankDepositInstructions
import unnamed.MalayanBankDepositInstructions
import unnamed.ManagedScreen
import unnamed.MaybankDepositInstructions
import unnamed.MetrobankDepositInstructions
import unnamed.PbcomDepositInstructions
import unnamed.PnbDepositInstructions
import unnamed.PsBankDepositInstructions
import unnamed.RcbcDepositInstructions
import unnamed.RobinsonsDepositInstructions
import unnamed.TopBarConfigurator
import unnamed.UnionBankInstructions
import unnamed.fragmentLazy
import unnamed.getScope
import unnamed.setDebouncedClick

class DepositOnlineBankingFragment :
    BindingFragment<FragmentDepositOnlineBankingBinding>(FragmentDepositOnlineBankingBinding::inflate) {

    /**
     * One scope per fragment instance; both lazy dependencies below are resolved from it, so they
     * share its lifetime.
     */
    private val scope = getScope(this)

    /**
     * The hosting activity is passed as a parameter, so the first read must come after the
     * fragment is attached, or requireActivity throws IllegalStateException. NONE skips locking,
     * so this is only safe to read from one thread.
     */
    private val topBarConfigurator: TopBarConfigurator by lazy(LazyThreadSafetyMode.NONE) {
        scope.get { parametersOf(requireActivity()) }
    }

    private val navController: NavController by fragmentLazy {
        findNavController()
    }

    /**
     * Resolved from the same scope with no parameters.
     */
    private val managedScreen: ManagedScreen by lazy(LazyThreadSafetyMode.NONE) {
        scope.get()
    }

    /**
     * Holds the most recently shown missing-bank dialog and is set back to null in onDestroyView.
     */
    private var otherBankInstructionsDialog: OtherBankInstructionsBottomDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gets the activity and a fixed label for this screen; this runs on every view creation,
        // including after returning from the back stack.
        managedScreen.launchTarget(requireActivity(), "Deposit Online Banking Fragment")

        // Back pops this destination off the navigation stack, returning to whichever screen
        // opened it.
        topBarConfigurator.activity.topBar.setBackButtonAction {
            navController.popBackStack()
        }
        topBarConfigurator.setTitle(getString(R.string.online_banking))

        // The binding is only non-null between view creation and view destruction; the !! throws
        // NullPointerException outside that window.
        with(binding!!) {
            asiaUnitedButton.setDebouncedClick {
                navigateToInstructions(AsiaUnitedBankInstructions)
            }

            bdoButton.setDebouncedClick {
                navigateToInstructions(BdoOnlineBankingInstructions)
            }

            bpiButton.setDebouncedClick {
                navigateToInstructions(BpiDepositInstructions)
            }

            chinaBankButton.setDebouncedClick {
                navigateToInstructions(ChinaBankDepositInstructions)
            }

            equicomButton.setDebouncedClick {
                navigateToInstructions(EquicomDepositInstructions)
            }

            eastWestButton.setDebouncedClick {
                navigateToInstructions(EastWestBankInstructions)
            }

            grabPayButton.setDebouncedClick {
                navigateToInstructions(GrabPayInstructions)
            }

            landBankButton.setDebouncedClick {
                navigateToInstructions(LandBankDepositInstructions)
            }

            mayBankButton.setDebouncedClick {
                navigateToInstructions(MaybankDepositInstructions)
            }

            malayanBankButton.setDebouncedClick {
                navigateToInstructions(MalayanBankDepositInstructions)
            }

            metroBankButton.setDebouncedClick {
                navigateToInstructions(MetrobankDepositInstructions)
            }

            pbcomButton.setDebouncedClick {
                navigateToInstructions(PbcomDepositInstructions)
            }

            pnbButton.setDebouncedClick {
                navigateToInstructions(PnbDepositInstructions)
            }

            psBankButton.setDebouncedClick {
                navigateToInstructions(PsBankDepositInstructions)
            }

            rcbcButton.setDebouncedClick {
                navigateToInstructions(RcbcDepositInstructions)
            }

            robinsonsButton.setDebouncedClick {
                navigateToInstructions(RobinsonsDepositInstructions)
            }

            securityBankButton.setDebouncedClick {
                navigateToInstructions(BankSecurityInstructions)
            }

            ucpbButton.setDebouncedClick {
                navigateToInstructions(DepositUcpbInstructions)
            }

            unionBankButton.setDebouncedClick {
                navigateToInstructions(UnionBankInstructions)
            }

            // A new dialog is built on each tap. The class name is used as the tag, so the child
            // fragment manager can look it up by that tag.
            missingBankButton.setDebouncedClick {
                val dialog = OtherBankInstructionsBottomDialog()
                otherBankInstructionsDialog = dialog
                dialog.show(childFragmentManager, OtherBankInstructionsBottomDialog::class.java.name)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here means the fragment holds no dialog reference once its view is gone.
        otherBankInstructionsDialog = null
    }

    /**
     * Both checks below test the declared type AppInstructions, not the runtime object, so the
     * same branch is taken on every call whichever bank was tapped.
     */
    private fun navigateToInstructions(instructions: AppInstructions) {
        // The instructions are passed as Parcelable when possible, otherwise as Serializable
        val bundle = Bundle()
        // For example, if AppInstructions extends Parcelable, every instruction object goes in
        // through putParcelable.
        if (Parcelable::class.java.isAssignableFrom(AppInstructions::class.java)) {
            bundle.putParcelable("instruction", instructions as Parcelable)
        } else {
            // If AppInstructions is neither Parcelable nor Serializable, every call throws before
            // navigating.
            if (!Serializable::class.java.isAssignableFrom(AppInstructions::class.java)) {
                throw UnsupportedOperationException(
                    AppInstructions::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("instruction", instructions as Serializable)
        }
        // Navigates with no NavOptions; the receiving screen must read the argument under the key
        // "instruction".
        navController.navigate(R.id.action_depositOnlineBankingFragment_to_appInstructionsFragment, bundle, null)
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
