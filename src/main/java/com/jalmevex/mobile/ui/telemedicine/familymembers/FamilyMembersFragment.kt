/*
 * Shows the family members added to a telemedicine plan purchase, lets the user add or remove
 * them, and continues the flow. The presenter receives this fragment as its parameter, so the
 * overridden view methods here (showItems, showEmptyState, showProgress, showRange and others) are
 * the callbacks it can invoke. Button taps and member removal clicks are forwarded back to the
 * presenter. Form state comes from two activity-scoped view models shared with the other steps of
 * the flow. The buy-for option picks the toolbar title, the number of indicator dashes and which
 * amount is shown.
 */
package com.jalmevex.mobile.ui.telemedicine.familymembers

import unnamed.inject
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentTelemedicineFamilyMembersBinding
import com.jalmevex.mobile.domain.telemedicine.TelemedicineBuyForOption
import com.jalmevex.mobile.ui.telemedicine.onbehalfof.confirmation.TelemedicineOtherConfirmationBottomSheet
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.AmountView
import unnamed.BaseConfirmationFragment
import unnamed.BaseViewContract
import unnamed.CurrencyFormatter
import unnamed.FamilyMemberModel
import unnamed.FormView
import unnamed.TelemedicinePersonalInfoViewModel
import unnamed.TelemedicineSummaryViewModel
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.getFormattedText
import unnamed.hide
import unnamed.setDebouncedClick
import unnamed.show

/**
 * Implementing the bottom sheet's listener means onConfirm is called back by the
 * TelemedicineOtherConfirmationBottomSheet that showRange opens.
 */
class FamilyMembersFragment : BaseConfirmationFragment<FragmentTelemedicineFamilyMembersBinding>(FragmentTelemedicineFamilyMembersBinding::inflate), AmountView, TelemedicineOtherConfirmationBottomSheet.TelemedicineOtherConfirmationListener {
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so these delegates must only be read from
     * the main thread.
     */
    private val tracker by lifecycleScope.inject<BaseViewContract>(mode = LazyThreadSafetyMode.NONE)
    /**
     * requireActivity runs on first access, so the configurator must not be touched before the
     * fragment is attached.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE) { parametersOf(requireActivity()) }
    val adapter by lifecycleScope.inject<FamilyMembersAdapter>(mode = LazyThreadSafetyMode.NONE)
    val navController: NavController by fragmentLazy { findNavController() }
    private val priceFormatter: CurrencyFormatter by inject(mode = LazyThreadSafetyMode.NONE)

    private val presenter: FormView by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE) { parametersOf(this) }

    /**
     * activityViewModels scopes both models to the host activity, so their state is shared with
     * the other fragments of the flow and outlives this view.
     */
    private val memberViewModel: TelemedicinePersonalInfoViewModel by activityViewModels()
    private val planViewModel: TelemedicineSummaryViewModel by activityViewModels()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun showEmptyState() {
        navController.navigate(R.id.action_familyMembersFragment_to_paymentSummaryFragment)
    }

    override fun showItems(items: List<FamilyMemberModel>) {
        adapter.setItems(items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.familyRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@FamilyMembersFragment.adapter
        }

        topBarConfigurator.apply {
            // The !! throws if the flow reaches this screen without a buy-for option set; the same
            // assumption is repeated below.
            val title = when (getFormState().buyForOption!!) {
                TelemedicineBuyForOption.FOR_SELF -> getString(R.string.telemedicine_additional_header_title)
                TelemedicineBuyForOption.ON_BEHALF_OF -> getString(R.string.telemedicine_information_of_buyer)
            }
            topBar.toolbar.setBackButtonAction { navController.navigateUp() }
            setTitle(title)
        }

        binding.addButton.setDebouncedClick {
            openAddMember()
        }

        binding.submitButton.setDebouncedClick {
            presenter.onContinue()
        }

        // FOR_SELF gives 3 and ON_BEHALF_OF gives 4, and the same value is used as both the dash
        // count and the progress.
        val indicatorDashes = when (getFormState().buyForOption!!) {
            TelemedicineBuyForOption.FOR_SELF -> 3
            TelemedicineBuyForOption.ON_BEHALF_OF -> 4
        }

        // Both branches use safe calls, so planAmount can be null and is passed to formatCurrency
        // as is.
        val planAmount = when (getFormState().buyForOption!!) {
            TelemedicineBuyForOption.FOR_SELF -> getFormState().paymentOption?.familyAddOnAmount
            TelemedicineBuyForOption.ON_BEHALF_OF -> getSelectedOption().planDuration?.amount
        }

        // The description embeds the formatted amount followed by the lowercased monthly label,
        // joined by a space.
        binding.descriptionLabel.text = resources.getFormattedText(R.string.telemedicine_family_description, "${priceFormatter.formatCurrency(planAmount)} ${getString(R.string.monthly_payment).lowercase()}")

        binding.fragmentIndicator.apply {
            setDashes(indicatorDashes)
            setProgress(indicatorDashes)
        }

        adapter.apply {
            // A remove tap in a row goes straight to the presenter, which decides how the list
            // changes.
            onMemberRemoveClick = presenter::removeMemberClicked
        }

        // This is called last, after the adapter, buttons and remove callback are wired, so
        // anything the presenter triggers finds the view ready.
        presenter.showEmpty()
    }

    override fun onDestroyView() {
        // The adapter comes from the fragment's lifecycle scope and outlives the view, so it is
        // detached here to avoid holding the destroyed RecyclerView.
        binding.familyRecycler.adapter = null
        super.onDestroyView()
    }

    /**
     * clearInput and refresh only toggle the add button, hiding and showing it.
     */
    override fun clearInput() {
        binding.addButton.hide()
    }

    override fun showProgress() {
        binding.progressView.show()
    }

    override fun hideProgress() {
        binding.progressView.hide()
    }

    override fun navigateBack() {
        // Reports this screen to the tracker
        tracker.launchTarget(requireActivity(), "Telemedicine - Family members")
    }

    override fun refresh() {
        binding.addButton.show()
    }

    override fun onConfirm() {
        presenter.showError()
    }

    /**
     * min is sent as AMOUNT_EXTRA and max as ADD_ONS_VALUE_EXTRA; the plan model and buy-for
     * option are force-unwrapped, so a missing value throws before the sheet appears.
     */
    override fun showRange(min: Double, max: Double) {
        TelemedicineOtherConfirmationBottomSheet().apply {
            arguments = bundleOf(
                    "PLAN_EXTRA" to getFormState().telemedicinePlanModel!!,
                    "AMOUNT_EXTRA" to min,
                    "ADD_ONS_VALUE_EXTRA" to max,
                    "PAYMENT_OPTION_LOCAL_EXTRA" to getFormState().paymentOption,
                    "BUY_FOR_OPTION_EXTRA" to getFormState().buyForOption!!,
                    "PLAN_DURATION_EXTRA" to getSelectedOption().planDuration?.duration
            )
        }.show(childFragmentManager, TelemedicineOtherConfirmationBottomSheet::class.java.name)
    }

    override fun openAddMember() {
        // An empty Bundle is passed, so the add-member screen gets no preselected data.
        navController.navigate(R.id.action_familyMembersFragment_to_addMemberFragment, Bundle())
    }

    override fun onLoginRefreshed() {}

    /**
     * The form state is backed by the summary view model, while the selected option comes from the
     * personal-info view model.
     */
    override fun getFormState() = planViewModel

    override fun getSelectedOption() = memberViewModel

    override fun getResultHandler() = presenter
}
