/*
 * Shows how to cash in with the remittance partner held in an activity-scoped form model: a header
 * with the partner name, a logo, and a list of instruction items. The presenter receives this
 * fragment as its view. The next button and the list's MTCN link are both routed to the presenter.
 * showItems, showProgress and showEmptyState are the view methods it can call. Here showProgress
 * opens the MTCN sheet and showEmptyState navigates to the MTCN input screen.
 */
package com.jalmevex.mobile.ui.remittance.instruction

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentRemittanceInstructionBinding
import unnamed.InstructionItem2
import unnamed.TopBarConfigurator
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import unnamed.RemittanceFormModel
import com.jalmevex.mobile.ui.remittance.instruction.adapter.RemittanceInstructionsAdapter
import unnamed.CategoryListView
import unnamed.InstructionsContract
import unnamed.PresenterContract
import unnamed.hide
import unnamed.lifecycleLazy
import unnamed.setDebouncedClick
import unnamed.show
import com.squareup.picasso.Picasso
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf

/**
 * Shows the list of [InstructionItem2] for the selected remittance partner.
 *
 * Next screen in flow: [MtcnInputFragment].
 */
class RemittanceInstructionsFragment :
    BindingFragment<FragmentRemittanceInstructionBinding>(FragmentRemittanceInstructionBinding::inflate),
    CategoryListView {

    /**
     * Scoped to the activity, so the partner chosen on an earlier screen in the same activity is
     * read here.
     */
    private val viewModel by activityViewModels<RemittanceFormModel>()
    private val navController by lifecycleLazy { findNavController() }
    private val interactor by lifecycleScope.inject<PresenterContract>()
    /**
     * Passes this fragment to the presenter as its view.
     */
    private val presenter by lifecycleScope.inject<InstructionsContract> { parametersOf(this) }
    private val adapter by lifecycleScope.inject<RemittanceInstructionsAdapter>()
    /**
     * Taken from the global scope, unlike the other dependencies, which are tied to this
     * fragment's lifecycle scope.
     */
    private val picasso by inject<Picasso>()
    private val topBarConfigurator by lifecycleScope.inject<TopBarConfigurator> { parametersOf(requireActivity()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            instructionRecycler.run {
                layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayout.VERTICAL, false)
                adapter = this@RemittanceInstructionsFragment.adapter
            }
            headerLabel.text = getString(
                R.string.remittance_partner_cash_in_header,
                viewModel.remittancePartnerModel?.name
            )
            // Without an image, the logo falls back to the first letter of the name, so "Acme"
            // shows "A". This requires a partner with a non-empty name. A null partner or name
            // throws at the !!, and an empty name throws at first().
            if (viewModel.remittancePartnerModel?.image == null) {
                logoImage.setImageDrawable(null)
                logoText.text = viewModel.remittancePartnerModel?.name!!.first().toString()
                logoText.show()
            } else {
                picasso.load(viewModel.remittancePartnerModel?.image!!)
                    .into(logoImage, null)
                // The letter is cleared and hidden so that only the loaded image shows.
                logoText.text = null
                logoText.hide()
            }
            topBarConfigurator.run {
                setTitle(getString(R.string.home_remittance))
                activityProvider.getTopBar().setBackButtonAction {
                    navController.popBackStack()
                }
            }
            // The click goes through the presenter rather than navigating directly.
            nextButton.setDebouncedClick { presenter.showEmpty() }
        }
        // Requires non-null instruction items; the !! throws otherwise. It runs after the adapter
        // is attached, so the list shows as soon as items arrive.
        presenter.showItems(
            viewModel
                .remittancePartnerModel
                ?.instructions
                ?.instructionItems!!,
        )
    }

    /**
     * Shows the [MtcnBottomSheetDialog] with the MTCN description.
     */
    override fun showProgress() {
        // The class name is the tag used to find this sheet in the fragment manager.
        MtcnBottomSheetDialog().show(
            parentFragmentManager,
            MtcnBottomSheetDialog::class.java.name
        )
    }

    /**
     * Shows the given items in the list.
     */
    override fun showItems(instructions: List<InstructionItem2>) {
        // Replaces the whole list, and notifyDataSetChanged redraws every row.
        adapter.items = instructions
        adapter.notifyDataSetChanged()
        // Each call replaces the previous click handler; a click asks the presenter for the MTCN
        // sheet.
        adapter.onWhatIsMtcnClicked = {
            presenter.showProgress()
        }
    }

    /**
     * Navigates to the [MtcnInputFragment].
     */
    override fun showEmptyState() {
        // Passes an empty bundle and no navigation options.
        navController.navigate(R.id.action_remittanceInstructionsFragment_to_mtcnInputFragment, Bundle(), null)
    }

    override fun onDestroyView() {
        with(binding) {
            instructionRecycler.run {
                // Detaches the adapter, which is held by the fragment and can outlive this view,
                // so it stops referencing the destroyed RecyclerView.
                adapter = null
            }
        }
        super.onDestroyView()
    }
}
