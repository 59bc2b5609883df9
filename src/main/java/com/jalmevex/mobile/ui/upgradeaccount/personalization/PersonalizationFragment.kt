/*
 * Shows a vertical list of personalization items and passes user actions to an injected presenter,
 * which calls back into this host to toggle a progress view, navigate up, open the personal
 * details screen or launch a target through the analytics object. Dependencies are resolved lazily
 * from the Koin lifecycle scope: the presenter gets this fragment, while the indicator and top bar
 * get the activity. onViewCreated sets up the top bar, indicator, list and listeners, then asks
 * the presenter to start.
 */
package com.jalmevex.mobile.ui.upgradeaccount.personalization

import org.koin.androidx.scope.lifecycleScope
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.personalization.PersonalizationDataModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.AnalyticsScreen
import unnamed.BaseSnackbarFragment
import unnamed.IndicatorPresenter
import unnamed.PersonalizationAdapter
import unnamed.PersonalizationBinding
import unnamed.PersonalizationHost
import unnamed.PersonalizationView
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.hide
import unnamed.setDebouncedClickListener
import unnamed.show

class PersonalizationFragment :
    BaseSnackbarFragment<PersonalizationBinding>(PersonalizationBinding::inflate),
    PersonalizationHost {

    /**
     * Scoped to the fragment's lifecycle, so it can outlive a single view; onDestroyView detaches
     * it from the list.
     */
    private val adapter: PersonalizationAdapter by lifecycleScope.inject()
    /**
     * Gets this fragment as its host, so its callbacks arrive at the overrides below.
     */
    private val presenter: PersonalizationView by lifecycleScope.inject {
        parametersOf(this)
    }
    private val analytics: AnalyticsScreen by lifecycleScope.inject()
    private val navController: NavController by fragmentLazy { findNavController() }
    /**
     * Read once from the activity's intent extras; a missing intent, missing extras or missing key
     * all give false.
     */
    private val upgradeToBda: Boolean by fragmentLazy {
        requireActivity().intent?.extras?.getBoolean("UPGRADE_TO_BDA") ?: false
    }

    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }

    /**
     * The whole list is replaced and a full change is signalled, so every visible row rebinds.
     */
    override fun showPersonalizationData(personalizationDataList: List<PersonalizationDataModel>) {
        adapter.items = personalizationDataList
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topBarConfigurator.configureTopBar()
        indicatorConfigurator.indicatorContainer.setupIndicator()
        indicatorConfigurator.indicatorContainer.refreshIndicator()

        // Inside run, `adapter` is the RecyclerView's own property, so adapterValue() is needed to
        // reach the injected adapter.
        binding.personalizationRecycler.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = adapterValue()
        }
        binding.backButton.setDebouncedClickListener {
            presenter.hideLoading()
        }
        binding.nextButton.setDebouncedClickListener {
            presenter.showLoading()
        }
        // A tapped item is passed unchanged to the presenter.
        adapter.onItemClickListener = { item ->
            presenter.showPersonalization(item)
        }
        // Called last, so the list and click listeners are ready before the presenter calls back.
        presenter.showError()
    }

    override fun showLoading() {
        binding.progressView.show()
    }

    override fun hideLoading() {
        binding.progressView.hide()
    }

    override fun showRetryState() {
        analytics.launchTarget(requireActivity(), "Personalization")
    }

    override fun showEmptyState() {
        navController.navigateUp()
    }

    /**
     * Opens personal details with isFromEdit false and no navigation options.
     */
    override fun showErrorState() {
        navController.navigate(
            R.id.action_personalizationFragment_to_personalDetailsFragment,
            Bundle()
                .apply {
                    putBoolean("isFromEdit", false)
                },
            null
        )
    }

    override fun onLoginRefreshed() {
    }


    private fun adapterValue() = adapter

    /**
     * Clears the list's adapter before super, so the view no longer references an adapter that
     * outlives it.
     */
    override fun onDestroyView() {
        binding.personalizationRecycler.adapter = null
        super.onDestroyView()
    }
}
