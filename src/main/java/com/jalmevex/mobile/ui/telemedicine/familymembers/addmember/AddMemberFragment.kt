/*
 * Screen for adding a family member in telemedicine. It passes each name field's text and the
 * chosen relationship item to the injected presenter. The presenter answers through the
 * AddMemberView overrides, which show or hide progress, clear field errors, restore dropdown
 * icons, fill the relationship list, report an error or leave the screen. On view creation the top
 * bar gets a close icon and a back action, and both call presenter.submit. onDestroyView hides
 * that back button, calls reset on the configurator and clears the presenter.
 */
package com.jalmevex.mobile.ui.telemedicine.familymembers.addmember

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.jalmevex.mobile.databinding.FragmentTelemedicineFamilyMembersAddBinding
import com.jalmevex.mobile.R
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.ActionView
import unnamed.BaseSnackbarFragment
import unnamed.BaseViewContract
import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.AddMemberView
import unnamed.TelemedicinePersonalInfoViewModel
import unnamed.TelemedicineSummaryViewModel
import unnamed.TopBarConfigurator
import unnamed.findNavController
import unnamed.lifecycleAwareLazy
import unnamed.makeHidden
import unnamed.makeVisible
import unnamed.restoreDropDownIcon
import unnamed.setDebouncedClickListener

class AddMemberFragment : BaseSnackbarFragment<FragmentTelemedicineFamilyMembersAddBinding>(FragmentTelemedicineFamilyMembersAddBinding::inflate), AddMemberView {
    override val summary by activityViewModels<TelemedicinePersonalInfoViewModel>()
    override val transferOptions by activityViewModels<TelemedicineSummaryViewModel>()
    /**
     * The presenter receives this fragment as its parameter, which is how its callbacks reach the
     * overrides below; it is resolved from the fragment's Koin lifecycle scope.
     */
    private val presenter by lifecycleScope.inject<ActionView> { parametersOf(this) }
    private val screenTracker by lifecycleScope.inject<BaseViewContract>()
    private val topBarConfigurator by lifecycleScope.inject<TopBarConfigurator> { parametersOf(requireActivity()) }
    private val navController by lifecycleAwareLazy { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            firstNameInput.addAfterChangeListener(presenter::setTitle)
            middleNameInput.addAfterChangeListener(presenter::setHint)
            lastNameInput.addAfterChangeListener(presenter::setSubtitle)
            // The clicked item may be null; null passes on to the presenter instead of throwing.
            relationshipInput.onDropdownItemClickedListener = {
                presenter.showItem(it?.value)
            }
            submitButton.setDebouncedClickListener { presenter.cancel() }
        }

        with(topBarConfigurator) {
            setTitle(getString(R.string.telemedicine_family_member_add_header))
            setIcons(listOf(R.drawable.ic_close_cross to presenter::submit))
            // The host's top bar back button closes this screen as well
            hostActivity.getTopBar().setBackButtonAction { presenter.submit() }
            hostActivity.getTopBar().binding.backButton.makeVisible()
        }
        // refresh is called only after every input listener and the top bar are wired up.
        presenter.refresh()
    }

    override fun showProgress() {
        binding.progressView.makeVisible()
    }

    override fun hideProgress() {
        binding.progressView.makeHidden()
    }

    override fun showError() {
        // Errors are passed to screenTracker.launchTarget with the screen title constant, not
        // shown in this fragment's own views.
        screenTracker.launchTarget(requireActivity(), DEAD_LINKS_TITLE)
    }

    override fun showSuccess() {
        // On success the fragment removes itself from the navigation back stack and returns to the
        // previous destination.
        navController.popBackStack()
    }

    override fun onLoginRefreshed() {
        // The same clear-then-refresh sequence as teardown followed by setup, run without
        // recreating the view.
        presenter.clear()
        presenter.refresh()
    }

    override fun clearFields() {
        binding.firstNameInput.clearError()
    }

    override fun showConfirm() {
        binding.relationshipInput.clearError()
    }

    override fun goBack() {
        binding.firstNameInput.restoreDropDownIcon(requireContext())
    }

    override fun showEmpty() {
        binding.relationshipInput.restoreDropDownIcon(requireContext())
    }

    override fun refreshList() {
        binding.lastNameInput.clearError()
    }

    override fun dismiss() {
        binding.lastNameInput.restoreDropDownIcon(requireContext())
    }

    override fun showHistory(list: List<DictionaryModel>) {
        // Each dictionary entry becomes a CriteriaFilter whose id is its list position, so the
        // third entry gets id 2. The entry's value is the second argument, and the entry itself is
        // kept so a dropdown click can hand its value back to the presenter.
        list.mapIndexed { index, item ->
            CriteriaFilter(index.toLong(), item.value, item)
        }.let {
            binding.relationshipInput.setItems(it)
        }
    }

    companion object {
        private const val DEAD_LINKS_TITLE = "Telemedicine - Add family member"
    }

    override fun onDestroyView() {
        with(topBarConfigurator) {
            // Hides the back button that onViewCreated made visible, then calls reset on the
            // configurator.
            hostActivity.getTopBar().binding.backButton.makeHidden()
            reset()
        }
        // The presenter is cleared before super.onDestroyView runs.
        presenter.clear()
        super.onDestroyView()
    }
}
