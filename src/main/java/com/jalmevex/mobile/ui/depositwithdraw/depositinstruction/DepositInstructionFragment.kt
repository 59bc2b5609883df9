/*
 * Shows a deposit guide for the merchant held in the activity-shared view model: a header and
 * title with the merchant name, its logo or initial, and a four-step instruction list. The view is
 * filled in onViewCreated, the presenter is then told of the state, and the fragment's two
 * RecipientView callbacks each replace the adapter's whole list. The variants differ only in step
 * three. The next button opens the amount screen and the top bar's back button pops the back
 * stack.
 */
package com.jalmevex.mobile.ui.depositwithdraw.depositinstruction

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentDepositInstructionBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.DepositWithdrawArgs
import unnamed.InstructionItem
import unnamed.InstructionsAdapter
import unnamed.ManagedScreen
import unnamed.RecipientStateListener
import unnamed.RecipientView
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.gone
import unnamed.setThrottledClick
import unnamed.show

/**
 * Displays the instruction for deposit
 */
class DepositInstructionFragment
    : BindingFragment<FragmentDepositInstructionBinding>(FragmentDepositInstructionBinding::inflate),
    RecipientView {

    // The top bar configurator is built with the hosting activity as its parameter.
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val instructionAdapter: InstructionsAdapter by lifecycleScope.inject()
    private val analyticsTracker: ManagedScreen by lifecycleScope.inject()
    private val navigationController: NavController by fragmentLazy { findNavController() }
    // The presenter receives this fragment as its parameter, so it can reach the RecipientView
    // callbacks below.
    private val presenter: RecipientStateListener by lifecycleScope.inject { parametersOf(this) }
    // Scoped to the activity, so the merchant chosen on an earlier screen is read here.
    override val sharedViewModel: DepositWithdrawArgs by activityViewModels()
    private val picasso: Picasso by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The merchant name fills the placeholder in the header string.
            headerLabel.text = getString(R.string.deposit_instruction_header, sharedViewModel.merchant?.name)
            instructionRecycler.adapter = instructionAdapter
            nextButton.setThrottledClick { navigationController.navigate(R.id.action_depositInstructionFragment_to_amountFragment) }
            // Without a partner logo, show the first letter of the partner name instead
            if (sharedViewModel.merchant?.merchantLogoUrl == null) {
                partnerImage.setImageDrawable(null)
                // Takes the first character only, so a name of "Bank" shows "B"; an empty name
                // leaves the text null.
                logoInitial.text = sharedViewModel.merchant?.name?.firstOrNull()?.toString()
                logoInitial.show()
            } else {
                // Picasso loads the logo asynchronously into the image view.
                picasso.load(sharedViewModel.merchant?.merchantLogoUrl)
                    .into(partnerImage)
                // The loaded logo replaces the initial, so the letter is cleared and removed from
                // layout.
                logoInitial.text = null
                logoInitial.gone()
            }
        }
        analyticsTracker.launchTarget(requireActivity(), "Deposit Instructions")
        // Called after the recycler has its adapter, so any list a callback sets goes into an
        // attached adapter.
        presenter.onStateChanged()
    }

    override fun onActivityReady() {
        // Expects the merchant and its name to be set; the non-null assertion throws otherwise.
        topBarConfigurator.setTitle(sharedViewModel.merchant?.name!!)
        topBarConfigurator.activityProvider.topBar.setBackButtonAction { navigationController.popBackStack() }
    }

    // Error variant: step three uses the reference-number title and description; steps one, two
    // and four match hideRecipientError.
    override fun showRecipientError() = instructionAdapter.setItems(
        listOf(
            InstructionItem(
                1,
                R.string.deposit_instruction_title_one,
                R.string.deposit_instruction_desc_one
            ),
            InstructionItem(
                2,
                R.string.deposit_instruction_title_two,
                R.string.deposit_instruction_desc_two
            ),
            InstructionItem(
                3,
                R.string.deposit_instruction_reference_number_title_3,
                R.string.deposit_instruction_reference_number_desc_3
            ),
            InstructionItem(
                4,
                R.string.deposit_instruction_title_four,
                R.string.deposit_instruction_desc_four
            )
        )
    )

    // Normal variant with the standard step-three strings.
    override fun hideRecipientError() = instructionAdapter.setItems(
        listOf(
            InstructionItem(
                1,
                R.string.deposit_instruction_title_one,
                R.string.deposit_instruction_desc_one
            ),
            InstructionItem(
                2,
                R.string.deposit_instruction_title_two,
                R.string.deposit_instruction_desc_two
            ),
            InstructionItem(
                3,
                R.string.deposit_instruction_title_three,
                R.string.deposit_instruction_desc_three
            ),
            InstructionItem(
                4,
                R.string.deposit_instruction_title_four,
                R.string.deposit_instruction_desc_four
            )
        )
    )

    override fun onDestroyView() {
        // A RecyclerView registers an observer on its adapter, and this adapter comes from the
        // fragment scope. Detaching it keeps the adapter from holding the destroyed view
        // hierarchy.
        binding.instructionRecycler.adapter = null
        super.onDestroyView()
    }
}
