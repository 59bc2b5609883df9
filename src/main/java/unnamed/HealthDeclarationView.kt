package unnamed

import com.jalmevex.mobile.domain.insurance.InsuranceProviders

/** The health declaration screen: after the declaration is accepted it opens the applicant's forms. */
interface HealthDeclarationView {
    val viewModel: InsuranceDetailsViewModel
    fun navigateToPersonalInfo()
    fun navigateToCivilStatus()
    fun navigateToAdditionalDetails()
    fun navigateToLifePersonalDetails()
}

interface HealthDeclarationPresenter {
    fun onSubmit(buyForSelf: Boolean)
}

/**
 * Picks the applicant's first form from the product's provider, as the details screen does when a
 * product has no health declaration: Malayan (non-life) asks the buyer's own details or the insured
 * person's, Sunlife (life) starts at the civil status for the buyer or the insured person's details.
 * Like the details screen, it first clears the form that an earlier purchase in this visit filled, and
 * its payment type, so that the plan's own choice opens at its default.
 */
class HealthDeclarationPresenterImpl(private val view: HealthDeclarationView) : HealthDeclarationPresenter {
    override fun onSubmit(buyForSelf: Boolean) {
        view.viewModel.resetForm()
        view.viewModel.insurancePaymentType = null
        view.viewModel.onBehalfOf = !buyForSelf
        when (view.viewModel.insuranceModel?.provider) {
            InsuranceProviders.SUNLIFE ->
                if (buyForSelf) view.navigateToCivilStatus() else view.navigateToLifePersonalDetails()
            else ->
                if (buyForSelf) view.navigateToAdditionalDetails() else view.navigateToPersonalInfo()
        }
    }
}
