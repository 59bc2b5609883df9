package com.jalmevex.mobile.ui.telemedicine.otherreminders

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentTelemedicineOtherRemindersBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import unnamed.MoreInfoItem
import unnamed.ReminderAdapter
import unnamed.RetryListener
import unnamed.TopBarConfigurator
import unnamed.ViewPresenter
import unnamed.lifecycleAwareLazy
import unnamed.setThrottledClickListener

class TelemedicineOtherRemindersFragment :
    BindingFragment<FragmentTelemedicineOtherRemindersBinding>(FragmentTelemedicineOtherRemindersBinding::inflate),
    RetryListener {

    /**
     * The fragment passes itself as the RetryListener that the module hands to
     * ViewPresenterAdapter, so the presenter can call onRetry.
     */
    private val presenter: ViewPresenter by lifecycleScope.inject { parametersOf(this) }
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    /**
     * Separate qualifiers give each list its own ReminderAdapter. These names must match the
     * module's qualifiers.
     */
    private val remindersAdapter: ReminderAdapter by lifecycleScope.inject(named("REMINDERS_ADAPTER"))
    private val moreInfoAdapter: ReminderAdapter by lifecycleScope.inject(named("MORE_INFO_ADAPTER"))

    private val navController: NavController by lifecycleAwareLazy { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters and items are set only in onRetry, not here.
        presenter.onAttach()
        topBarConfigurator.configure()
        binding.closeButton.setThrottledClickListener {
            navController.navigateUp()
        }
    }

    /**
     * Both lists are rebuilt from scratch, so a repeated retry replaces the rows instead of
     * appending to them.
     */
    override fun onRetry() {
        with(binding) {
            remindersRecyclerView.adapter = remindersAdapter
            moreInfoRecyclerView.adapter = moreInfoAdapter
            // Six reminder rows in list order. Only the third carries a message string.
            remindersAdapter.items = listOf(
                MoreInfoItem(
                    titleStringRes = R.string.telemedicine_rcbc_more_reminders_desc_1,
                ),
                MoreInfoItem(
                    titleStringRes = R.string.telemedicine_rcbc_more_reminders_desc_2,
                ),
                MoreInfoItem(
                    titleStringRes = R.string.telemedicine_rcbc_more_reminders_desc_3,
                    messageString = getString(R.string.pnhthealth_fb),
                ),
                MoreInfoItem(
                    titleStringRes = R.string.telemedicine_rcbc_more_reminders_desc_4,
                ),
                MoreInfoItem(
                    titleStringRes = R.string.telemedicine_rcbc_more_reminders_desc_5,
                ),
                MoreInfoItem(
                    titleStringRes = R.string.telemedicine_rcbc_more_reminders_desc_6,
                ),
            )
            // The whole list was replaced, so every row is invalidated instead of being diffed.
            remindersAdapter.notifyDataSetChanged()
            // Each info row pairs a description with a message string resolved from resources.
            moreInfoAdapter.items = listOf(
                MoreInfoItem(
                    titleStringRes = R.string.telemedicine_rcbc_more_info_desc_1,
                    messageString = getString(R.string.pnhthealth_website),
                ),
                MoreInfoItem(
                    titleStringRes = R.string.telemedicine_rcbc_more_info_desc_2,
                    messageString = getString(R.string.pnhthealth_fb),
                ),
            )
            moreInfoAdapter.notifyDataSetChanged()
        }
    }
}
