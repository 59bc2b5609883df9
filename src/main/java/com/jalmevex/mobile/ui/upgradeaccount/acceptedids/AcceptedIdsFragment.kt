/*
 * Shows two lists of accepted identity documents, primary and secondary, each filled from string
 * resources into an adapter that is taken from the Koin lifecycle scope by its qualifier. Every
 * collaborator is resolved lazily on first use. The top bar and indicator receive the host
 * activity as a parameter, so they cannot be read before the fragment is attached. The indicator
 * is reset when the view is created and again on each resume, and the close button pops the back
 * stack.
 */
package com.jalmevex.mobile.ui.upgradeaccount.acceptedids

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentAcceptedIdsBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import unnamed.AnalyticsScreen
import unnamed.DocumentNameAdapter
import unnamed.IndicatorPresenter
import unnamed.StepNavigationCallbacks
import unnamed.TopBarConfigurator
import unnamed.getStrings
import unnamed.lifecycleLazy
import unnamed.onDebouncedClick

class AcceptedIdsFragment: BindingFragment<FragmentAcceptedIdsBinding>(
    FragmentAcceptedIdsBinding::inflate
), StepNavigationCallbacks {

    private val scope = lifecycleScope

    /**
     * NONE skips locking, so each lazy property must first be read on a single thread, as these
     * lifecycle callbacks do.
     */
    private val primaryIdsAdapter by lazy(NONE) {
        // The qualifier string must match the name the adapter was registered under in the scope,
        // or resolution fails.
        scope.get<DocumentNameAdapter>(named("PRIMARY_ID_ADAPTER"))
    }

    private val secondaryIdsAdapter by lazy(NONE) {
        scope.get<DocumentNameAdapter>(named("SECONDARY_ID_ADAPTER"))
    }

    private val idsPresenter by lazy(NONE) {
        scope.get<AnalyticsScreen>()
    }

    private val topBarConfigurator by lazy(NONE) {
        scope.get<TopBarConfigurator> { parametersOf(requireActivity()) }
    }

    private val indicatorConfigurator by lazy(NONE) {
        scope.get<IndicatorPresenter> { parametersOf(requireActivity()) }
    }

    private val navController by lifecycleLazy {
        findNavController()
    }

    override fun onResume() {
        super.onResume()
        resetIndicator()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resetIndicator()

        binding.primaryIdsRecyclerView.adapter = primaryIdsAdapter

        // Ten primary entries, shown in the order the resource ids are listed.
        primaryIdsAdapter.items = resources.getStrings(
            R.string.verification_reminders_primary_id_1,
            R.string.verification_reminders_primary_id_2,
            R.string.verification_reminders_primary_id_3,
            R.string.verification_reminders_primary_id_4,
            R.string.verification_reminders_primary_id_5,
            R.string.verification_reminders_primary_id_6,
            R.string.verification_reminders_primary_id_7,
            R.string.verification_reminders_primary_id_8,
            R.string.verification_reminders_primary_id_9,
            R.string.verification_reminders_primary_id_10
        )

        topBarConfigurator.configure()

        binding.secondaryIdsRecyclerView.adapter = secondaryIdsAdapter

        // Seven secondary entries, following the same pattern as the primary list.
        secondaryIdsAdapter.items = resources.getStrings(
            R.string.verification_reminders_secondary_id_1,
            R.string.verification_reminders_secondary_id_2,
            R.string.verification_reminders_secondary_id_3,
            R.string.verification_reminders_secondary_id_4,
            R.string.verification_reminders_secondary_id_5,
            R.string.verification_reminders_secondary_id_6,
            R.string.verification_reminders_secondary_id_7
        )

        binding.closeButton.onDebouncedClick { navController.popBackStack() }
    }

    /**
     * Puts the shared indicator container into its retry state, hides its content and clears its
     * icon.
     */
    fun resetIndicator() {
        indicatorConfigurator.indicatorContainer.showRetry()
        indicatorConfigurator.indicatorContainer.hideContent()
        indicatorConfigurator.indicatorContainer.setIcon(null)
    }

    /**
     * Both overrides are empty, so next and previous step events have no effect on this screen.
     */
    override fun onNext() {}

    override fun onPrevious() {}
}
