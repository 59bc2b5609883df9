/*
 * Shows one instruction set taken from the navigation arguments: header text, icon and step list
 * are filled in onViewCreated, and a button launches the set's wallet app or falls back to its
 * store listing. The top bar title and back action are set later, in onActivityReady. The adapter
 * and helpers are injected into the fragment's scope. The adapter is detached from the recycler
 * when the view is destroyed.
 */
package com.jalmevex.mobile.ui.depositwithdraw.appinstruction

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentDepositAppInstructionsBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.AppInstructionsAnalyticsTracker
import unnamed.AppInstructionsFragmentArgs
import unnamed.InstructionsAdapter
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.onClick
import unnamed.toggleVisibility

class AppInstructionsFragment : BindingFragment<FragmentDepositAppInstructionsBinding>(FragmentDepositAppInstructionsBinding::inflate) {

  companion object {
    const val DEFAULT_INDEX = 0
  }

  /**
   * Resolution passes requireActivity(), so this property must not be read before the fragment is
   * attached.
   */
  private val topBarConfigurator by lifecycleScope.inject<TopBarConfigurator> {
    parametersOf(requireActivity())
  }
  private val navigationController by fragmentLazy { findNavController() }

  private val analyticsTracker by lifecycleScope.inject<AppInstructionsAnalyticsTracker>()
  private val instructionAdapter by lifecycleScope.inject<InstructionsAdapter>()
  private val navArgs by navArgs<AppInstructionsFragmentArgs>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.instructionRecycler.adapter = instructionAdapter

    // Opens the installed app, otherwise its store listing
    binding.openAppButton.onClick {
      val packageManager = requireContext().packageManager
      // Requires appPackage to be non-null. The result is null when the package is not installed
      // or has no launchable entry, which selects the store fallback below.
      val launchIntent = packageManager.getLaunchIntentForPackage(navArgs.instruction.appPackage!!)

      if (launchIntent != null) {
        startActivity(launchIntent)
      } else {
        try {
          // The market: scheme needs an app that handles it; if none exists,
          // ActivityNotFoundException moves on to the web URL.
          startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${navArgs.instruction.appPackage}")))
        } catch (anfe: ActivityNotFoundException) {
          // This start is not wrapped in its own try, so a device with no browser would still
          // throw here.
          startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${navArgs.instruction.appPackage}")))
        }
      }
    }

    // With title null, as in every set, the header becomes deposit_instruction_header formatted
    // with the resolved top-bar string.
    val titleText = navArgs.instruction.title?.let {
      getString(it)
    } ?: getString(R.string.deposit_instruction_header, getString(navArgs.instruction.topBarTitle))

    binding.headerLabel.text = titleText
    binding.image.setImageDrawable(ContextCompat.getDrawable(requireContext(), navArgs.instruction.icon))
    // Example: the set without appPackage passes false here, hiding the open-app button.
    binding.bottomLayout.toggleVisibility(navArgs.instruction.appPackage != null)

    val openAppButtonTitle = navArgs.instruction.openAppText?.let {
      getString(it)
    } ?: getString(R.string.deposit_ewallet_open_app, getString(navArgs.instruction.topBarTitle))
    binding.openAppButton.text = openAppButtonTitle

    // Items keep their null numbers, so the trailing note is handed to the adapter like any step.
    instructionAdapter.items = navArgs.instruction.instructionItems
    // The label embeds the resolved text of topBarTitle.
    analyticsTracker.launchTarget(requireActivity(), "Instruction Fragment - ${getString(navArgs.instruction.topBarTitle)}")
  }

  /**
   * Clears nothing from earlier setup; it pops the nav back stack on back and shows the same
   * topBarTitle string as the header fallback.
   */
  override fun onActivityReady() {
    topBarConfigurator.activityProvider.getTopBar().setBackButtonAction {
      navigationController.popBackStack()
    }

    val title = getString(navArgs.instruction.topBarTitle)
    topBarConfigurator.setTitle(title)
  }

  override fun onDestroyView() {
    // Done before super so the recycler drops its link to the scope-held adapter, which would
    // otherwise keep the destroyed view reachable.
    binding.instructionRecycler.adapter = null
    super.onDestroyView()
  }

}
