package com.jalmevex.mobile.ui.insurance.heathdeclaration

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentInsuranceHealthDeclarationBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.HealthDeclarationFragmentArgs
import unnamed.HealthDeclarationPresenter
import unnamed.HealthDeclarationView
import unnamed.InsuranceDetailsViewModel
import unnamed.ListItemContract
import unnamed.TopBarConfigurator
import unnamed.fragmentLazy
import unnamed.setOnSafeClickListener

class HealthDeclarationFragment:
    BindingFragment<FragmentInsuranceHealthDeclarationBinding>(FragmentInsuranceHealthDeclarationBinding::inflate),
    HealthDeclarationView {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Resolved lazily, and requireActivity throws if this is first accessed before the fragment is
     * attached.
     */
    private val topBarConfigurator:TopBarConfigurator by lifecycleScope.inject {
        parametersOf(requireActivity())
    }
    private val declarationRepository:ListItemContract by lifecycleScope.inject()
    private val navController by fragmentLazy { findNavController() }
    private val navArgs by navArgs<HealthDeclarationFragmentArgs>()
    /**
     * Receives this fragment as its view, so presenter callbacks land on the navigate methods
     * below.
     */
    private val presenter: HealthDeclarationPresenter by lifecycleScope.inject { parametersOf(this) }

    /**
     * Activity-scoped, so it is shared with the other fragments of the same activity.
     */
    override val viewModel: InsuranceDetailsViewModel by activityViewModels()

    override fun onActivityReady() {
        with(topBarConfigurator) {
            setTitle(getString(R.string.insurance_health_declaration_page_title))
            topBar.topBar.setBackButtonAction {
                navController.navigateUp()
            }
            apply()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            submitButton.setOnSafeClickListener {
                presenter.onSubmit(navArgs.buyForSelf)
            }
            // HTML rendering collapses newlines into spaces, so they become <br>. The shared view
            // model must already hold an insurance model with healthDeclaration set, or this
            // throws.
            declarationContent.text = HtmlCompat.fromHtml(
                viewModel.insuranceModel!!
                    .healthDeclaration!!.replace("\n", "<br>"),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }
    }

    override fun navigateToPersonalInfo() {
        // Destinations get an empty Bundle, so no data travels through navigation arguments.
        navController.navigate(R.id.action_healthDeclarationFragment_to_personalInfoFragment, Bundle())
    }

    override fun navigateToCivilStatus() {
        navController.navigate(R.id.action_healthDeclarationFragment_to_insuranceLifeCivilStatusFragment, Bundle())
    }

    override fun navigateToAdditionalDetails() {
        navController.navigate(
            R.id.action_healthDeclarationFragment_to_additionalDetailsFragment, Bundle()
        )
    }

    override fun navigateToLifePersonalDetails() {
        navController.navigate(
            R.id.action_healthDeclarationFragment_to_insuranceLifePersonalDetailsFragment, Bundle()
        )
    }

}
