/*
 * Shows a list of four e-wallet partners, and a debounced tap on any of them opens the shared
 * app-instructions screen with that partner's AppInstructions value in its arguments. When the
 * view is created, the top bar gets its title and a back action that navigates up, the click
 * listeners are set, and the screen is then reported to the tracker. The top-bar configurator and
 * the tracker come from the fragment's Koin lifecycle scope and are only resolved when first used
 * in onViewCreated.
 */
package com.jalmevex.mobile.ui.depositwithdraw.ewallets

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions
import java.io.Serializable
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.FragmentEWalletsBinding
import unnamed.ManagedScreen
import unnamed.TopBarConfigurator
import unnamed.lazyNavController
import unnamed.setDebouncedClick

class EWalletsFragment : BindingFragment<FragmentEWalletsBinding>(FragmentEWalletsBinding::inflate) {

    /**
     * The activity is passed as the Koin parameter that the scoped definition receives as its
     * ActivityProvider; requireActivity() throws if the fragment is not attached, so this must
     * first be read while the fragment is attached.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val screenTracker: ManagedScreen by lifecycleScope.inject()
    private val navController: NavController by lazyNavController { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topBarConfigurator.apply {
            setTitle(getString(R.string.e_wallet_title))
            // The back button is rebound on each view creation, so it always pops this fragment's
            // back stack entry.
            activityProvider.topBar.setBackButtonAction {
                navController.navigateUp()
            }
        }

        binding.partnerCoins.setDebouncedClick {
            navController.navigate(
                R.id.action_EWalletsFragment_to_appInstructionsFragment,
                instructionArgs(AppInstructions.CoinsInstructions),
                null
            )
        }

        binding.partnerGcash.setDebouncedClick {
            navController.navigate(
                R.id.action_EWalletsFragment_to_appInstructionsFragment,
                instructionArgs(AppInstructions.GcashInstructions),
                null
            )
        }

        binding.partnerPaymaya.setDebouncedClick {
            navController.navigate(
                R.id.action_EWalletsFragment_to_appInstructionsFragment,
                instructionArgs(AppInstructions.PayMayaInstructions),
                null
            )
        }

        binding.partnerSmartPadala.setDebouncedClick {
            navController.navigate(
                R.id.action_EWalletsFragment_to_appInstructionsFragment,
                instructionArgs(AppInstructions.SmartPadalaInstructions),
                null
            )
        }

        // Runs after the listeners are set, reporting the fixed label "E-Wallet Fragment".
        screenTracker.launchTarget(requireActivity(), "E-Wallet Fragment")

    }

    // Packs the chosen instruction into the arguments of the instructions screen.
    private fun instructionArgs(instruction: AppInstructions): Bundle {
        val bundle = Bundle()
        // The test looks at the AppInstructions class, not at the instance, so every call takes
        // the same branch; the value is stored under the key "instruction" as the bundle's only
        // entry.
        if (Parcelable::class.java.isAssignableFrom(AppInstructions::class.java)) {
            bundle.putParcelable("instruction", instruction as Parcelable)
        } else {
            // Kotlin enums are Serializable, so an enum type passes here; the exception is thrown
            // only for a type that is neither, and then at tap time.
            if (!Serializable::class.java.isAssignableFrom(AppInstructions::class.java)) {
                throw UnsupportedOperationException(
                    AppInstructions::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("instruction", instruction as Serializable)
        }
        return bundle
    }

}
