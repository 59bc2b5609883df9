/*
 * Shows a list of personalization items in a recycler, sends back, next and item-selection events
 * to a presenter, and turns the presenter's view callbacks into screen actions. Those actions are
 * logging an analytics launch, filling the adapter, moving forward to username setup, or popping
 * back. The adapter, presenter and tracker come lazily from this fragment's Koin scope, and the
 * presenter gets this fragment as its view. In onViewCreated, presenter.showEmpty() is called
 * last, after the recycler and every listener are set up.
 */
package com.jalmevex.mobile.ui.createaccount.personalization

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.personalization.PersonalizationDataModel
import org.koin.core.parameter.parametersOf
import unnamed.AnalyticsTracker
import unnamed.BaseSnackbarFragment
import unnamed.PersonalizationAdapter
import unnamed.PersonalizationBinding
import unnamed.PersonalizationPresenter
import unnamed.PersonalizationView4
import unnamed.findNavController
import unnamed.fragmentLazy
import unnamed.getKoinScope
import unnamed.setThrottledClick
import unnamed.personalizations
import unnamed.onItemSelected

class PersonalizationFragment :
    BaseSnackbarFragment<PersonalizationBinding>(PersonalizationBinding::inflate),
    PersonalizationView4 {

    private val adapter: PersonalizationAdapter by lazy(LazyThreadSafetyMode.NONE) {
        getKoinScope().get()
    }
    private val presenter: PersonalizationPresenter by lazy(LazyThreadSafetyMode.NONE) {
        // parametersOf hands this fragment to the scoped factory, so the presenter is built with
        // it as its view.
        getKoinScope().get { parametersOf(this@PersonalizationFragment) }
    }
    private val analytics: AnalyticsTracker by lazy(LazyThreadSafetyMode.NONE) {
        getKoinScope().get()
    }
    private val navController: NavController by fragmentLazy { findNavController() }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.personalizationRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PersonalizationFragment.adapter
        }
        binding.backButton.setThrottledClick {
            presenter.hideData()
        }
        binding.nextButton.setThrottledClick {
            presenter.showStart()
        }
        // Each tapped item is passed straight to the presenter; the adapter holds no selection
        // state itself.
        adapter.onItemSelected = { presenter.showData(it) }
        presenter.showEmpty()
    }

    override fun onDestroyView() {
        // The adapter is scoped to the fragment and outlives its view, so it is detached here so
        // that it stops holding the old recycler.
        binding.personalizationRecycler.adapter = null
        super.onDestroyView()
    }

    override fun showLoading() {
        // Rather than showing a spinner, this reports a screen launch labeled "Personalization"
        // for the current activity.
        analytics.launchTarget(requireActivity(), "Personalization")
    }

    override fun showPersonalizationData(personalizationDataList: List<PersonalizationDataModel>) {
        adapter.personalizations = personalizationDataList
    }

    override fun showEmptyState() {
        // Navigates with an empty argument bundle and no navigation options.
        navController.navigate(R.id.action_personalizationFragment_to_usernameSetupFragment, Bundle(), null)
    }

    override fun onLoginRefreshed() {
        // Do nothing
    }

    override fun hideLoading() {
        // Leaves the screen by popping the back stack.
        navController.popBackStack()
    }
}
