/*
 * Drives the details screen for one insurance product as the view half of a presenter pair: the
 * presenter is injected with this fragment as its view and calls back into the overrides below to
 * fill labels, toggle progress and premium sections, or move to another destination. On view
 * creation, click handlers and the coverage list are wired before loading is requested for the id
 * passed in the navigation arguments. The buy-for bottom sheet reports the user's choice through
 * the listener callbacks, which forward it to the presenter. Tearing down the view detaches the
 * list adapter and stops the presenter.
 */
package com.jalmevex.mobile.ui.insurance.details

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentInsuranceDetailsBinding
import com.jalmevex.mobile.domain.insurance.InsuranceDetailsModel
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.ListItemContract
import unnamed.BaseSnackbarFragment
import unnamed.InsuranceCoverageAdapter
import unnamed.InsuranceDetailsArgs
import unnamed.InsuranceDetailsPresenter
import unnamed.InsuranceDetailsView4
import unnamed.InsuranceDetailsViewModel
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.hide
import unnamed.show
import unnamed.throttleClick
import unnamed.underline

class InsuranceDetailsFragment :
    BaseSnackbarFragment<FragmentInsuranceDetailsBinding>(FragmentInsuranceDetailsBinding::inflate),
    InsuranceDetailsView4, InsuranceBuyForBottomSheet.BuyForListener {

    /**
     * Activity-scoped, so fragments of the same activity share this instance; it is what
     * getPresenter hands to the base class, separate from the injected presenter below.
     */
    private val viewModel: InsuranceDetailsViewModel by activityViewModels()
    override fun getPresenter() = viewModel
    /**
     * Lives in this fragment's lifecycle scope and receives the fragment as a parameter, which is
     * how its results reach the view overrides here.
     */
    private val presenter: InsuranceDetailsPresenter by lifecycleScope.inject { parametersOf(this) }
    private val navArgs: InsuranceDetailsArgs by navArgs()
    private val navController by fragmentLazy { findNavController() }
    private val adapter: InsuranceCoverageAdapter by lifecycleScope.inject()
    private val tracker: ListItemContract by lifecycleScope.inject()
    /**
     * Built with the host activity because it edits that activity's top bar rather than anything
     * inside this fragment.
     */
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }

    override fun onActivityReady() {
        with(topBarConfigurator) {
            setTitle(getString(R.string.insurance_details))
            // The back button goes through the presenter instead of popping navigation directly,
            // so any screen exit it triggers comes back through the overrides below.
            hostActivity.topBar.setBackButtonAction {
                presenter.resume()
            }
            configure()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.openTermsButton.throttleClick {
            presenter.reset()
        }
        binding.submitButton.throttleClick {
            presenter.release()
        }

        // The this@ qualifier is required: inside apply, a bare adapter would mean the
        // RecyclerView's own property and assign it to itself.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@InsuranceDetailsFragment.adapter
        }

        // Called last so that results arriving from the presenter find the listeners and list
        // already in place.
        presenter.seekTo(navArgs.id)
    }

    override fun onBuyForSelf() {
        presenter.pause()
    }

    override fun onBuyForOthers() {
        presenter.start()
    }

    override fun openTerms(termsSite: String) {
        navController.navigate(
            R.id.action_insuranceDetailsFragment_to_insuranceTermsFragment,
            bundleOf("siteCode" to termsSite)
        )
    }

    override fun hideProgress() {
        binding.progressView.hide()
    }

    /**
     * Stops any current work, then reloads the same id, so the screen refreshes without leaving
     * it.
     */
    override fun onLoginRefreshed() {
        presenter.stop()
        presenter.seekTo(navArgs.id)
    }

    override fun showNoInternet() {
        // Passes the hosting activity and a fixed screen label; no local UI changes happen here.
        tracker.launchTarget(requireActivity(), "Insurance - details")
    }

    /**
     * An eligibility text supplied in the navigation arguments wins; only when it is null are the
     * model's minimum and maximum ages formatted. Coverage of 12 months yields "12 " plus the
     * plural form chosen for 12.
     */
    override fun showDetails(model: InsuranceDetailsModel) {
        binding.apply {
            openTermsButton.apply {
                text = getString(R.string.insurance_terms, model.description)
                underline()
            }
            topBarConfigurator.setTitle(model.title)
            eligibilityOrCoverageValueLabel.text =
                navArgs.eligibilityOrCoverage ?: getString(R.string.insurance_details_eligibility, model.minEligibleAge, model.maxEligibleAge)
            coverageValueLabel.text =
                "${model.coveragePeriodInMonths} ${resources.getQuantityString(
                    R.plurals.month, model.coveragePeriodInMonths
                )}"

            // A banner value is parsed to an integer and used as a drawable resource id; without
            // one, the provider name's first character stands in as a letter logo.
            model.banner?.let {
                icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), it.toInt()))
            } ?: run {
                logoText.text = model.providerName[0].toString()
            }

            adapter.apply {
                // The whole list is replaced, so the full data set is rebound.
                items = model.remarks
                notifyDataSetChanged()
            }
        }
    }

    override fun showEmptyList() {
        binding.groupPremium.hide()
    }

    override fun showConfirmation(yearlyPayment: String, monthlyPayment: String) {
        binding.apply {
            monthlyAmountLabel.text = monthlyPayment
            annuallyAmountLabel.text = yearlyPayment
            groupPremium.show()
        }
    }

    override fun clearFields() {
        // Tagged with its class name in the child manager; the choice returns via onBuyForSelf or
        // onBuyForOthers.
        InsuranceBuyForBottomSheet()
            .show(childFragmentManager, InsuranceBuyForBottomSheet::class.java.name)
    }

    override fun setRefreshing(state: Boolean) {
        // The boolean is forwarded to the health declaration screen as its buyForSelf flag.
        navController.navigate(
            R.id.action_insuranceDetailsFragment_to_healthDeclarationFragment, bundleOf(
                "buyForSelf" to state
            )
        )
    }

    override fun showSuccess() {
        navController.navigate(R.id.action_insuranceDetailsFragment_to_personalInfoFragment, bundleOf())
    }

    override fun dismissDialog() {
        navController.navigate(R.id.action_insuranceDetailsFragment_to_insuranceLifePersonalDetailsFragment, bundleOf())
    }

    override fun showTitle(oneTimePayment: String) {
        binding.apply {
            amountLabel.show()
            amountValueLabel.apply {
                show()
                text = oneTimePayment
            }
        }
    }

    override fun showProgress() {
        binding.progressView.show()
    }

    override fun showContent() {
        // Pops this screen off the back stack instead of opening a new destination.
        navController.navigateUp()
    }

    override fun navigateBack() {
        navController.navigate(
            R.id.action_insuranceDetailsFragment_to_insuranceLifePersonalDetailsFragment,
            bundleOf()
        )
    }

    override fun onDestroyView() {
        // Clearing the adapter before super lets the RecyclerView release it along with the
        // destroyed view.
        binding.recyclerView.adapter = null
        presenter.stop()
        super.onDestroyView()
    }

    override fun showMessage7(message: String) = showMessage(message)

    override fun showRetry() {
        // Undoes showTitle by hiding both labels it made visible.
        binding.amountLabel.hide()
        binding.amountValueLabel.hide()
    }

    override fun showDatePicker() {
        navController.navigate(R.id.action_insuranceDetailsFragment_to_additionalDetailsFragment, bundleOf())
    }


    private companion object {
        const val DEFAULT_INDEX = 0
    }
}
